/*
 * WhatsApp handler that adds only the install check and target package to the base class; dispatch
 * by content type comes from the base class's performShare.
 */
package app.optional.share;

import android.content.Context;

import app.base.BaseShareHandler;
import app.base.PackageUtils;
import app.base.ShareContent;

public class WhatsAppShareHandler  extends BaseShareHandler {

    public WhatsAppShareHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handle(ShareContent shareModel) {
        // Returns performShare's answer as is; on failure this class sends no result itself.
        return performShare(shareModel);
    }

    @Override
    public boolean isInstalled() {
        return PackageUtils.isPackageInstalled("com.whatsapp");
    }

    @Override
    protected String getTargetPackage() {
        return "com.whatsapp";
    }
}
