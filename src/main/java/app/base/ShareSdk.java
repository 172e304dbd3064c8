/*
 * Static entry point of the share core. Its state lives in static fields: the config and providers
 * from init, the application from setApplication, a share-info cache and a thread pool. share and
 * showPanel both go through applyShareInfo, which may fetch server info on a worker thread and
 * then continues on the main thread into shareContent or a new SharePanel. shareContent routes by
 * strategy to the system sheet or to the channel's provider. deliverResult hands a result to the
 * content's handler and the monitor. Before init there are no providers, so a share on the SDK
 * route ends in ERROR_DEFAULT.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * The share core: it keeps the configs and the build's channel providers, shares content by its
 * strategy, shows the share panel, and hands activity results to the channels.
 */
public class ShareSdk {
    private static final String TAG = "ShareSdk";
    /**
     * Runs share-info requests off the main thread; a cached pool starts threads as needed and
     * reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Share info keyed by panelId, resourceId and requestData. It is written only on the main
     * thread and kept for the life of the process.
     */
    private static final Map<String, JSONObject> SHARE_INFO_CACHE = new HashMap<>();

    private static Application application;
    private static ShareInternalConfig config;
    /**
     * Empty until init, so shareContent finds no provider and handleActivityResult calls nothing
     * before it.
     */
    private static Map<ShareChannelType, ShareChannelProvider> channelProviders = Collections.emptyMap();
    private static MonitorAdapter monitorAdapter;

