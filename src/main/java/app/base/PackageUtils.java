package app.base;

import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * Whether the package is installed; false before ShareSdk has its application.
     */
    public static boolean isPackageInstalled(String packageName) {
        if (ShareSdk.getApplication() == null || packageName == null) {
            return false;
        }
        try {
            // Throws NameNotFoundException when the package isn't known, which is taken as not
            // installed.
            ShareSdk.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
