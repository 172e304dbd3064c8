/*
 * Kakao share channel that wraps a KakaoShareImpl handler and only lets a share through when that
 * handler reports its app installed.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.base.BaseShareChannel;
import app.base.ShareContent;
import app.base.ShareToastUtils;

public class KakaoShareChannel extends BaseShareChannel {

    public KakaoShareChannel(Context context) {
        super(context);
        this.shareHandler = new KakaoShareImpl(context);
    }
    @Override
    public boolean share(ShareContent shareContent) {
        if (!isAvailable()) {
            // When the app is unavailable, the code reports 10011 through the channel result and
            // shows toast 203, then returns false without reaching the handler.
            sendChannelResult(10011, shareContent);
            ShareToastUtils.show(context, 203, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_kakao_not_install);
            return false;
        }
        return shareHandler.handle(shareContent);
    }

    @Override
    public boolean isAvailable() {
        // A null handler counts as unavailable, so share takes the not-installed branch.
        return shareHandler != null && shareHandler.isInstalled();
    }
}
