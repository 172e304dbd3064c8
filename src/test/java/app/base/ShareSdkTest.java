/*
 * Checks the direct path through host.service.share under Robolectric. Each test builds a
 * TTShareModel through model(), which fixes the channel and sends results to host.callback. It
 * then asserts the codes collected in host.results, the started intent, toasts, permission
 * requests and the HTTP requests a LocalServer records. Success is 10000, and each other code
 * asserted here is what the service reports for the case its test sets up. Where a result comes
 * after share returns, the test waits with Host.await before asserting.
 */
package app.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import com.bytedance.ttgame.module.share.Host;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareSdkTest {

    /**
     * Sets only the channel and the callback, so each test adds its own content and content type.
     */
    private static TTShareModel.Builder model(Host host, TTShareItemType type) {
        return new TTShareModel.Builder().setShareType(type).setEventCallBack(host.callback);
    }

    @Test
    public void whatsAppMissingReports10011AndShowsTheToast() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        Activity activity = host.activity();

        // Nothing is installed on this Host, so the WHATSAPP share stops with 10011 and a toast,
        // and starts no intent.
        host.service.share(activity, model(host, TTShareItemType.WHATSAPP).setTitle("hi").setIsOnlyShareText(true).build());

        assertEquals(10011, host.results.get(0).errorCode);
        assertEquals("WhatsApp is not installed", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(host.startedIntent(activity));
    }

    @Test
    public void aFailedShareReachesTheGameOnceWithItsCode() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        host.install("jp.naver.line.android", "com.whatsapp", "com.facebook.orca");
        Activity activity = host.activity();

        host.service.share(activity, model(host, TTShareItemType.LINE).setTitle("t").setImageUrl("/sdcard/a.png")
                .setShareContentType(TTShareContentType.TEXT_IMAGE).build());
        // Checking the size after every share shows that each failure reaches the callback exactly
        // once.
        assertEquals(1, host.results.size());
        assertEquals(10030, host.results.get(0).errorCode);
        // Empty title and text give 10041 on WHATSAPP, just as an empty title alone does on
        // MESSENGER below and on KAKAO with the second Host.
        host.service.share(activity, model(host, TTShareItemType.WHATSAPP).setTitle("").setText("").setIsOnlyShareText(true).build());
        assertEquals(2, host.results.size());
        assertEquals(10041, host.results.get(1).errorCode);
        host.service.share(activity, model(host, TTShareItemType.MESSENGER).setTitle("").setIsOnlyShareText(true).build());
        assertEquals(3, host.results.size());
        assertEquals(10041, host.results.get(2).errorCode);
        assertNull(host.startedIntent(activity));

        // A second Host built with "bsdkintl" in place of "GooglePlay" takes the KAKAO share; it
        // still yields one result, with 10041.
        Host sheet = new Host("bsdkintl", Host.share(true));
        sheet.service.share(activity, model(sheet, TTShareItemType.KAKAO).setTitle("").setIsOnlyShareText(true).build());
        assertEquals(1, sheet.results.size());
        assertEquals(10041, sheet.results.get(0).errorCode);
    }

    @Test
    public void sysStrategyOpensTheSystemShareSheet() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        Activity activity = host.activity();

        host.service.share(activity, model(host, TTShareItemType.LINE).setShareStrategy("sys")
                .setLinkUrl("https://game.example").setTitle("play").setIsOnlyShareH5(true).setThumbnailUrl("").build());

        Intent chooser = host.startedIntent(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("play https://game.example", send.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(send.getPackage());
        assertEquals(10000, host.results.get(0).errorCode);
    }

    @Test
    public void aChannelWithoutProviderFailsWithTheDefaultCode() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));

        host.service.share(host.activity(), model(host, TTShareItemType.DOUYIN).setTitle("t").build());

        // The DOUYIN share, with no app installed, ends with 10014.
        assertEquals(10014, host.results.get(0).errorCode);
    }

    @Test
    public void remoteImageIsDownloadedOnceStoragePermissionIsGranted() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        host.install("com.whatsapp");
        Activity activity = host.activity();
        try (LocalServer server = new LocalServer()) {
            server.answer("/a.png", "png bytes");
            host.service.share(activity, model(host, TTShareItemType.WHATSAPP).setImageUrl(server.url() + "/a.png")
                    .setIsOnlyShareImage(true).build());

            // A remote image first triggers a WRITE_EXTERNAL_STORAGE request. Robolectric does not
            // answer that request itself, so the grant is passed to onRequestPermissionsResult by
            // hand before the share can go on.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
            host.service.onRequestPermissionsResult(activity, request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            // The download hits the LocalServer, so the wait has to finish inside the try block,
            // before the server closes.
            Host.await(() -> !host.results.isEmpty());
        }

        Intent intent = host.startedIntent(activity);
        assertEquals("com.whatsapp", intent.getPackage());
        Uri image = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The EXTRA_STREAM URI points to a local file that holds exactly the server's body, which
        // shows the shared image is the downloaded copy.
        assertEquals("png bytes", new String(Files.readAllBytes(new File(image.getPath()).toPath())));
        assertEquals(10000, host.results.get(0).errorCode);
    }

    @Test
    public void deniedStoragePermissionFailsTheImageShare() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        host.install("com.whatsapp");
        Activity activity = host.activity();
        host.service.share(activity, model(host, TTShareItemType.WHATSAPP).setImageUrl("https://game.example/a.png")
                .setIsOnlyShareImage(true).build());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        host.service.onRequestPermissionsResult(activity, request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        // A denied storage permission ends the share with 10055.
        assertEquals(10055, host.results.get(0).errorCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, host.startedIntent(activity).getAction());
        assertNull(host.startedIntent(activity));
    }

    @Test
    public void shareInfoIsAskedOnceUnlessForceUpdateAndAFailedAskKeepsTheContent() throws Exception {
        try (LocalServer server = new LocalServer()) {
            Host host = new Host("GooglePlay", Host.share(true).put("host", server.url()));
            host.install("com.whatsapp");
            Activity activity = host.activity();
            // The server has no answer yet for the share-info path, so the ask for resource
            // "missing" fails and the share still goes out with the local title.
            host.service.share(activity, model(host, TTShareItemType.WHATSAPP).setTitle("local")
                    .setIsOnlyShareText(true).setResourceId("missing").build());
            Host.await(() -> !host.results.isEmpty());
            assertEquals("local", host.startedIntent(activity).getStringExtra(Intent.EXTRA_TEXT));

            server.answer(ShareConstants.SHARE_INFO_PATH, "{\"data\":{\"title\":\"from server\"}}");
            // Three shares with resource r1: the first asks the server, the second reuses that
            // answer, and the third forces a new ask. All three send the server's title.
            for (boolean forceUpdate : new boolean[]{false, false, true}) {
                int before = host.results.size();
                host.service.share(activity, model(host, TTShareItemType.WHATSAPP).setTitle("local")
                        .setIsOnlyShareText(true).setResourceId("r1").setForceUpdate(forceUpdate).build());
                Host.await(() -> host.results.size() > before);
                assertEquals("from server", host.startedIntent(activity).getStringExtra(Intent.EXTRA_TEXT));
            }
            List<String> requests = server.requests();
            // Three requests in all: the failed first ask, the first r1 share and the forced one,
            // while the second r1 share sends none.
            assertEquals(3, requests.size());
            // panel_id panel_1 is sent even though the model never sets a panel id.
            assertTrue(requests.get(1).contains("\"panel_id\":\"panel_1\""));
            assertTrue(requests.get(1).contains("\"resource_id\":\"r1\""));
        }
    }

    @Test
    public void eachShareResultGoesToTheMonitorReportUrls() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        host.install("com.whatsapp");
        try (LocalServer server = new LocalServer()) {
            server.answer("/monitor/collect/", "{}");
            // Points the report URL list at the LocalServer under app id 4321, which the report
            // must then carry as aid.
            MonitorSdk.setReportUrls("4321", List.of(server.url() + "/monitor/collect/"));

            host.service.share(host.activity(), model(host, TTShareItemType.WHATSAPP).setTitle("hi").setIsOnlyShareText(true).build());
            // The report arrives after share returns, so the wait polls the server's request log.
            Host.await(() -> !server.requests().isEmpty());

            String report = server.requests().get(0);
            assertTrue(report.contains("\"service\":\"share_result\""));
            assertTrue(report.contains("\"channel\":\"whatsapp\""));
            assertTrue(report.contains("\"aid\":\"4321\""));
        }
    }
}
