package app.base;

import java.util.List;

/**
 * Sees the panel's rows before they show, and edits the content of a clicked item.
 */
public interface PanelItemsHandler {

    /**
     * Rows start as one row of every unfiltered item; changes made to the list here decide which
     * views get built.
     */
    void onPanelRowsReady(SharePanel panel, List<List<PanelItem>> rows);

    void resetOriginalData(ShareContent shareContent);

    /**
     * Instead of resetOriginalData when share info from the server was applied to the content.
     */
    void resetServerData(ShareContent shareContent);
}
