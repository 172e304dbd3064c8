/*
 * Twitter channel that always reports itself available and passes every share straight to
 * TwitterShareHandler, which does its own install checks for each content type.
 */
package app.optional.share;

import android.content.Context;

import app.base.BaseShareChannel;
import app.base.ShareContent;

public class TwitterShareChannel extends BaseShareChannel {

    public TwitterShareChannel(Context context) {
        super(context);
        this.shareHandler = new TwitterShareHandler(context);
    }
    @Override
    public boolean share(ShareContent shareContent) {
        return shareHandler.handle(shareContent);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
