/*
 * Runs the share module from startup to deep links inside Robolectric, printing what each step
 * gives back. It first fills SdkCoreData, registers three services with ModuleManager and calls
 * Lifecycle.onInit. It then makes three channel packages look installed and brings an activity to
 * the front. Next it drives IShareService as a game would, with a panel share, direct shares, a
 * share behind, an activity result and a deep link. The activity field links run to printStarted,
 * so it has to be set before the first share.
 */
package com.bytedance.ttgame.module.share.example;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.retrofit2.Retrofit;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.module.share.Lifecycle;
import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.IShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.depend.ITTShareDeepLinkConfig;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.CallBackForCheckClipboard;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.base.SubModuleContext;

import static org.robolectric.Shadows.shadowOf;

/**
 * The module from its start, under Robolectric: plays the host game SDK (config, services,
 * Lifecycle.onInit) and a game that calls IShareService, and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {
    /**
     * Set once in run; printStarted drains the intents this activity started.
     */
    private Activity activity;

    @Test
    public void run() throws Exception {
        // The host: its config with the "share" section, its services, then the module's start.
        Application app = RuntimeEnvironment.getApplication();
        SdkConfig config = new SdkConfig();
        config.appId = "4321";
        config.channel = "GooglePlay";
        // JSONObject.put returns the same object, so the calls chain; the keys object sits inside
        // the share section, next to enable and panelId.
        config.rawConfig.put("share", new JSONObject().put("enable", true).put("panelId", "panel_1")
                .put("keys", new JSONObject().put("twitter_consumer_key", "key").put("twitter_consumer_secret", "secret")));
        // Config, context and services are all in place before Lifecycle.onInit runs further down.
        SdkCoreData.getInstance().setConfig(config);
        SdkCoreData.getInstance().setAppContext(app);
        ModuleManager.INSTANCE.registerService(IShareService.class, new ShareService());
        // The secure service is a lambda that prints each scene it gets, so its reports show up in
        // the output.
        ModuleManager.INSTANCE.registerService(ISecureService.class, scene -> System.out.println("secure report: " + scene));
        // A constructor reference serves as the Retrofit service, so each call to it builds a new
        // Retrofit.
        ModuleManager.INSTANCE.registerService(IRetrofitService.class, Retrofit::new);
        new Lifecycle().onInit(new SubModuleContext(app, config));

        // The device: an activity in front, and some channels installed.
        for (String packageName : new String[]{"jp.naver.line.android", "com.whatsapp", "com.twitter.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            // Installing a PackageInfo in the shadow package manager makes getPackageInfo find
            // that package, so each of the three channels counts as installed.
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // setup() takes the activity through create, start and resume, so it is the resumed
        // activity when the shares start.
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The game.
        IShareService share = ModuleManager.INSTANCE.getService(IShareService.class);
        // Prints each of the three kinds of events, so results, permission steps and downloads all
        // show in the output.
        TTShareEventCallback callback = new TTShareEventCallback() {
            @Override
            public void onShareResultEvent(TTShareResult result) {
                System.out.println("result: " + result.shareType + " " + result.errorCode);
            }

            @Override
            public void onPermissionGrantedEvent(TTSharePermissionType eventType, TTShareModel shareModel, String permission) {
                System.out.println("permission: " + eventType + " " + permission);
            }

            @Override
            public void onDownloadEvent(TTShareDownloadStatus status, String url, TTShareModel shareModel) {
                System.out.println("download: " + status + " " + url);
            }
        };

        System.out.println("== share panel");
        TTShareData data = new TTShareData();
        data.setActivity(activity);
        data.setEventCallBack(callback);
        TTShareData.ShareContentModel content = new TTShareData.ShareContentModel();
        content.setShareContentType(TTShareContentType.TEXT);
        content.setTitle("I scored 9000!");
        data.setShareContentModel(content);
        share.shareContent(data, true);
        // The latest dialog is the panel this share call just showed; with no dialog this is null
        // and the lookup below would throw.
        Dialog panel = ShadowDialog.getLatestDialog();
        TextView line = null;
        // Walks the panel's content view, prints every label and keeps the item whose text reads
        // LINE; contentEquals compares against the CharSequence from getText.
        for (TextView item : items(panel.findViewById(android.R.id.content))) {
            System.out.println("panel shows: " + item.getText());
            line = "LINE".contentEquals(item.getText()) ? item : line;
        }
        // line stays null unless the panel shows an item that reads LINE, so the click depends on
        // that item being there.
        line.performClick();
        // Runs the tasks waiting on the main looper, so whatever the click posted has finished
        // before the started intents are read.
        ShadowLooper.idleMainLooper();
        printStarted();

        System.out.println("== share to WhatsApp and Twitter");
        // Each channel gets a text-only model, and printStarted after each share shows only that
        // share's intents.
        for (TTShareItemType channel : new TTShareItemType[]{TTShareItemType.WHATSAPP, TTShareItemType.TWITTER}) {
            share.share(activity, new TTShareModel.Builder().setTitle("Come play with me").setIsOnlyShareText(true)
                    .setShareType(channel).setEventCallBack(callback).build());
            printStarted();
        }

        System.out.println("== share behind");
        share.shareContentBehind(activity, new TTShareModel.Builder().setTitle("Silent share").setIsOnlyShareText(true)
                .setShareType(TTShareItemType.LINE).setEventCallBack(callback).build(), false);
        printStarted();

        System.out.println("== activity result, with no dialog waiting for it");
        share.handleShareResultOnActivityResult(0xface, Activity.RESULT_OK, new Intent());

        System.out.println("== deep links");
        // The scheme that ExampleDeepLinks lists, mygame, is the scheme of the VIEW intent parsed
        // next.
        share.initShareDeepLinkConfig(app, new ExampleDeepLinks());
        share.parseNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("mygame://invite?code=C0DE")));

        System.out.println("== events logged to the host");
        // Each log is a pair of event name and JSON params, kept by SdkCoreData while the steps
        // above ran.
        for (Pair<String, JSONObject> log : SdkCoreData.getInstance().getLogs()) {
            System.out.println("event: " + log.first + " " + log.second);
        }
    }

    /**
     * getNextStartedActivity removes intents in the order they started and gives null once none
     * are left, so each call prints only what started since the last call.
     */
    private void printStarted() {
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("intent: " + intent.getAction() + " to " + intent.getPackage()
                    + " text=" + intent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    /**
     * Depth-first in child order; a TextView is collected but not searched further, and any other
     * non-group view adds nothing.
     */
    private static List<TextView> items(View view) {
        List<TextView> found = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(items(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * A fixed deep link config: no auto check, no delay, no hosts, the single scheme mygame, null
     * clipboard and fission callbacks, and false from both custom handlers.
     */
    private static class ExampleDeepLinks implements ITTShareDeepLinkConfig {
        @Override
        public boolean getAutoCheck() {
            return false;
        }

        @Override
        public CallBackForAppLink getCallBackForAppLink() {
            return new CallBackForAppLink() {
                @Override
                public boolean dealWithSchema(String schema) {
                    // Prints the schema it is given and returns true.
                    System.out.println("app link: " + schema);
                    return true;
                }

                @Override
                public List<String> getHostList() {
                    return List.of();
                }
            };
        }

        @Override
        public CallBackForCheckClipboard getCallBackForCheckClipboard() {
            return null;
        }

        @Override
        public CallbackForFission getCallbackForFission() {
            return null;
        }

        @Override
        public List<String> getSchemeList() {
            return List.of("mygame");
        }

        @Override
        public boolean dealWithClipboard(String text) {
            return false;
        }

        @Override
        public boolean processCustomParameter(JSONObject zlinkData) {
            return false;
        }

        @Override
        public long delayMillis() {
            return 0;
        }
    }
}
