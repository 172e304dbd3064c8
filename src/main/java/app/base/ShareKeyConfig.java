package app.base;

import org.json.JSONObject;

/**
 * The channels' app keys, read by ShareConfig.
 */
public interface ShareKeyConfig {

    /**
     * Read on every ShareConfig key lookup; a missing key comes back as null.
     */
    JSONObject getKeys();
}
