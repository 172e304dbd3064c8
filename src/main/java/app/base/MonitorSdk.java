/*
 * Builds one report for each event: the header, a data array holding the single event, and the
 * common params when a callback is set. It queues one POST for each report URL on a single sender
 * thread, so posts run one at a time in the order queued. Monitors live in a static map keyed by
 * aid, and any static setter creates one on first use, so setters and init can run in any order.
 */
package app.base;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps each aid's monitor: its config and report URLs, its header and common params. Each event
 * is posted to every report URL off the main thread; a failed send is dropped.
 */
public class MonitorSdk {

    /**
     * Gives the common params that each report carries.
     */
    public interface ConfigCallback {
        JSONObject getCommonParams();
    }

    /**
     * Accessed only through the synchronized getMonitor; entries are never removed.
     */
    private static final Map<String, MonitorSdk> MONITORS = new HashMap<>();
    /**
     * One thread shared by every monitor, so reports from all aids go out one after another.
     */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    private List<String> configUrls = new ArrayList<>();
    private List<String> reportUrls = new ArrayList<>();
    private JSONObject header = new JSONObject();
    private ConfigCallback configCallback;

    /**
     * Synchronized, so two threads asking for the same new aid get one instance; a null aid works
     * as a HashMap key.
     */
    public static synchronized MonitorSdk getMonitor(String aid) {
        MonitorSdk monitor = MONITORS.get(aid);
        if (monitor == null) {
            monitor = new MonitorSdk();
            MONITORS.put(aid, monitor);
        }
        return monitor;
    }

    public static void setConfigUrls(String aid, List<String> urls) {
        // Copies the list, so later changes to the caller's list don't reach the monitor; a null
        // list throws NullPointerException.
        getMonitor(aid).configUrls = new ArrayList<>(urls);
    }

    public static void setReportUrls(String aid, List<String> urls) {
        getMonitor(aid).reportUrls = new ArrayList<>(urls);
    }

    public static void initMonitor(Context context, String aid, JSONObject header, ConfigCallback callback) {
        MonitorSdk monitor = getMonitor(aid);
        // The header is kept as given, so later changes to that JSONObject show up in later
        // reports.
        monitor.header = header;
        monitor.configCallback = callback;
    }

    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        byte[] body;
        try {
            // In org.json, put with a null value removes the key, so a null category, metric or
            // extra is simply left out of the event.
            JSONObject event = new JSONObject().put("service", serviceName).put("category", category)
                    .put("metric", metric).put("extra", extra);
            JSONObject report = new JSONObject().put("header", header).put("data", new JSONArray().put(event));
            if (configCallback != null) {
                report.put("common_params", configCallback.getCommonParams());
            }
            // The body is built once, before any send, and every report URL gets the same bytes.
            body = report.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            // A JSONException drops the event before anything is queued.
            return;
        }
        // Uses the report URLs set at call time; with an empty list nothing is sent.
        for (String url : reportUrls) {
            SENDER.execute(() -> {
                try {
                    // No headers and no options, so no aid or device_id is added to the URL.
                    NetworkClient.getInstance().post(url, null, body, "application/json", null);
                } catch (Exception e) {
                    // A report that can't be sent is dropped.
                }
            });
        }
    }
}
