package app.optional.share;

import com.facebook.CallbackManager;

/**
 * Holds the CallbackManager of the last Facebook share, for the activity result that ends it.
 */
public class FacebookCallbackHolder {
    private static final FacebookCallbackHolder INSTANCE = new FacebookCallbackHolder();
    /**
     * Only one manager is kept; setting a new one replaces the last, and clear drops it.
     */
    private CallbackManager callbackManager;

    public static FacebookCallbackHolder getInstance() {
        return INSTANCE;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void setCallbackManager(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    public void clear() {
        callbackManager = null;
    }
}
