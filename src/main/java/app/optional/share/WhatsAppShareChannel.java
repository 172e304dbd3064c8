/*
 * WhatsApp share channel that wraps a WhatsAppShareHandler and only lets a share through when that
 * handler reports WhatsApp installed.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.base.BaseShareChannel;
import app.base.ShareContent;
import app.base.ShareToastUtils;

public class WhatsAppShareChannel extends BaseShareChannel {

    public WhatsAppShareChannel(Context context) {
        super(context);
        this.shareHandler = new WhatsAppShareHandler(context);
    }
    @Override
    public boolean share(ShareContent shareContent) {
        if (!isAvailable()) {
            // When WhatsApp is unavailable, the code reports 10011 through the channel result and
            // shows toast 209, then returns false before reaching the handler.
            sendChannelResult(10011, shareContent);
            ShareToastUtils.show(context, 209, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_whatsapp_not_install);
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
