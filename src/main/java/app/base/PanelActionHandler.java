package app.base;

/**
 * Hears the share panel's events, and may take a clicked item's share over.
 */
public interface PanelActionHandler {

    void onPanelItemClick(PanelItem item);

    /**
     * True takes the share over: the panel does not share, and the result goes to the callback.
     */
    boolean interceptPanelItem(PanelItem item, ShareContent shareContent, ShareResultCallback resultCallback);

    void notifyPanelShow();

    /**
     * selected is true when an item click closed the panel, and false for the cancel button or
     * back.
     */
    void notifyPanelDismiss(boolean selected);
}
