package com.snapchat.kit.sdk.util;

import android.content.pm.PackageManager;

/**
 * Stand-in for Snap Kit's utilities: whether a package is installed.
 */
public class SnapUtils {

    public static boolean isSnapchatInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
