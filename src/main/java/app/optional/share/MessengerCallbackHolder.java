package app.optional.share;

/**
 * Holds the CallbackManager of the last Messenger share, apart from Facebook's.
 */
public class MessengerCallbackHolder extends FacebookCallbackHolder {
    /**
     * getInstance hides the parent's, so calls through this class get a separate instance.
     */
    private static final MessengerCallbackHolder INSTANCE = new MessengerCallbackHolder();

    public static MessengerCallbackHolder getInstance() {
        return INSTANCE;
    }
}
