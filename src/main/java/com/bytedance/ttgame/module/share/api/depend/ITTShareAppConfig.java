/*
 * Host app details for sharing: device and app ids, extra config, opening pages.
 */
package com.bytedance.ttgame.module.share.api.depend;

import android.content.Context;

import org.json.JSONObject;

public interface ITTShareAppConfig {

    void openPage(Context context, String url);

    String getDeviceId();

    String getAppId();

    JSONObject getExtraConfig();
}
