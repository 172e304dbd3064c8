package com.bytedance.ttgame.module.share.api.panel;

/**
 * An item of the share panel, as the game sees it.
 */
public interface ITTPanelItem {

    /**
     * Text and icon each come in two forms: a resource id and a string.
     */
    int getTextId();

    String getTextStr();

    int getIconId();

    String getIconUrl();

    void setItemView(TTPanelItemViewHolder viewHolder);
}
