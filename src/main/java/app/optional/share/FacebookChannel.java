/*
 * A share channel that always reports itself available and hands every share to a
 * FacebookShareHandler built with the same context. App-install checks happen inside that handler.
 */
package app.optional.share;

import android.content.Context;

import app.base.ShareContent;
import app.base.BaseShareChannel;

public class FacebookChannel extends BaseShareChannel {

    public FacebookChannel(Context context) {
        super(context);
        this.shareHandler = new FacebookShareHandler(context);
    }

    @Override
    public boolean share(ShareContent shareModel) {
        return this.shareHandler.handle(shareModel);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
