/*
 * Construction writes the config into the SdkCoreData singleton and registers the service and two
 * no-op or stub dependencies in ModuleManager.INSTANCE. Only then does it run Lifecycle.onInit.
 * That state is process-wide, so each new Host replaces what an earlier one set, and
 * ShareServiceTest relies on this when it builds several in one test. Results reach the results
 * list only from models that carry this Host's callback. await and lastEvent are static, because
 * they read shared looper and log state rather than anything in one Host.
 */
package com.bytedance.ttgame.module.share;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Pair;


import com.bytedance.retrofit2.Retrofit;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.module.share.api.IShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.base.SubModuleContext;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host game SDK and the game in tests: starts the module as the host does, marks apps
 * installed, opens an activity and records what comes back.
 */
public class Host {
    /**
     * The Robolectric application of the running test. Every Host made in one test shares it.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new service per Host, registered below as the IShareService the module looks up.
     */
    public final ShareService service = new ShareService();
    /**
     * Filled in arrival order, and only by models whose event callback is this Host's callback.
     */
    public final List<TTShareResult> results = new ArrayList<>();
    /**
     * Records share results only. Permission and download events are dropped.
     */
    public final TTShareEventCallback callback = new TTShareEventCallback() {
        @Override
        public void onShareResultEvent(TTShareResult result) {
            results.add(result);
        }

        @Override
        public void onPermissionGrantedEvent(TTSharePermissionType eventType, TTShareModel shareModel, String permission) {
        }

        @Override
        public void onDownloadEvent(TTShareDownloadStatus status, String url, TTShareModel shareModel) {
        }
    };

    /**
     * Starts the module on a release channel with that "share" section (none when null).
     */
    public Host(String channel, JSONObject share) throws Exception {
        SdkConfig config = new SdkConfig();
        // ShareServiceTest expects this app id to show up as ShareService.shareConfig.appId after
        // init.
        config.appId = "4321";
        config.channel = channel;
        // A null section leaves the raw config without a "share" key. ShareServiceTest expects
        // init to leave shareConfig null in that case.
        if (share != null) {
            config.rawConfig.put("share", share);
        }
        SdkCoreData.getInstance().setConfig(config);
        SdkCoreData.getInstance().setAppContext(app);
        ModuleManager.INSTANCE.registerService(IShareService.class, service);
        // The secure service is a lambda that ignores its scene, and the HTTP service maps its one
        // method onto the stub Retrofit constructor, which takes a base URL.
        ModuleManager.INSTANCE.registerService(ISecureService.class, scene -> { });
        ModuleManager.INSTANCE.registerService(IRetrofitService.class, Retrofit::new);
        // Runs last, so whatever onInit reads from the config, the app context and the registered
        // services is already in place.
        new Lifecycle().onInit(new SubModuleContext(app, config));
    }

    /**
     * The enable flag is set by the argument, and the rest is fixed. The Twitter consumer key and
     * secret and facebook_page_id are the values that TwitterSnapchatTest and
     * FacebookMessengerTest assert on.
     */
    public static JSONObject share(boolean enable) throws Exception {
        return new JSONObject().put("enable", enable).put("panelId", "panel_1")
                .put("keys", new JSONObject().put("twitter_consumer_key", "tw-key").put("twitter_consumer_secret", "tw-secret")
                        .put("facebook_page_id", "page_1"));
    }

    /**
     * Each name becomes a bare PackageInfo in Robolectric's package manager, which is enough for a
     * lookup by package name to find it.
     */
    public void install(String... packageNames) {
        for (String packageName : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /**
     * Drives a plain Activity through create, start and resume, so it can start other activities.
     */
    public Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Takes the next started intent off the activity's queue, so a second call gives the following
     * one, or null when none is left.
     */
    public Intent startedIntent(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Runs the main looper until the condition holds, for work that comes back from other threads.
     */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds, each idling the main looper and then sleeping 10 ms, so about 5 s in
        // all. It returns silently when the condition never holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * The params of the last event of that name that the module logged to the host, or null.
     */
    public static String lastEvent(String name) {
        // Scans every log and keeps the last match, so an earlier event of the same name is
        // overwritten. String.valueOf gives the JSON text, or "null" when the params are null.
        String found = null;
        for (Pair<String, JSONObject> log : SdkCoreData.getInstance().getLogs()) {
            if (log.first.equals(name)) {
                found = String.valueOf(log.second);
            }
        }
        return found;
    }
}
