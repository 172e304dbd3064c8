package com.bytedance.ug.sdk.deeplink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor;
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the deep-link SDK. It keeps the ability that init gets and does each call's work
 * through it: links from an intent or the clipboard go to the app-link and clipboard callbacks,
 * and invitation-code and fission checks post to the fission URL through INetwork, on IExecutor,
 * handing the server's answer to the fission callback. A call before init does nothing.
 */
public class DeepLinkApi {
    public static final String PATH_INVITATION_CODE = "/fission/invitation_code";
    public static final String PATH_CHECK_FISSION = "/fission/check";
    public static final String PARAM_INVITATION_CODE = "invitation_code";

    private static DeepLinkDependAbility ability;

    public static void init(DeepLinkDependAbility dependAbility) {
        ability = dependAbility;
    }

    public static void doAttribution() {
        doAttribution(null);
    }

    /**
     * Reports the attribution event, with the link on the clipboard if there is one.
     */
    public static void doAttribution(ClipData clipData) {
        if (ability == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("clipboard_link", findLink(clipboardText(clipData)));
        } catch (Exception e) {
            ability.depend.logE("DeepLinkApi", "attribution", e);
        }
        ability.depend.onEvent("deeplink_attribution", properties);
    }

    public static void obtainInvitationCode(String token) {
        fission(PATH_INVITATION_CODE, token, null, true);
    }

    public static void checkFission(String token) {
        checkFission(token, null);
    }

    public static void checkFission(String token, String invitationCode) {
        fission(PATH_CHECK_FISSION, token, invitationCode, false);
    }

    /**
     * The URL with the invitation code added as a query parameter.
     */
    public static String processUrl(String url, String invitationCode, Object extra) {
        if (ability == null || url == null || invitationCode == null) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(PARAM_INVITATION_CODE, invitationCode).build().toString();
    }

    public static void checkScheme() {
        checkScheme(null);
    }

    public static void checkScheme(ClipData clipData) {
        checkClipboard(clipData, true);
    }

    public static void onActivated(ClipData clipData) {
        if (ability != null && ability.autoCheck) {
            checkClipboard(clipData, false);
        }
    }

    /**
     * Hands the intent's link to the app-link callback when its scheme or host is the app's.
     */
    public static void parseNewIntent(Intent intent) {
        if (ability == null || intent == null || intent.getData() == null) {
            return;
        }
        Uri uri = intent.getData();
        if (isAppLink(uri) && ability.callBackForAppLink != null) {
            ability.callBackForAppLink.dealWithSchema(uri.toString());
        }
    }

    private static void checkClipboard(ClipData clipData, boolean allowJump) {
        if (ability == null) {
            return;
        }
        String link = findLink(clipboardText(clipData));
        if (link == null) {
            return;
        }
        ability.depend.dealWithClipboard(link);
        if (ability.callBackForCheckClipboard != null) {
            ability.callBackForCheckClipboard.dealWithClipboard(link, allowJump);
        }
    }

    private static String clipboardText(ClipData clipData) {
        if (clipData == null) {
            ClipboardManager clipboard = (ClipboardManager) ability.application.getSystemService(Context.CLIPBOARD_SERVICE);
            clipData = clipboard.getPrimaryClip();
        }
        if (clipData == null || clipData.getItemCount() == 0 || clipData.getItemAt(0).getText() == null) {
            return null;
        }
        return clipData.getItemAt(0).getText().toString();
    }

    private static String findLink(String text) {
        if (text == null) {
            return null;
        }
        for (String word : text.split("\\s+")) {
            if (word.contains(":") && isAppLink(Uri.parse(word))) {
                return word;
            }
        }
        return null;
    }

    private static boolean isAppLink(Uri uri) {
        List<String> schemes = ability.depend.getSchemeList();
        List<String> hosts = ability.callBackForAppLink == null ? null : ability.callBackForAppLink.getHostList();
        return (schemes != null && schemes.contains(uri.getScheme()))
                || (hosts != null && hosts.contains(uri.getHost()));
    }

    private static void fission(String path, String token, String invitationCode, boolean forInvitationCode) {
        if (ability == null || ability.callbackForFission == null) {
            return;
        }
        INetwork network = ability.getService(INetwork.class);
        ability.getService(IExecutor.class).execute(() -> {
            String answer = null;
            String error = null;
            try {
                JSONObject body = new JSONObject();
                body.put("token", token);
                body.put(PARAM_INVITATION_CODE, invitationCode);
                answer = network.post(ability.callbackForFission.getRequestBaseUrlForFission() + path, new HashMap<>(),
                        body.toString().getBytes(StandardCharsets.UTF_8), false, "application/json", true);
            } catch (Exception e) {
                error = e.toString();
            }
            boolean success = answer != null;
            if (forInvitationCode) {
                ability.callbackForFission.onResultForInvitationCode(success, error, answer);
            } else {
                ability.callbackForFission.onResultForCheckFission(success, error, answer);
            }
        });
    }
}
