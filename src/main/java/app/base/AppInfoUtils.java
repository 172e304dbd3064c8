/*
 * Reads the app's own package info; if the package manager can't find it, the version name is ""
 * and the version code is 0.
 */
package app.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtils {

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static long getUpdateVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // versionCode is an int, widened to the long return type.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
