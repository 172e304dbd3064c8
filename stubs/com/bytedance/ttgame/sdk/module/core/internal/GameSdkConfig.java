package com.bytedance.ttgame.sdk.module.core.internal;

/**
 * Stand-in for the host game SDK's account settings: how the player logged in, and the aweme name
 * the game configured. A run sets both.
 */
public class GameSdkConfig {
    private static String loginWay;
    private static String awemeName;

    public static String getLoginWay() {
        return loginWay;
    }

    public static void setLoginWay(String loginWay) {
        GameSdkConfig.loginWay = loginWay;
    }

    public static String getAwemeName() {
        return awemeName;
    }

    public static void setAwemeName(String awemeName) {
        GameSdkConfig.awemeName = awemeName;
    }
}
