/*
 * Fills a single TTPanelContent with the Activity, share model and panel id. build returns that
 * same instance on every call, so a setter called after build still changes the object already
 * handed out, and the callbacks are set on its public fields afterwards.
 */
package com.bytedance.ttgame.module.share.api.panel;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

public class TTPanelContentBuilder {
    private final TTPanelContent panelContent = new TTPanelContent();

    public TTPanelContentBuilder(Activity activity) {
        panelContent.activity = activity;
    }

    public TTPanelContentBuilder withShareContent(TTShareModel shareModel) {
        panelContent.shareContent = shareModel;
        return this;
    }

    public TTPanelContentBuilder withPanelId(String panelId) {
        panelContent.panelId = panelId;
        return this;
    }

    public TTPanelContent build() {
        return panelContent;
    }
}
