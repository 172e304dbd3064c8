/*
 * Runs the opposite way from ShareEventBridge: app-side share events are converted into TT share
 * API types and passed to a TTShareEventCallback. Share results are also logged as a share_result
 * event through SdkCoreData, tagged with the fromTag given at construction. That log is sent even
 * when the callback is null.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import app.base.ShareConstants;
import app.base.ShareContent;
import app.base.ShareDialogEventType;
import app.base.ShareDialogType;
import app.base.ShareDownloadStatus;
import app.base.ShareEventHandler;
import app.base.SharePermissionType;
import app.base.ShareResult;
import app.base.ShareTokenType;

import org.json.JSONObject;

public class ShareEventListener implements ShareEventHandler
{
    private TTShareEventCallback callback;
    /**
     * Written unchanged into the "from" field of every share_result log.
     */
    private String fromTag;

    public ShareEventListener(TTShareEventCallback callback, String fromTag)
    {
        this.callback = callback;
        this.fromTag = fromTag;
    }

    @Override
    public void handleShareResult(ShareResult shareResult)
    {
        if (callback != null) {
            // The channel is mapped by ShareItemTypeMapper.toShareItemType, and the error code,
            // detail code, message and extra bundle are copied across.
            TTShareResult ttShareResult = new TTShareResult(shareResult.errorCode, ShareItemTypeMapper.toShareItemType(shareResult.channelType));
            ttShareResult.detailErrorCode = shareResult.detailErrorCode;
            ttShareResult.errorMsg = shareResult.errorMsg;
            ttShareResult.extraBundle = shareResult.extraBundle;
            callback.onShareResultEvent(ttShareResult);
        }

        // Logging failures are printed and swallowed, so they never reach the caller.
        try {
            JSONObject jsonObject = new JSONObject();
            // status is 1 only when errorCode equals ShareConstants.SUCCESS and 0 otherwise, while
            // the raw code is kept in error_code. The channel string comes from the same mapping
            // used for the callback.
            jsonObject.put("status", shareResult.errorCode == ShareConstants.SUCCESS ? 1 : 0);
            jsonObject.put("error_code", shareResult.errorCode);
            jsonObject.put("channel", TTShareItemType.getChannel(ShareItemTypeMapper.toShareItemType(shareResult.channelType)));
            jsonObject.put("from", fromTag);
            SdkCoreData.getInstance().sendLog("share_result", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handlePermissionEvent(SharePermissionType event, ShareContent shareContent, String permission)
    {
        if (callback != null) {
            TTShareModel ttShareModel = ShareContentMapper.toTtShareModel(shareContent);
            callback.onPermissionGrantedEvent(ShareEventBridge.toPublicPermission(event), ttShareModel, permission);
        }
    }

    public void onShareDialogEvent(ShareDialogType dialogType, ShareDialogEventType eventType, ShareTokenType tokenType, ShareContent shareContent)
    {}

    @Override
    public void handleDownloadEvent(ShareDownloadStatus downloadStatus, String url, ShareContent shareContent)
    {
        if (callback != null) {
            TTShareModel ttShareModel = ShareContentMapper.toTtShareModel(shareContent);
            callback.onDownloadEvent(ShareEventBridge.toPublicDownloadStatus(downloadStatus), url, ttShareModel);
        }
    }
}
