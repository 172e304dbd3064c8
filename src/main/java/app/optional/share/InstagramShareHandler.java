/*
 * Hands every share to performShare from BaseShareHandler, with getTargetPackage returning
 * InstagramChannelProvider's package name.
 */
package app.optional.share;

import android.content.Context;

import app.base.ShareContent;
import app.base.BaseShareHandler;
import app.base.PackageUtils;

/**
 * Shares through BaseShareHandler's performShare, using the Instagram package. It is available only
 * while that package is installed.
 */
public class InstagramShareHandler extends BaseShareHandler {
    public InstagramShareHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handle(ShareContent shareModel) {
        return performShare(shareModel);
    }

    protected String getTargetPackage() {
        return InstagramChannelProvider.PACKAGE_NAME;
    }

    @Override
    protected boolean shareTextImageByIntent(Context context, ShareContent shareModel) {
        errorCode = 10030;
        return false;
    }

    @Override
    public boolean isInstalled() {
        return PackageUtils.isPackageInstalled(getTargetPackage());
    }
}
