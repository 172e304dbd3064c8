package com.bytedance.ttgame.sdk.module.utils;

/**
 * Stand-in for the host game SDK's region check: false unless a run sets the America region.
 */
public class I18nUtils {
    private static boolean america;

    public static boolean isAmerica() {
        return america;
    }

    public static void setAmerica(boolean america) {
        I18nUtils.america = america;
    }
}
