/*
 * Forwards activity results to the Facebook CallbackManager that MessengerShareHandler stored in
 * MessengerCallbackHolder, so a MessageDialog outcome can reach that handler's callback.
 */
package app.optional.share;

import android.content.Intent;

import com.facebook.CallbackManager;

import app.base.ShareActivityResultHandler;

public class MessengerActivityResultHandler implements ShareActivityResultHandler {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager callbackManager = MessengerCallbackHolder.getInstance().getCallbackManager();
        // With no manager held, for example before any Messenger handler exists, the result is
        // dropped.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
