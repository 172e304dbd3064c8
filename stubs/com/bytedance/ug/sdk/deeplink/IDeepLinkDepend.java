package com.bytedance.ug.sdk.deeplink;

import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the deep-link SDK's app dependency: the app's schemes, ids, events and logs.
 */
public interface IDeepLinkDepend {

    void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject logExtra);

    void onEvent(String eventName, JSONObject properties);

    void logD(String tag, String log);

    void logE(String tag, String msg, Throwable throwable);

    List<String> getSchemeList();

    boolean dealWithClipboard(String text);

    boolean processCustomParameter(JSONObject zlinkData);

    long delayMillis();

    String getAppId();

    String getDeviceId();

    List<String> getMonitorConfigUrl();

    List<String> getMonitorReportUrl();
}
