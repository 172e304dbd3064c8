package com.ss.android.common.lib;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the host's AppLog: it keeps each event that a run can read.
 */
public class AppLogNewUtils {
    private static final List<Pair<String, JSONObject>> events = new ArrayList<>();

    public static synchronized void onEventV3(String event, JSONObject params) {
        events.add(Pair.create(event, params));
    }

    public static synchronized List<Pair<String, JSONObject>> getEvents() {
        return new ArrayList<>(events);
    }
}
