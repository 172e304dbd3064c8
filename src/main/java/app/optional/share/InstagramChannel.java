/*
 * A share channel that runs its handler's install test before every share. When the test fails, it
 * reports 10011 through sendChannelResult, shows a not-installed toast and returns false without
 * calling the handler. Otherwise it returns the result of the handler's handle.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.base.ShareContent;
import app.base.BaseShareChannel;
import app.base.ShareToastUtils;

public class InstagramChannel extends BaseShareChannel {

    public InstagramChannel(Context context) {
        super(context);
        this.shareHandler = new InstagramShareHandler(context);
    }

    @Override
    public boolean share(ShareContent shareModel) {
        if (isAvailable()) {
            return this.shareHandler.handle(shareModel);
        } else {
            sendChannelResult(10011, shareModel);
            ShareToastUtils.show(context, 202, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_instagram_not_install);
            return false;
        }
    }

    @Override
    public boolean isAvailable() {
        return this.shareHandler != null && shareHandler.isInstalled();
    }
}
