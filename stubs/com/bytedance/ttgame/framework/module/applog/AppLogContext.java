package com.bytedance.ttgame.framework.module.applog;

/**
 * Stand-in for the host game SDK's AppLog context: the device id that the host's log server gave.
 */
public class AppLogContext {
    private static final AppLogContext INSTANCE = new AppLogContext();
    private String serverDeviceId;

    public static AppLogContext getInstance() {
        return INSTANCE;
    }

    public String getServerDeviceId() {
        return serverDeviceId;
    }

    public void setServerDeviceId(String serverDeviceId) {
        this.serverDeviceId = serverDeviceId;
    }
}
