/*
 * Carries what a share panel needs as public fields: the Activity, share model, panel and resource
 * ids, request data and two callbacks. TTPanelContentBuilder fills only some of them, and the rest
 * are assigned directly.
 */
package com.bytedance.ttgame.module.share.api.panel;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.callback.TTPanelItemsCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

import org.json.JSONObject;

/**
 * What a share panel shows and shares.
 */
public class TTPanelContent {
    public Activity activity;
    public TTShareModel shareContent;
    public String panelId;
    public String resourceId;
    public JSONObject data;
    public boolean disableGetShareInfo;
    public OnTTPanelActionCallback onPanelActionCallback;
    public TTPanelItemsCallback panelItemsCallback;
}
