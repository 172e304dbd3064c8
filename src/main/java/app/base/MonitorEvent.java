/*
 * Holds one monitor event, a service name with category, metric and extra JSON, all fixed when it
 * is built and handed back as given.
 */
package app.base;

import org.json.JSONObject;

/**
 * One monitor event of a service. category() and categoryJson() are the same JSON.
 */
public class MonitorEvent {
    private final String serviceName;
    private final JSONObject category;
    private final JSONObject metric;
    /**
     * Returned by extraJson; no method returns the objects as copies.
     */
    private final JSONObject extra;

    public MonitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        this.serviceName = serviceName;
        this.category = category;
        this.metric = metric;
        this.extra = extra;
    }

    public String serviceName() {
        return serviceName;
    }

    public JSONObject category() {
        return category;
    }

    public JSONObject categoryJson() {
        return category;
    }

    public JSONObject metric() {
        return metric;
    }

    public JSONObject extraJson() {
        return extra;
    }
}
