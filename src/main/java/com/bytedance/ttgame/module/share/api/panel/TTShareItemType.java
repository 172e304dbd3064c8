package com.bytedance.ttgame.module.share.api.panel;

import com.bytedance.ttgame.module.share.api.TTPanelItemType;

/**
 * The channels a game can share to. Each has the channel name that the share core's
 * ShareChannelType uses too.
 */
public enum TTShareItemType implements TTPanelItemType {
    /**
     * These channel strings appear in logged events and monitor reports. For example, LINE is
     * logged as "line", so renaming one changes what gets reported.
     */
    WX("weixin"),
    WX_TIMELINE("weixin_moments"),
    QQ("qq"),
    QZONE("qzone"),
    WEIBO("weibo"),
    DINGDING("dingding"),
    DOUYIN("douyin"),
    DOUYIN_IM("douyin_im"),
    TOUTIAO("toutiao"),
    FACEBOOK("facebook"),
    MESSENGER("messenger"),
    INSTAGRAM("instagram"),
    TWITTER("twitter"),
    LINE("line"),
    WHATSAPP("whatsapp"),
    KAKAO("kakao"),
    SNAPCHAT("snapchat"),
    TIKTOK("tiktok"),
    COPY_LINK("copy_link"),
    SYSTEM("system"),
    IMAGE_SHARE("image_share");

    private final String channel;

    TTShareItemType(String channel) {
        this.channel = channel;
    }

    /**
     * The channel name of an item type; null for null.
     */
    public static String getChannel(TTShareItemType itemType) {
        return itemType == null ? null : itemType.channel;
    }
}
