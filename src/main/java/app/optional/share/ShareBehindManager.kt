package app.optional.share

import android.app.Activity

import com.bytedance.ttgame.module.share.api.entity.TTShareModel

import app.base.ShareRequest
import app.base.ShareSdk

/**
 * Shares a model with no panel, its events tagged "behind".
 */
class ShareBehindManager private constructor() {

    companion object {
        private val instance = ShareBehindManager()

        fun getInstance(): ShareBehindManager = instance
    }

    /**
     * originVersion true keeps the model's strategy; false shares through the channel's SDK.
     */
    fun shareContentBehind(activity: Activity, ttShareModel: TTShareModel, originVersion: Boolean) {
        // This changes the caller's model, so the "sdk" strategy stays on it after the share.
        if (!originVersion) {
            ttShareModel.shareStrategy = "sdk"
        }
        // The "behind" tag goes into the mapped content; panel, resource, request data and the two
        // flags copy over unchanged.
        val request = ShareRequest.Builder(activity)
            .setShareContent(ShareContentMapper.toShareContent(ttShareModel, "behind"))
            .setPanelId(ttShareModel.panelId)
            .setResourceId(ttShareModel.resourceId)
            .setRequestData(ttShareModel.requestData)
            .setDisableGetShareInfo(ttShareModel.isDisableGetShareInfo)
            .setForceUpdate(ttShareModel.isForceUpdate)
            .build()
        ShareSdk.share(request)
    }
}
