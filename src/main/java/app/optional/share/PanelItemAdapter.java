/*
 * Presents an app-side PanelItem as the TT share API's ITTPanelItem so that it can be passed to TT
 * panel callbacks. The text and icon getters read straight through to the wrapped item.
 * getItemType translates the app's ShareChannelType into the matching TTShareItemType, and the two
 * view hooks do nothing.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.TTPanelItemType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.ITTPanelItem;
import com.bytedance.ttgame.module.share.api.panel.TTPanelItemViewHolder;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import app.base.PanelItem;
import app.base.ShareChannelType;

public class PanelItemAdapter implements ITTPanelItem
{
    /**
     * May be null; the getters then fall back to 0 for ids, an empty string for text and URL, and
     * null for the type.
     */
    private PanelItem panelItem;

    public PanelItemAdapter(PanelItem panelItem)
    {
        this.panelItem = panelItem;
    }

    @Override
    public int getTextId()
    {
        return panelItem == null ? 0 : panelItem.getTextId();
    }

    @Override
    public String getTextStr()
    {
        return panelItem == null ? "" : panelItem.getTextStr();
    }

    @Override
    public int getIconId()
    {
        return panelItem == null ? 0 : panelItem.getIconId();
    }

    @Override
    public String getIconUrl()
    {
        return panelItem == null ? "" : panelItem.getIconUrl();
    }

    /**
     * Returns a TTShareItemType through the TTPanelItemType return type. Each listed channel maps
     * to the constant of the same name, except IMAGE, which maps to IMAGE_SHARE; for example, a
     * WEIBO item yields TTShareItemType.WEIBO.
     */
    public TTPanelItemType getItemType()
    {
        if (panelItem == null) {
            return null;
        }

        TTShareItemType itemType = null;
        // A null channel makes the switch throw NullPointerException.
        ShareChannelType channel = panelItem.getItemType();
        switch (channel) {
            case WX_TIMELINE:
                itemType = TTShareItemType.WX_TIMELINE;
                break;
            case WX:
                itemType = TTShareItemType.WX;
                break;
            case QQ:
                itemType = TTShareItemType.QQ;
                break;
            case QZONE:
                itemType = TTShareItemType.QZONE;
                break;
            case SYSTEM:
                itemType = TTShareItemType.SYSTEM;
                break;
            case COPY_LINK:
                itemType = TTShareItemType.COPY_LINK;
                break;
            case DINGDING:
                itemType = TTShareItemType.DINGDING;
                break;
            case DOUYIN:
                itemType = TTShareItemType.DOUYIN;
                break;
            case DOUYIN_IM:
                itemType = TTShareItemType.DOUYIN_IM;
                break;
            case WEIBO:
                itemType = TTShareItemType.WEIBO;
                break;
            case FACEBOOK:
                itemType = TTShareItemType.FACEBOOK;
                break;
            case LINE:
                itemType = TTShareItemType.LINE;
                break;
            case WHATSAPP:
                itemType = TTShareItemType.WHATSAPP;
                break;
            case INSTAGRAM:
                itemType = TTShareItemType.INSTAGRAM;
                break;
            case TIKTOK:
                itemType = TTShareItemType.TIKTOK;
                break;
            case TWITTER:
                itemType = TTShareItemType.TWITTER;
                break;
            case KAKAO:
                itemType = TTShareItemType.KAKAO;
                break;
            case SNAPCHAT:
                itemType = TTShareItemType.SNAPCHAT;
                break;
            case MESSENGER:
                itemType = TTShareItemType.MESSENGER;
                break;
            case TOUTIAO:
                itemType = TTShareItemType.TOUTIAO;
                break;
            case IMAGE:
                itemType = TTShareItemType.IMAGE_SHARE;
                break;
        }

        // Any channel without a case leaves itemType null, so callers get null just as they do for
        // a missing item.
        return itemType;
    }

    /**
     * The method does nothing, leaving the view holder, type and model untouched.
     */
    public void onItemClick(TTPanelItemViewHolder viewHolder, TTPanelItemType itemType, TTShareModel shareModel)
    {
    }

    /**
     * No view binding happens here; the holder keeps whatever the caller set up.
     */
    @Override
    public void setItemView(TTPanelItemViewHolder viewHolder)
    {
    }
}
