package com.bytedance.ttgame.sdk.module.core.internal.alog;

import android.util.Log;

/**
 * Stand-in for the host game SDK's log: each line goes to Android's log at its level.
 */
public class LogManager {

    public static void log(Level level, String tag, String msg) {
        Log.println(Log.DEBUG + level.ordinal(), tag, msg);
    }
}
