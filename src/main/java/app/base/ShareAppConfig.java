package app.base;

import android.content.Context;

import org.json.JSONObject;

/**
 * The app's ids, which the core's requests carry, and its page opener.
 */
public interface ShareAppConfig {

    void openPage(Context context, String url);

    String getDeviceId();

    /**
     * A null app id reaches the monitor as an empty string.
     */
    String getAppId();

    JSONObject getExtraConfig();
}
