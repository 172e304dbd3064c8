package com.bytedance.ug.sdk.share.channel.facebook.helper;

import android.app.ActivityThread;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Stand-in for the share SDK's Facebook helper: a() gives the activities of the Facebook app
 * (com.facebook.katana) that can take a share intent, as the package manager reports them.
 */
public class FacebookShareWrapper {

    public static List<ResolveInfo> a() {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.facebook.katana").setType("*/*");
        return ActivityThread.currentApplication().getPackageManager().queryIntentActivities(intent, 0);
    }
}
