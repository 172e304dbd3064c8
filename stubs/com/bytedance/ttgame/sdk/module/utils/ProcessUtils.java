package com.bytedance.ttgame.sdk.module.utils;

import android.content.Context;

/**
 * Stand-in for the host game SDK's process check: the main process unless a run says otherwise.
 */
public class ProcessUtils {
    private static boolean mainProcess = true;

    public static boolean isInMainProcess(Context context) {
        return mainProcess;
    }

    public static void setInMainProcess(boolean mainProcess) {
        ProcessUtils.mainProcess = mainProcess;
    }
}
