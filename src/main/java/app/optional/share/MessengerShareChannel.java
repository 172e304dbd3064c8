/*
 * Messenger share channel that wraps a MessengerShareHandler and only lets a share through when
 * that handler reports Messenger installed.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.base.BaseShareChannel;
import app.base.ShareContent;
import app.base.ShareToastUtils;

public class MessengerShareChannel extends BaseShareChannel {

    public MessengerShareChannel(Context context) {
        super(context);
        this.shareHandler = new MessengerShareHandler(context);
    }
    @Override
    public boolean share(ShareContent shareContent) {
        if (!isAvailable()) {
            // When Messenger is unavailable, the code reports 10011 through the channel result and
            // shows toast 205, then returns false before reaching the handler.
            sendChannelResult(10011, shareContent);
            ShareToastUtils.show(context, 205, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_messenger_not_install);
            return false;
        }
        return shareHandler.handle(shareContent);
    }

    @Override
    public boolean isAvailable() {
        // A null handler counts as unavailable.
        return shareHandler != null && shareHandler.isInstalled();
    }
}
