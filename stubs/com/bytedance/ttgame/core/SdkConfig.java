package com.bytedance.ttgame.core;

import org.json.JSONObject;

/**
 * Stand-in for the host game SDK's config: the app id, the release channel and the raw JSON that
 * each module reads its own section from.
 */
public class SdkConfig {
    public String appId;
    public String channel;
    public JSONObject rawConfig = new JSONObject();
}
