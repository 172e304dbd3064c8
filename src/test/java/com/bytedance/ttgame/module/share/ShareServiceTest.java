package com.bytedance.ttgame.module.share;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShareServiceTest {

    @Test
    public void onInitThenWhatsAppTextShareStartsItsIntent() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        host.install("com.whatsapp");
        Activity activity = host.activity();

        host.service.share(activity, new TTShareModel.Builder().setTitle("hello").setIsOnlyShareText(true)
                .setShareType(TTShareItemType.WHATSAPP).setEventCallBack(host.callback).build());

        Intent intent = host.startedIntent(activity);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals("hello", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(10000, host.results.get(0).errorCode);
        assertEquals(TTShareItemType.WHATSAPP, host.results.get(0).shareType);
    }
}
