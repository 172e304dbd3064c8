/*
 * Forwards activity results to the CallbackManager that FacebookShareHandler's constructor put
 * into FacebookCallbackHolder, so dialog outcomes reach that handler's shareCallback. Nothing
 * happens when the holder has no manager.
 */
package app.optional.share;

import android.content.Intent;

import com.facebook.CallbackManager;

import app.base.ShareActivityResultHandler;

public class FacebookChannelHandler implements ShareActivityResultHandler {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager cbManager = FacebookCallbackHolder.getInstance().getCallbackManager();
        if (cbManager != null) {
            cbManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
