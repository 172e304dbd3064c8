package app.base;

/**
 * Lets the caller stop a share before it starts (interceptBeforeShare), take it over
 * (interceptShare, which goes on through the ExecuteListener), and see it after it started.
 */
public interface ShareInterceptor {

    boolean interceptBeforeShare();

    /**
     * Runs right after the content is handed to its channel. The result may come later, and
     * ShareSdk ignores this return value.
     */
    boolean interceptAfterShare();

    boolean interceptShare(ShareContent shareContent, ExecuteListener executeListener);
}
