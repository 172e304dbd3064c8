/*
 * Robolectric tests that drive ShareService.share for the Facebook and Messenger share types, then
 * check the activity it starts, the toast it shows and the result codes that Host collects through
 * the model's event callback. The Facebook link tests also play the SDK's dialog. They take the
 * activity started for a result, wrap an answer with NativeProtocol.createProtocolResultIntent and
 * hand it back through handleShareResultOnActivityResult under the same request code. The
 * Messenger template test first has installMessengerPlatform register a platform activity and a
 * version provider. It then waits for the SDK's asynchronous version check before sharing.
 */
package app.optional.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.ttgame.module.share.Host;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookSdk;
import com.facebook.internal.NativeProtocol;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.widget.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.base.ShareCallbackRegistry;
import app.base.ShareResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookMessengerTest {
    /**
     * A new Host per test from setUp, so the collected results never carry over between tests.
     */
    private Host host;
    private Activity activity;

    /**
     * The order matters here. Host comes first because it registers the service and runs module
     * init. The application id is set before sdkInitialize so the SDK starts with an id. The
     * activity is built only after the SDK is ready.
     */
    @Before
    public void setUp() throws Exception {
        // Host.share(true) gives an enabled section with panel id panel_1 and the keys the
        // Messenger test expects to see again, such as facebook_page_id page_1.
        host = new Host("GooglePlay", Host.share(true));
        // INTERNET is a normal permission, which a device grants at install. The game sets the
        // Facebook SDK up, as its own app would.
        shadowOf(host.app).grantPermissions(Manifest.permission.INTERNET);
        FacebookSdk.setApplicationId("1234567890");
        FacebookSdk.sdkInitialize(host.app);
        activity = host.activity();
    }

    /**
     * Every model carries host.callback, so each result the service reports for it is appended to
     * host.results in call order.
     */
    private TTShareModel.Builder model(TTShareItemType type) {
        return new TTShareModel.Builder().setShareType(type).setEventCallBack(host.callback);
    }

    /**
     * The same result intent is delivered twice under one request code. Exactly one result is
     * expected, so the second delivery must not report again. A bundle with a postId counts as
     * success, code 10000.
     */
    @Test
    public void facebookLinkShareReportsTheDialogResultOnce() {
        host.service.share(activity, model(TTShareItemType.FACEBOOK).setLinkUrl("https://game.example/page")
                .setText("come play").setShareContentType(TTShareContentType.H5).build());

        // Takes the dialog started for a result, and with it the request code that the answer has
        // to come back under.
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", dialog.intent.getComponent().getClassName());
        Bundle answer = new Bundle();
        answer.putString("postId", "post_1");
        // Wraps the bundle in the protocol result format that the SDK's dialog would send back for
        // this request intent.
        Intent result = NativeProtocol.createProtocolResultIntent(dialog.intent, answer, null);
        host.service.handleShareResultOnActivityResult(dialog.requestCode, Activity.RESULT_OK, result);
        host.service.handleShareResultOnActivityResult(dialog.requestCode, Activity.RESULT_OK, result);

        assertEquals(1, host.results.size());
        assertEquals(10000, host.results.get(0).errorCode);
        assertEquals(TTShareItemType.FACEBOOK, host.results.get(0).shareType);
    }

    /**
     * A FacebookOperationCanceledException in the protocol result, delivered with RESULT_CANCELED,
     * is expected to give code 10001.
     */
    @Test
    public void facebookLinkShareCancelledReportsCancel() {
        host.service.share(activity, model(TTShareItemType.FACEBOOK).setLinkUrl("https://game.example/page")
                .setShareContentType(TTShareContentType.H5).build());

        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        host.service.handleShareResultOnActivityResult(dialog.requestCode, Activity.RESULT_CANCELED,
                NativeProtocol.createProtocolResultIntent(dialog.intent, null, new FacebookOperationCanceledException()));

        assertEquals(1, host.results.size());
        assertEquals(10001, host.results.get(0).errorCode);
    }

    /**
     * A FacebookException in the result is expected to give code 10002, with the error's string
     * form carried as the result's extra.
     */
    @Test
    public void facebookErrorReports10002WithTheErrorAsExtra() {
        host.service.share(activity, model(TTShareItemType.FACEBOOK).setLinkUrl("https://game.example/page")
                .setShareContentType(TTShareContentType.H5).build());
        List<ShareResult> results = new ArrayList<>();
        // The registry callback is set after share but before the result arrives, so it receives
        // the result when the result is reported.
        ShareCallbackRegistry.getInstance().setCallback(results::add);

        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        host.service.handleShareResultOnActivityResult(dialog.requestCode, Activity.RESULT_OK,
                NativeProtocol.createProtocolResultIntent(dialog.intent, null, new FacebookException("boom")));

        assertEquals(10002, results.get(0).errorCode);
        // The expected extra is built from an equal exception, so the test compares string forms
        // rather than the thrown instance.
        assertEquals(new FacebookException("boom").toString(), results.get(0).extra);
    }

    /**
     * Only the link URL is left out and the image type is used, and no Facebook package is
     * installed. The test then expects a toast and no started activity at all.
     */
    @Test
    public void facebookPhotoShareWithoutFacebookShowsNotInstalled() {
        host.service.share(activity, model(TTShareItemType.FACEBOOK).setImageUrl("/sdcard/a.png")
                .setShareContentType(TTShareContentType.IMAGE).build());

        // The latest Robolectric toast is read through its view as a TextView, which holds when
        // the toast was made from text.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("Facebook is not installed", toast.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The results are indexed in call order. The TEXT_IMAGE share is the first and is expected to
     * give 10030, and the TEXT share the second with 10040.
     */
    @Test
    public void facebookRejectsTextAndTextWithImageWithTheirOwnCodes() {
        host.service.share(activity, model(TTShareItemType.FACEBOOK).setTitle("t")
                .setShareContentType(TTShareContentType.TEXT_IMAGE).build());
        host.service.share(activity, model(TTShareItemType.FACEBOOK).setTitle("t")
                .setShareContentType(TTShareContentType.TEXT).build());

        assertEquals(10030, host.results.get(0).errorCode);
        assertEquals(10040, host.results.get(1).errorCode);
    }

    /**
     * Plays an installed Messenger on a debug emulator build: its platform activity, and the
     * provider that tells the Facebook SDK which protocol versions it speaks.
     */
    public static class MessengerVersions extends ContentProvider {
        /**
         * Answers every query with the same single row in one "version" column, whatever the URI
         * or arguments. The SDK reads this row as the protocol versions the installed Messenger
         * supports.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"version"});
            cursor.addRow(new Object[]{20171115});
            return cursor;
        }

        /**
         * Returning true lets Robolectric treat the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining methods do nothing, because the SDK only queries this provider.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Must run before share, because MessageDialog only offers the template once the SDK has found
     * Messenger and read its versions.
     */
    private void installMessengerPlatform() throws InterruptedException {
        host.install("com.facebook.orca");
        // The Facebook SDK skips checking a native app's signing certificate when the brand starts
        // with generic and the running app is debuggable. Both conditions are set here because the
        // fake package has no signature.
        ShadowBuild.setBrand("generic");
        FacebookSdk.getApplicationContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ShadowPackageManager packageManager = shadowOf(host.app.getPackageManager());
        // An implicit intent only reaches an activity whose filter has CATEGORY_DEFAULT, so the
        // filter gets that category along with the platform action.
        ComponentName platform = new ComponentName("com.facebook.orca", "com.facebook.orca.Platform");
        packageManager.addActivityIfNotPresent(platform);
        IntentFilter filter = new IntentFilter("com.facebook.platform.PLATFORM_ACTIVITY");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(platform, filter);
        // The provider is registered under the authority the SDK queries, and Robolectric backs it
        // with MessengerVersions, so queries return that cursor.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.facebook.orca.provider.PlatformProvider";
        provider.packageName = "com.facebook.orca";
        provider.name = MessengerVersions.class.getName();
        packageManager.addOrUpdateProvider(provider);
        Robolectric.setupContentProvider(MessengerVersions.class, provider.authority);
        // The refresh runs on another thread. await pumps the main looper for up to 500 rounds of
        // 10 ms, about 5 s, until canShow holds. If it never holds, await returns anyway and the
        // assertions below fail.
        NativeProtocol.updateAllAvailableProtocolVersionsAsync();
        Host.await(() -> MessageDialog.canShow(ShareMessengerGenericTemplateContent.class));
    }

    /**
     * The template takes PAGE from facebook_page_id in Host.share and ITEM_URL from the link. No
     * result is expected yet, because the dialog has not answered.
     */
    @Test
    public void messengerH5WithTitleAndUrlGoesToTheTemplateDialog() throws Exception {
        installMessengerPlatform();
        host.service.share(activity, model(TTShareItemType.MESSENGER).setTitle("join").setThumbnailUrl("")
                .setLinkUrl("https://game.example/invite").setShareContentType(TTShareContentType.H5).build());

        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.platform.action.request.MESSAGE_DIALOG",
                dialog.getStringExtra(NativeProtocol.EXTRA_PROTOCOL_ACTION));
        Bundle template = dialog.getBundleExtra(NativeProtocol.EXTRA_PROTOCOL_METHOD_ARGS);
        assertEquals("page_1", template.getString("PAGE"));
        assertEquals("https://game.example/invite", template.getString("ITEM_URL"));
        assertTrue(host.results.isEmpty());
    }

    /**
     * Only the package is installed, with no platform activity, provider or link URL. Here the
     * share is expected to fall back to a plain intent aimed at the Messenger package, carrying
     * the title as text, and to report 10000 at once.
     */
    @Test
    public void messengerH5WithoutUrlFallsBackToTheIntentShare() {
        host.install("com.facebook.orca");
        host.service.share(activity, model(TTShareItemType.MESSENGER).setTitle("join").setThumbnailUrl("")
                .setShareContentType(TTShareContentType.H5).build());

        Intent intent = host.startedIntent(activity);
        assertEquals("com.facebook.orca", intent.getPackage());
        assertEquals("join", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(10000, host.results.get(0).errorCode);
    }
}
