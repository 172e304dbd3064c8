package app.base;

/**
 * Holds the callback of the share under way, for channels whose result arrives later (Facebook,
 * Messenger). ShareSdk sets it before it hands content to a channel.
 */
public class ShareCallbackRegistry {
    private static final ShareCallbackRegistry INSTANCE = new ShareCallbackRegistry();
    /**
     * One slot: starting another share replaces the callback of any share whose result is still
     * pending.
     */
    private ShareResultCallback callback;

    public static ShareCallbackRegistry getInstance() {
        return INSTANCE;
    }

    public ShareResultCallback getCallback() {
        return callback;
    }

    public void setCallback(ShareResultCallback callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        callback = null;
    }
}
