/*
 * Robolectric tests of module init and of the share entry points of ShareService. Each test builds
 * one or more Hosts, and each Host re-runs init and replaces the static ShareService.shareConfig.
 * Checks cover the intent started for WhatsApp and the result codes. They also cover the "from"
 * field in the last share_result log, the conditions on the behind share, and how TTShareData is
 * mapped into ShareContent.
 */
package com.bytedance.ttgame.module.share;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.ShareContent;
import app.base.ShareContentType;
import app.base.ShareSdk;
import app.optional.share.ShareContentMapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareServiceTest {

    /**
     * A text-only model titled hello. The strategy is passed through and may be null.
     */
    private static TTShareModel text(Host host, TTShareItemType type, String strategy) {
        return new TTShareModel.Builder().setTitle("hello").setIsOnlyShareText(true).setShareType(type)
                .setShareStrategy(strategy).setEventCallBack(host.callback).build();
    }

    /**
     * After init, ShareSdk should hold the host's application. A WhatsApp text share is expected
     * to start ACTION_SEND aimed at that package, report 10000 and log share_result with from set
     * to direct.
     */
    @Test
    public void onInitThenWhatsAppTextShareStartsItsIntent() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        host.install("com.whatsapp");
        Activity activity = host.activity();

        host.service.share(activity, text(host, TTShareItemType.WHATSAPP, null));

        assertSame(host.app, ShareSdk.getApplication());
        assertEquals("4321", ShareService.shareConfig.appId);
        Intent intent = host.startedIntent(activity);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals("hello", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(10000, host.results.get(0).errorCode);
        assertEquals(TTShareItemType.WHATSAPP, host.results.get(0).shareType);
        assertTrue(Host.lastEvent("share_result").contains("\"from\":\"direct\""));
    }

    /**
     * Three init cases in turn. When disabled, the section is still parsed, with enable false and
     * panel_1, but ShareSdk is not given the app. Outside the main process the app is not given
     * either. With no section, shareConfig ends up null.
     */
    @Test
    public void onInitSetsNothingUpWhenDisabledOutsideTheMainProcessOrWithoutSection() throws Exception {
        Host disabled = new Host("GooglePlay", Host.share(false));
        assertFalse(ShareService.shareConfig.enable);
        assertEquals("panel_1", ShareService.shareConfig.panelId);
        assertNotSame(disabled.app, ShareSdk.getApplication());

        // The process flag is static, so the finally block restores it and later tests still run
        // as the main process.
        ProcessUtils.setInMainProcess(false);
        try {
            Host otherProcess = new Host("GooglePlay", Host.share(true));
            assertNotSame(otherProcess.app, ShareSdk.getApplication());
        } finally {
            ProcessUtils.setInMainProcess(true);
        }

        new Host("GooglePlay", null);
        assertNull(ShareService.shareConfig);
    }

    /**
     * On the GooglePlay channel with strategy sys, the behind share goes straight to WhatsApp and
     * logs from behind. A new Host on the bsdkintl channel is then expected to refuse with 11003
     * and start nothing. That part reuses the first Host's activity.
     */
    @Test
    public void shareContentBehindSharesThroughTheChannelSdkOnlyOnTheToutiaoChannel() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        host.install("com.whatsapp");
        Activity activity = host.activity();

        host.service.shareContentBehind(activity, text(host, TTShareItemType.WHATSAPP, "sys"), false);

        assertEquals("com.whatsapp", host.startedIntent(activity).getPackage());
        assertEquals(10000, host.results.get(0).errorCode);
        assertTrue(Host.lastEvent("share_result").contains("\"from\":\"behind\""));

        Host other = new Host("bsdkintl", Host.share(true));
        other.service.shareContentBehind(activity, text(other, TTShareItemType.WHATSAPP, null), true);
        assertEquals(11003, other.results.get(0).errorCode);
        assertNull(other.startedIntent(activity));
        // This model has no event callback, so whatever it reports never reaches other.results,
        // which stays at the single 11003 entry.
        other.service.shareContentBehind(activity, new TTShareModel.Builder().setTitle("hello")
                .setIsOnlyShareText(true).setShareType(TTShareItemType.WHATSAPP).build(), true);
        assertEquals(1, other.results.size());
    }

    /**
     * Traces three cases. Login way email with no aweme name gives false. Setting the aweme name
     * gives true. Clearing the name but switching the login way to douyin gives true again.
     */
    @Test
    public void shareBehindEnableFollowsTheLoginWayAndAwemeName() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        GameSdkConfig.setLoginWay("email");
        GameSdkConfig.setAwemeName(null);
        assertFalse(host.service.shareBehindEnable());
        GameSdkConfig.setAwemeName("aweme");
        assertTrue(host.service.shareBehindEnable());
        GameSdkConfig.setAwemeName(null);
        GameSdkConfig.setLoginWay("douyin");
        assertTrue(host.service.shareBehindEnable());
    }

    @Test
    public void h5ShareDataKeepsItsFieldsAsAWebPage() throws Exception {
        // Built only for its init side effects, which set shareConfig for the mapper and the final
        // assertion.
        new Host("GooglePlay", Host.share(true));
        TTShareData data = new TTShareData();
        TTShareData.ShareContentModel content = new TTShareData.ShareContentModel();
        content.setShareContentType(TTShareContentType.H5);
        content.setShareType(TTShareItemType.LINE);
        content.setTitle("title");
        content.setDesc("desc");
        content.setWebPageUrl("https://game.example/page");
        content.setImageUrl("https://game.example/thumb.png");
        data.setShareContentModel(content);

        // H5 maps to WEB_PAGE, desc to text and the web page URL to the target URL, while the
        // image URL is kept as it is.
        ShareContent shareContent = ShareContentMapper.toShareContent(ShareContentMapper.toShareModelFromData(data), "direct");

        assertEquals(ShareContentType.WEB_PAGE, shareContent.getShareContentType());
        assertEquals("title", shareContent.getTitle());
        assertEquals("desc", shareContent.getText());
        assertEquals("https://game.example/page", shareContent.getTargetUrl());
        assertEquals("https://game.example/thumb.png", shareContent.getImageUrl());
        assertEquals("panel_1", ShareService.shareConfig.panelId);
    }

    /**
     * An H5-only Messenger share with no thumbnail URL is expected to stop with 10023 before any
     * intent starts, even with Messenger installed.
     */
    @Test
    public void h5MessengerShareWithoutThumbnailStopsWith10023() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        host.install("com.facebook.orca");
        Activity activity = host.activity();

        host.service.share(activity, new TTShareModel.Builder().setTitle("t").setLinkUrl("https://game.example")
                .setIsOnlyShareH5(true).setShareType(TTShareItemType.MESSENGER).setEventCallBack(host.callback).build());

        assertEquals(10023, host.results.get(0).errorCode);
        assertNull(host.startedIntent(activity));
    }
}
