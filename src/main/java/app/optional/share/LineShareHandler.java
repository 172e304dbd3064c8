/*
 * Line handler that supplies the install check and target package, and leaves dispatch by content
 * type to the base class's performShare.
 */
package app.optional.share;

import android.content.Context;

import app.base.BaseShareHandler;
import app.base.PackageUtils;
import app.base.ShareContent;

public class LineShareHandler extends BaseShareHandler {

    public LineShareHandler(Context context) {
        super(context);
    }

    @Override
    protected String getTargetPackage() {
        return "jp.naver.line.android";
    }

    @Override
    public boolean handle(ShareContent shareModel) {
        // Returns performShare's answer as is; on failure this class sends no result itself.
        return performShare(shareModel);
    }

    @Override
    protected boolean shareTextImageByIntent(Context context, ShareContent shareModel) {
        // Text-with-image content is refused outright: the method records 10030 and returns false
        // instead of running the base implementation.
        this.errorCode = 10030;
        return false;
    }

    @Override
    public boolean isInstalled() {
        return PackageUtils.isPackageInstalled("jp.naver.line.android");
    }
}
