package app.optional.share;

import android.content.Context;

import app.base.ShareModel;
import app.base.BaseShareHandler;
import app.base.AppUtils;

/**
 * The Kakao package name appears in both isAvailable and getPackageName. Keep the two in sync.
 */
public class KakaoShareImpl extends BaseShareHandler {

    public KakaoShareImpl(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareModel shareModel) {
        return doShare(shareModel);
    }

    @Override
    protected boolean rejectShare(Context context, ShareModel shareModel) {
        errorCode = 10030;
        return false;
    }

    @Override
    public boolean isAvailable() {
        return AppUtils.isAppInstalled("com.kakao.talk");
    }

    protected String getPackageName() {
        return "com.kakao.talk";
    }
}
