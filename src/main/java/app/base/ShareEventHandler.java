package app.base;

/**
 * Receives the events of one share: its result, permission requests and downloads.
 */
public interface ShareEventHandler {

    /**
     * Called by ShareSdk.deliverResult before the monitor hears of the same result.
     */
    void handleShareResult(ShareResult shareResult);

    void handlePermissionEvent(SharePermissionType event, ShareContent shareContent, String permission);

    void handleDownloadEvent(ShareDownloadStatus downloadStatus, String url, ShareContent shareContent);
}
