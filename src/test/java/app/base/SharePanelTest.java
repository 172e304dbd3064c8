/*
 * Drives the share panel under Robolectric. Each test shows a panel made by panel(), finds and
 * clicks views in the latest dialog by their text, and then checks the launched intent, the logged
 * events and the order of callbacks recorded in calls. The helper wires every panel and item
 * callback to append a short line to calls, so one list captures the sequence in which the service
 * fires them. calls is an instance field, and JUnit makes a new instance for each test method, so
 * every test starts from an empty list.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.ttgame.module.share.Host;
import com.bytedance.ttgame.module.share.api.callback.TTPanelItemsCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.ITTPanelItem;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContentBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharePanelTest {
    private final List<String> calls = new ArrayList<>();

    private TTPanelContent panel(Host host, Activity activity) {
        // The title "local" and the text-only choice are what the tests later expect in EXTRA_TEXT
        // and in the "original local" entry. No panel id is set here.
        TTPanelContent content = new TTPanelContentBuilder(activity).withShareContent(new TTShareModel.Builder()
                .setTitle("local").setIsOnlyShareText(true).setEventCallBack(host.callback).build()).build();
        content.onPanelActionCallback = new OnTTPanelActionCallback() {
            @Override
            public void onPanelClick(ITTPanelItem item) {
                calls.add("click " + item.getTextStr());
            }

            @Override
            public void onPanelShow() {
                calls.add("show");
            }

            @Override
            public void onPanelDismiss(boolean selected) {
                calls.add("dismiss " + selected);
            }
        };
        content.panelItemsCallback = new TTPanelItemsCallback() {
            @Override
            public void resetPanelItemOriginalData(TTShareModel shareModel) {
                calls.add("original " + shareModel.getTitle());
            }

            @Override
            public void resetPanelItemServerData(TTShareModel shareModel) {
                calls.add("server " + shareModel.getTitle());
            }
        };
        return content;
    }

    /**
     * Walks the tree depth-first with a parent before its children, so found keeps tree order,
     * which the item-order assertion relies on.
     */
    private static List<View> views(View view, List<View> found) {
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Returns the first TextView whose text matches exactly; a Button is a TextView, so this also
     * finds "Cancel". It throws instead of returning null, so a missing view fails right at the
     * lookup.
     */
    private static View find(Dialog dialog, String text) {
        for (View view : views(dialog.findViewById(android.R.id.content), new ArrayList<>())) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no view " + text);
    }

    @Test
    public void panelListsTheInstalledChannelsAndAClickSharesToIt() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        // Only these two packages are installed on this Host, and the assertion below expects
        // exactly LINE and WhatsApp, in that order.
        host.install("jp.naver.line.android", "com.whatsapp");
        Activity activity = host.activity();

        host.service.showPanel(activity, panel(host, activity));

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> items = new ArrayList<>();
        for (View view : views(dialog.findViewById(android.R.id.content), new ArrayList<>())) {
            // Buttons are skipped so that Cancel is not counted as a channel item.
            if (view instanceof TextView && !(view instanceof Button)) {
                items.add(((TextView) view).getText().toString());
            }
        }
        assertEquals(List.of("LINE", "WhatsApp"), items);
        assertTrue(find(dialog, "Cancel") instanceof Button);

        find(dialog, "LINE").performClick();
        // Runs the tasks the click posted to the main looper, so the intent and the trailing
        // callbacks exist before the asserts.
        ShadowLooper.idleMainLooper();

        Intent intent = host.startedIntent(activity);
        assertEquals("jp.naver.line.android", intent.getPackage());
        assertEquals("local", intent.getStringExtra(Intent.EXTRA_TEXT));
        // The order matters: show, then the click, then the original-data reset with the local
        // title, then dismiss with true because an item was chosen.
        assertEquals(List.of("show", "click LINE", "original local", "dismiss true"), calls);
        assertEquals("{\"channel\":\"line\",\"from\":\"panel\"}", Host.lastEvent("click_share"));
    }

    @Test
    public void dismissingThePanelWithoutAChoiceLogsTheCancel() throws Exception {
        Host host = new Host("GooglePlay", Host.share(true));
        Activity activity = host.activity();

        host.service.showPanel(activity, panel(host, activity));
        find(ShadowDialog.getLatestDialog(), "Cancel").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("show", "dismiss false"), calls);
        assertEquals("{}", Host.lastEvent("cancel_share_panel"));
    }

    @Test
    public void shareInfoFromTheServerReachesTheSharedIntent() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer(ShareConstants.SHARE_INFO_PATH, "{\"data\":{\"title\":\"from server\"}}");
            Host host = new Host("GooglePlay", Host.share(true).put("host", server.url()));
            host.install("jp.naver.line.android");
            Activity activity = host.activity();
            // Saved so the wait below can tell when the panel's dialog, shown asynchronously, has
            // replaced it.
            Dialog before = ShadowDialog.getLatestDialog();

            host.service.showPanel(activity, panel(host, activity));
            Host.await(() -> ShadowDialog.getLatestDialog() != before);
            find(ShadowDialog.getLatestDialog(), "LINE").performClick();

            assertEquals("from server", host.startedIntent(activity).getStringExtra(Intent.EXTRA_TEXT));
            assertTrue(calls.contains("server from server"));
            // The request begins with panel_id panel_1 even though panel() sets no panel id, so
            // some id has been filled in before the request is sent.
            assertTrue(server.requests().get(0).startsWith(ShareConstants.SHARE_INFO_PATH + " {\"panel_id\":\"panel_1\""));
        }
    }
}
