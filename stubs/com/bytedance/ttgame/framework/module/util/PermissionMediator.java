package com.bytedance.ttgame.framework.module.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host game SDK's permission broker: it requests permissions on an Activity for a
 * caller, and hands the results that the Activity passes to dispatchPermissionResult to that
 * caller.
 */
public class PermissionMediator {

    public interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private static final Map<Integer, Callback> pending = new HashMap<>();
    private static int nextRequestCode = 0x5100;

    public static void requestPermissions(Activity activity, String[] permissions, Callback callback) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, callback);
        activity.requestPermissions(permissions, requestCode);
    }

    public static void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = pending.remove(requestCode);
        if (callback != null) {
            callback.onResult(permissions, grantResults);
        }
    }
}
