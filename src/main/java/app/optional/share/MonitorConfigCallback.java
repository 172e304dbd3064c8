package app.optional.share;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.MonitorSdk;
import app.base.ShareAppConfig;
import app.base.ShareSdk;

/**
 * Gives the monitor the common params of its reports: the app config's app id and device id.
 */
public class MonitorConfigCallback implements MonitorSdk.ConfigCallback {

    @Override
    public JSONObject getCommonParams() {
        JSONObject params = new JSONObject();
        // With no config or no app config the report gets an empty object, never null.
        ShareAppConfig appConfig = ShareSdk.getConfig() == null ? null : ShareSdk.getConfig().getAppConfig();
        if (appConfig != null) {
            try {
                // put with a null value removes the key, so a missing id is left out rather than
                // sent as null.
                params.put("aid", appConfig.getAppId()).put("device_id", appConfig.getDeviceId());
            } catch (JSONException e) {
                // Both values are strings or null, which JSONObject takes.
            }
        }
        return params;
    }
}
