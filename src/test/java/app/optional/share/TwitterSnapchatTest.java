/*
 * Robolectric tests of the Twitter and Snapchat share types through ShareService.share. Each test
 * builds its own Host, because whether a package is installed differs from test to test. The tests
 * check the intent handed to the target app, the toast and the first result code, and the Twitter
 * test also checks that init passed the share section's consumer key and secret to the Twitter
 * SDK.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.bytedance.ttgame.module.share.Host;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.twitter.sdk.android.core.Twitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TwitterSnapchatTest {

    /**
     * Attaches the host's callback, so the results land in that Host's list in call order.
     */
    private static TTShareModel.Builder model(Host host, TTShareItemType type) {
        return new TTShareModel.Builder().setShareType(type).setEventCallBack(host.callback);
    }

    /**
     * A text-only share to an installed Twitter is expected to start an intent aimed at that
     * package, with the title as EXTRA_TEXT. The tw-key and tw-secret values come from the keys
     * that Host.share puts in the section.
     */
    @Test
    public void twitterTextShareStartsTheComposerWithTheTitle() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        host.install("com.twitter.android");
        Activity activity = host.activity();

        host.service.share(activity, model(host, TTShareItemType.TWITTER).setTitle("my score").setIsOnlyShareText(true).build());

        Intent composer = host.startedIntent(activity);
        assertEquals("com.twitter.android", composer.getPackage());
        assertEquals("my score", composer.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(10000, host.results.get(0).errorCode);
        assertEquals("tw-key", Twitter.getAuthConfig().getConsumerKey());
        assertEquals("tw-secret", Twitter.getAuthConfig().getConsumerSecret());
    }

    /**
     * No package is installed. The test expects a toast, failure code 10014 and nothing started.
     */
    @Test
    public void twitterImageShareWithoutTwitterShowsNotInstalledAndFails() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        Activity activity = host.activity();

        host.service.share(activity, model(host, TTShareItemType.TWITTER).setImageUrl("/sdcard/a.png").setIsOnlyShareImage(true).build());

        assertEquals("Twitter is not installed", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(10014, host.results.get(0).errorCode);
        assertNull(host.startedIntent(activity));
    }

    /**
     * Writes a real three-byte file into the cache directory, so the share has an existing local
     * file. The stream extra is expected to be its file URI.
     */
    @Test
    public void snapchatImageShareHandsTheLocalFileToSnapchat() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        host.install("com.snapchat.android");
        Activity activity = host.activity();
        File image = new File(host.app.getCacheDir(), "snap.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});

        host.service.share(activity, model(host, TTShareItemType.SNAPCHAT).setImageUrl(image.getPath()).setIsOnlyShareImage(true).build());

        Intent intent = host.startedIntent(activity);
        assertEquals("com.snapchat.android", intent.getPackage());
        assertEquals(Uri.fromFile(image), intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Two shares in order. The first has no image and is expected to give 10051. The second points
     * at a file of 6 × 1024 × 1024 = 6,291,456 zero bytes, which the test expects to be over the
     * service's limit, giving 10052. Neither share may start an intent.
     */
    @Test
    public void snapchatImageShareWithoutImageOrTooLargeFails() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        host.install("com.snapchat.android");
        Activity activity = host.activity();
        File image = new File(host.app.getCacheDir(), "big.png");
        Files.write(image.toPath(), new byte[6 * 1024 * 1024]);

        host.service.share(activity, model(host, TTShareItemType.SNAPCHAT).setIsOnlyShareImage(true).build());
        host.service.share(activity, model(host, TTShareItemType.SNAPCHAT).setImageUrl(image.getPath()).setIsOnlyShareImage(true).build());

        assertEquals(10051, host.results.get(0).errorCode);
        assertEquals(10052, host.results.get(1).errorCode);
        assertNull(host.startedIntent(activity));
    }
}
