package app.base;

/**
 * The channels of the share core, under the same channel names as the API's TTShareItemType.
 */
public enum ShareChannelType {
    /**
     * These strings are wire names: fromChannel matches them exactly and case-sensitively, and
     * monitor events report them.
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
    IMAGE("image_share");

    private final String channel;

    ShareChannelType(String channel) {
        this.channel = channel;
    }

    public static String getChannel(ShareChannelType channelType) {
        return channelType == null ? null : channelType.channel;
    }

    /**
     * The channel type of that name; null for an unknown one.
     */
    public static ShareChannelType fromChannel(String channel) {
        // Linear scan over the constants; a null or unknown name matches none and falls through to
        // null.
        for (ShareChannelType channelType : values()) {
            if (channelType.channel.equals(channel)) {
                return channelType;
            }
        }
        return null;
    }
}
