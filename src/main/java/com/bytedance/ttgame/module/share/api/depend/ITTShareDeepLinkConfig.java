/*
 * Game-supplied deep-link settings: an auto-check flag, a scheme list, a delay in milliseconds,
 * callbacks for app links, clipboard checks and fission, and hooks for clipboard text and custom
 * link data.
 */
package com.bytedance.ttgame.module.share.api.depend;

import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.CallBackForCheckClipboard;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;

import java.util.List;

import org.json.JSONObject;

/**
 * The game's deep-link settings and callbacks.
 */
public interface ITTShareDeepLinkConfig {

    boolean getAutoCheck();

    CallBackForAppLink getCallBackForAppLink();

    CallBackForCheckClipboard getCallBackForCheckClipboard();

    CallbackForFission getCallbackForFission();

    List<String> getSchemeList();

    boolean dealWithClipboard(String text);

    boolean processCustomParameter(JSONObject zlinkData);

    long delayMillis();
}
