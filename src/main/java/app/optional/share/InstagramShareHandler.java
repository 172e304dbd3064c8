package app.optional.share;

import android.content.Context;

import app.base.ShareModel;
import app.base.BaseShareHandler;
import app.base.AppUtils;

/**
 * Shares through BaseShareHandler's doShare, using the Instagram package. It is available only
 * while that package is installed.
 */
public class InstagramShareHandler extends BaseShareHandler {
    public InstagramShareHandler(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareModel shareModel) {
        return doShare(shareModel);
    }

    protected String getPackageName() {
        return InstagramChannelProvider.PACKAGE_NAME;
    }

    @Override
    protected boolean rejectShare(Context context, ShareModel shareModel) {
        errorCode = 10030;
        return false;
    }

    @Override
    public boolean isAvailable() {
        return AppUtils.isAppInstalled(getPackageName());
    }
}
