package app.base;

/**
 * One channel of the share panel: its name and icon, from its provider, and its channel type.
 */
public class PanelItem {
    private final String textStr;
    private final int iconId;
    private final ShareChannelType itemType;

    /**
     * iconId is a drawable resource id that SharePanel draws above the text; 0 draws no icon.
     */
    public PanelItem(String textStr, int iconId, ShareChannelType itemType) {
        this.textStr = textStr;
        this.iconId = iconId;
        this.itemType = itemType;
    }

    /**
     * 0: the text comes from the provider's name, not from a resource id.
     */
    public int getTextId() {
        return 0;
    }

    public String getTextStr() {
        return textStr;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * null: the icon is a resource, not a URL.
     */
    public String getIconUrl() {
        return null;
    }

    /**
     * The channel that a click on this item sets on the content.
     */
    public ShareChannelType getItemType() {
        return itemType;
    }
}
