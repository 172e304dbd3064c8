package com.bytedance.ttgame.sdk.module.core.internal;

import android.content.Context;
import android.util.Pair;

import com.bytedance.ttgame.core.SdkConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the host game SDK's core data: the SDK config, the app context, and the event log,
 * which keeps each event that sendLog gets so that a run can read it.
 */
public class SdkCoreData {
    private static final SdkCoreData INSTANCE = new SdkCoreData();
    private SdkConfig config;
    private Context appContext;
    private final List<Pair<String, JSONObject>> logs = new ArrayList<>();

    public static SdkCoreData getInstance() {
        return INSTANCE;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public void setConfig(SdkConfig config) {
        this.config = config;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public synchronized void sendLog(String event, JSONObject params) {
        logs.add(Pair.create(event, params));
    }

    public synchronized List<Pair<String, JSONObject>> getLogs() {
        return new ArrayList<>(logs);
    }
}
