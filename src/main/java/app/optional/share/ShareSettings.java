package app.optional.share;

import java.util.Map;

/**
 * The "share" section of the SDK's raw config. appId is not in the JSON: onInit copies the SDK's.
 */
public class ShareSettings {
    public boolean enable;
    public String panelId;
    /**
     * DefaultShareConfig returns this as the app id, so it stays null until onInit copies the
     * SDK's.
     */
    public String appId;
    /** The share-info server, for DefaultNetworkConfig. */
    public String host;
    /** The channels' keys, for the key config (names in ShareConfig). */
    public Map<String, String> keys;
}
