package app.base;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * The core's monitor: configured at init, it gets one event per share result and the core's log
 * lines.
 */
public interface MonitorAdapter {

    /**
     * level in log follows android.util.Log priorities. Each share result becomes one reportEvent
     * call.
     */
    void reportEvent(String aid, MonitorEvent event);

    void configure(Context context, String aid, JSONObject headers, List<String> configUrls, List<String> reportUrls);

    void sendLog2(String event, JSONObject param);

    /**
     * level is an android.util.Log priority.
     */
    void log(int level, String tag, String msg);
}