    /**
     * Keeps the application and tracks the activity in front for ShareConfig.getCurrentActivity().
     */
    public static void setApplication(Application app) {
        application = app;
        // Created and resumed activities become current. A destroyed one is cleared only while it
        // is still current, so destroying a background activity does not drop the one in front.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ShareConfig.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ShareConfig.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (ShareConfig.getInstance().getCurrentActivity() == activity) {
                    ShareConfig.getInstance().setCurrentActivity(null);
                }
            }
        });
    }

    public static void init(Application app, ShareInternalConfig shareInternalConfig) {
        config = shareInternalConfig;
        ShareBuiltInConfig builtInConfig = shareInternalConfig.getBuiltInConfig();
        // Read once here. The map's iteration order sets the panel order and the order in which
        // handleActivityResult calls the handlers.
        channelProviders = builtInConfig == null ? Collections.emptyMap() : builtInConfig.getChannelProviders(app);
        monitorAdapter = builtInConfig == null ? null : builtInConfig.getMonitorAdapter();
        if (monitorAdapter != null) {
            // aid() reads config, which is why config is assigned before this call.
            monitorAdapter.configure(app, aid(), null, Collections.emptyList(), Collections.emptyList());
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static ShareInternalConfig getConfig() {
        return config;
    }

    static Map<ShareChannelType, ShareChannelProvider> getChannelProviders() {
        return channelProviders;
    }

    /**
     * Runs the interceptor, applies the share info unless it is disabled, then shares the content.
     */
    public static void share(ShareRequest request) {
        ShareInterceptor interceptor = request.interceptor;
        // A true return stops before share info is fetched; nothing is shared and no result is
        // delivered.
        if (interceptor != null && interceptor.interceptBeforeShare()) {
            return;
        }
        applyShareInfo(request.panelId, request.resourceId, request.requestData, request.disableGetShareInfo,
                request.forceUpdate, request.shareContent, applied -> {
                    // Wraps the actual share so that interceptShare can run it later through
                    // continueExecute, or not at all.
                    ExecuteListener execute = () -> {
                        shareContent(request.activity, request.shareContent);
                        if (interceptor != null) {
                            interceptor.interceptAfterShare();
                        }
                    };
                    // When interceptShare returns false, the core shares now; when it returns
                    // true, the interceptor holds the listener and decides.
                    if (interceptor == null || !interceptor.interceptShare(request.shareContent, execute)) {
                        execute.continueExecute();
                    }
                });
    }

    /**
     * Applies the share info unless it is disabled, then shows the panel.
     */
    public static void showPanel(SharePanelContent panelContent) {
        applyShareInfo(panelContent.panelId, panelContent.resourceId, panelContent.requestData,
                panelContent.disableGetShareInfo, false, panelContent.shareContent,
                applied -> new SharePanel(panelContent, applied).show());
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Each provider's handler gets each result, including results meant for other channels, so
        // each one has to pick out its own by request code.
        for (ShareChannelProvider provider : channelProviders.values()) {
            ShareActivityResultHandler handler = provider.getChannelHandler();
            if (handler != null) {
                handler.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * SDK (or no strategy) through the channel's provider, SYS and SYS_OPT through the system
     * share sheet. Results that come later reach the content's handler through
     * ShareCallbackRegistry.
     */
    static void shareContent(Activity activity, ShareContent shareContent) {
        log(Log.INFO, "share to " + shareContent.getChannel() + " by " + shareContent.getStrategy());
        // Registered before the channel runs, replacing any earlier share's callback. A result
        // that arrives later then reaches this content's handler and the monitor.
        ShareCallbackRegistry.getInstance().setCallback(result -> deliverResult(result, shareContent));
        ShareStrategy strategy = shareContent.getStrategy();
        // The system route skips the provider lookup, so it works for a channel that has no
        // provider.
        if (strategy == ShareStrategy.SYS || strategy == ShareStrategy.SYS_OPT) {
            new SystemShareHandler(activity).handle(shareContent);
            return;
        }
        ShareChannelProvider provider = channelProviders.get(shareContent.getChannel());
        if (provider == null) {
            // No provider for the channel: fail at once with ERROR_DEFAULT.
            ShareResult.send(ShareConstants.ERROR_DEFAULT, shareContent);
            return;
        }
        provider.getChannel(activity).share(shareContent);
    }

    /**
     * Gives the result to the content's handler, and one event to the monitor.
     */
    static void deliverResult(ShareResult result, ShareContent shareContent) {
        if (shareContent.getEventCallback() != null) {
            shareContent.getEventCallback().handleShareResult(result);
        }
        if (monitorAdapter != null) {
            try {
                // Example: a WX success yields the category
                // {"channel":"weixin","error_code":10000}.
                JSONObject category = new JSONObject()
                        .put("channel", ShareChannelType.getChannel(result.channelType))
                        .put("error_code", result.errorCode);
                monitorAdapter.reportEvent(aid(), new MonitorEvent("share_result", category, null, null));
            } catch (Exception e) {
                // A failure here is only logged; the event handler has already been called by
                // then.
                log(Log.WARN, "monitor event: " + e);
            }
        }
    }

    static void log(int level, String msg) {
        // Without a monitor adapter, log messages are dropped.
        if (monitorAdapter != null) {
            monitorAdapter.log(level, TAG, msg);
        }
    }

    private static String aid() {
        String appId = config.getAppConfig() == null ? null : config.getAppConfig().getAppId();
        // A missing app config or app id gives an empty id instead of null.
        return appId == null ? "" : appId;
    }

    /**
     * Unless disabled, asks the server once for the share info (a cached answer unless
     * forceUpdate), applies it to the content, and tells done whether it did, on the main thread.
     */
    private static void applyShareInfo(String panelId, String resourceId, JSONObject requestData, boolean disabled,
                                       boolean forceUpdate, ShareContent shareContent, Consumer<Boolean> done) {
        ShareNetworkConfig network = config == null ? null : config.getNetworkConfig();
        // Disabled, no network config, or an empty host: continue at once with false and leave the
        // content unchanged.
        if (disabled || network == null || TextUtils.isEmpty(network.getHost())) {
            done.accept(false);
            return;
        }
        // Example: panel p, resource r and no request data give the key p|r|null.
        String key = panelId + "|" + resourceId + "|" + requestData;
        // forceUpdate skips the lookup only; a fresh answer still replaces the cache entry.
        JSONObject cached = forceUpdate ? null : SHARE_INFO_CACHE.get(key);
        // A cache hit is applied synchronously on the caller's thread, so done runs before
        // applyShareInfo returns.
        if (cached != null) {
            setShareInfo(cached, shareContent);
            done.accept(true);
            return;
        }
        EXECUTOR.execute(() -> {
            JSONObject info = null;
            try {
                JSONObject body = new JSONObject().put("panel_id", panelId).put("resource_id", resourceId)
                        .put("request_data", requestData);
                // The share info is the response's data object; a response without one gives null,
                // which counts as failure.
                info = new JSONObject(network.post(0, network.getHost() + ShareConstants.SHARE_INFO_PATH, body))
                        .optJSONObject("data");
            } catch (Exception e) {
                // Failures are only logged, with the network config's error code, and the flow
                // still continues with false.
                log(Log.WARN, "share info failed (" + network.responseErrorCode(e) + "): " + e);
            }
            JSONObject answer = info;
            // Posts back to the main thread to cache the answer, change the content and call done,
            // since done shows a dialog or starts a share.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (answer != null) {
                    // Only answers that arrive are cached, so a failed request is tried again on
                    // the next call.
                    SHARE_INFO_CACHE.put(key, answer);
                    setShareInfo(answer, shareContent);
                }
                done.accept(answer != null);
            });
        });
    }

    private static void setShareInfo(JSONObject info, ShareContent shareContent) {
        // Only the keys present in the info overwrite the content; the other fields keep their
        // built values.
        if (info.has("title")) {
            shareContent.setTitle(info.optString("title"));
        }
        if (info.has("text")) {
            shareContent.setText(info.optString("text"));
        }
        if (info.has("target_url")) {
            shareContent.setTargetUrl(info.optString("target_url"));
        }
        if (info.has("image_url")) {
            shareContent.setImageUrl(info.optString("image_url"));
        }
    }

    /**
     * Shares by intent through the system share sheet.
     */
    private static class SystemShareHandler extends BaseShareHandler {

        SystemShareHandler(Context context) {
            super(context);
        }

        @Override
        protected String getTargetPackage() {
            return null;
        }

        @Override
        public boolean isInstalled() {
            return true;
        }

        @Override
        public boolean handle(ShareContent shareContent) {
            return performShare(shareContent);
        }
    }
}
