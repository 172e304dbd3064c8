/*
 * Shares through BaseShareHandler's performShare toward a fixed package string. It reports itself
 * installed only while that package is present.
 */
package app.optional.share;

import android.content.Context;

import app.base.ShareContent;
import app.base.BaseShareHandler;
import app.base.PackageUtils;

/**
 * The Kakao package name appears in both isInstalled and getTargetPackage. Keep the two in sync.
 */
public class KakaoShareImpl extends BaseShareHandler {

    public KakaoShareImpl(Context context) {
        super(context);
    }

    @Override
    public boolean handle(ShareContent shareModel) {
        return performShare(shareModel);
    }

    @Override
    protected boolean shareTextImageByIntent(Context context, ShareContent shareModel) {
        errorCode = 10030;
        return false;
    }

    @Override
    public boolean isInstalled() {
        return PackageUtils.isPackageInstalled("com.kakao.talk");
    }

    protected String getTargetPackage() {
        return "com.kakao.talk";
    }
}
