/*
 * Checks the deep-link side of the share service. setUp registers a config whose callbacks record
 * into calls, with the scheme list mygame, the app-link host game.example and a fission base URL
 * read from the fissionUrl field. The tests feed intents, URLs and tokens to host.service and
 * compare calls, return values and server requests. getRequestBaseUrlForFission returns the
 * field's current value, so assigning fissionUrl after setUp changes where later invitation
 * requests go, as the last test relies on.
 */
package app.optional.share;

import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.module.share.Host;
import com.bytedance.ttgame.module.share.api.depend.ITTShareDeepLinkConfig;
import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.CallBackForCheckClipboard;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private final List<String> calls = new ArrayList<>();
    private String fissionUrl;
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host("GooglePlay", Host.share(true));
        host.service.initShareDeepLinkConfig(host.app, new ITTShareDeepLinkConfig() {
            @Override
            public boolean getAutoCheck() {
                return false;
            }

            @Override
            public CallBackForAppLink getCallBackForAppLink() {
                return new CallBackForAppLink() {
                    @Override
                    public boolean dealWithSchema(String schema) {
                        calls.add("app link " + schema);
                        return true;
                    }

                    @Override
                    public List<String> getHostList() {
                        return List.of("game.example");
                    }
                };
            }

            @Override
            public CallBackForCheckClipboard getCallBackForCheckClipboard() {
                return null;
            }

            @Override
            public CallbackForFission getCallbackForFission() {
                return new CallbackForFission() {
                    @Override
                    public List<String> getDefaultTokenRegex() {
                        return null;
                    }

                    @Override
                    public String getRequestBaseUrlForFission() {
                        return fissionUrl;
                    }

                    @Override
                    public String getAccessToken() {
                        return null;
                    }

                    @Override
                    public void onResultForInvitationCode(boolean isSuccess, String errorTips, String data) {
                        calls.add("invitation " + isSuccess + " " + data);
                    }

                    @Override
                    public void onResultForCheckFission(boolean isSuccess, String errorTips, String data) {
                    }
                };
            }

            @Override
            public List<String> getSchemeList() {
                // Only links with this scheme should reach dealWithSchema, which the othergame
                // link in the first test checks.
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
        });
    }

    @Test
    public void parseNewIntentHandsOnlyTheGamesLinksToTheAppLinkCallback() {
        host.service.parseNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("mygame://invite?from=1")));
        // A scheme outside getSchemeList must reach no callback, so calls holds only the first
        // link.
        host.service.parseNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("othergame://invite")));

        assertEquals(List.of("app link mygame://invite?from=1"), calls);
    }

    @Test
    public void processUrlAddsTheInvitationCode() {
        // The code is added as a query parameter named by DeepLinkApi.PARAM_INVITATION_CODE; since
        // the URL has no query yet, it is joined with "?".
        assertEquals("https://game.example/join?" + DeepLinkApi.PARAM_INVITATION_CODE + "=C0DE",
                host.service.processUrl("https://game.example/join", "C0DE", null));
    }

    @Test
    public void obtainInvitationCodeGivesTheServersAnswerOrFalse() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer(DeepLinkApi.PATH_INVITATION_CODE, "{\"code\":\"C0DE\"}");
            fissionUrl = server.url();
            host.service.obtainInvitationCode("token_1");
            Host.await(() -> !calls.isEmpty());
            // The token appears in the recorded request as a JSON field.
            assertTrue(server.requests().get(0).contains("\"token\":\"token_1\""));
        }
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there.
        // The second request therefore fails to connect, and the callback gets false with null
        // data.
        try (ServerSocket socket = new ServerSocket(0)) {
            fissionUrl = "http://127.0.0.1:" + socket.getLocalPort();
        }
        host.service.obtainInvitationCode("token_2");
        Host.await(() -> calls.size() > 1);

        // The success callback carries the server's raw body as data, and the failure callback
        // carries null.
        assertEquals(List.of("invitation true {\"code\":\"C0DE\"}", "invitation false null"), calls);
    }
}
