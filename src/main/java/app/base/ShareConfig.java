/*
 * Singleton that holds the activity in front, which ShareSdk's lifecycle callbacks keep up to
 * date. It also reads the channel keys fresh from the key config on every call, so the keys change
 * as soon as the config does.
 */
package app.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * The activity in front, as ShareSdk tracks it, and the channel keys of the key config.
 */
public class ShareConfig {
    public static final String KEY_TWITTER_CONSUMER_KEY = "twitter_consumer_key";
    public static final String KEY_TWITTER_CONSUMER_SECRET = "twitter_consumer_secret";
    public static final String KEY_FACEBOOK_PAGE_ID = "facebook_page_id";

    private static final ShareConfig INSTANCE = new ShareConfig();
    /**
     * Weak, so a tracked activity can still be garbage collected; get() then returns null.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static ShareConfig getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * Called from the lifecycle callbacks that ShareSdk.setApplication registers.
     */
    void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public String getTwitterConsumerKey() {
        return key(KEY_TWITTER_CONSUMER_KEY);
    }

    public String getTwitterConsumerSecret() {
        return key(KEY_TWITTER_CONSUMER_SECRET);
    }

    public String getFacebookPageId() {
        return key(KEY_FACEBOOK_PAGE_ID);
    }

    private String key(String name) {
        // Yields null at any missing step (no init, no key config, no keys object, or no such
        // name) instead of throwing.
        ShareKeyConfig keyConfig = ShareSdk.getConfig() == null ? null : ShareSdk.getConfig().getKeyConfig();
        JSONObject keys = keyConfig == null ? null : keyConfig.getKeys();
        return keys == null ? null : keys.optString(name, null);
    }
}
