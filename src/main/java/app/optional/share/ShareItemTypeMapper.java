/*
 * Maps the internal ShareChannelType onto the public TTShareItemType. Each listed constant maps to
 * the item type of the same name, except IMAGE, which becomes IMAGE_SHARE. A null argument, or any
 * channel type without a case, returns null, so callers must handle null.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import app.base.ShareChannelType;

public class ShareItemTypeMapper {
    public static TTShareItemType toShareItemType(ShareChannelType channelType) {
        // Null is checked before the switch because switching on a null enum value throws
        // NullPointerException.
        if (channelType == null) {
            return null;
        }
        switch (channelType) {
            case WX:
                return TTShareItemType.WX;
            case WX_TIMELINE:
                return TTShareItemType.WX_TIMELINE;
            case QQ:
                return TTShareItemType.QQ;
            case QZONE:
                return TTShareItemType.QZONE;
            case FACEBOOK:
                return TTShareItemType.FACEBOOK;
            case LINE:
                return TTShareItemType.LINE;
            case WEIBO:
                return TTShareItemType.WEIBO;
            case WHATSAPP:
                return TTShareItemType.WHATSAPP;
            case INSTAGRAM:
                return TTShareItemType.INSTAGRAM;
            case TWITTER:
                return TTShareItemType.TWITTER;
            case KAKAO:
                return TTShareItemType.KAKAO;
            case TIKTOK:
                return TTShareItemType.TIKTOK;
            case SNAPCHAT:
                return TTShareItemType.SNAPCHAT;

            case DINGDING:
                return TTShareItemType.DINGDING;
            case DOUYIN:
                return TTShareItemType.DOUYIN;
            case DOUYIN_IM:
                return TTShareItemType.DOUYIN_IM;
            case MESSENGER:
                return TTShareItemType.MESSENGER;

            case COPY_LINK:
                return TTShareItemType.COPY_LINK;
            case SYSTEM:
                return TTShareItemType.SYSTEM;
            case TOUTIAO:
                return TTShareItemType.TOUTIAO;

            case IMAGE:
                return TTShareItemType.IMAGE_SHARE;
            // Any channel type not listed above ends here and yields null, without an error or a
            // log line.
            default:
                return null;
        }
    }
}
