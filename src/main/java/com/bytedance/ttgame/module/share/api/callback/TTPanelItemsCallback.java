package com.bytedance.ttgame.module.share.api.callback;

import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * Lets the game edit the model of a clicked panel item, before (original) or after (server) the
 * share info from the server was applied.
 */
public interface TTPanelItemsCallback {

    /**
     * Both receive the model itself to edit in place; they return nothing.
     */
    void resetPanelItemOriginalData(TTShareModel shareModel);

    void resetPanelItemServerData(TTShareModel shareModel);
}
