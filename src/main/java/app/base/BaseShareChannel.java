/*
 * Base for share channels: holds the context and sends channel results through ShareResult.send.
 */
package app.base;

import android.content.Context;

public abstract class BaseShareChannel implements ShareChannel {
    protected Context context;
    protected ShareHandler shareHandler;

    public BaseShareChannel(Context context) {
        this.context = context;
    }

    protected void sendChannelResult(int errorCode, ShareContent shareContent) {
        ShareResult.send(errorCode, shareContent);
    }
}
