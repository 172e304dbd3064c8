/*
 * Turns share events raised on the TT share API side into app-side types and passes them to a
 * ShareEventHandler. Share results, permission events and download events each have their payload
 * converted first. The static converters map the permission and download status enums in both
 * directions, and ShareEventListener uses the public-facing ones for the opposite path. With a
 * null handler the event methods do nothing.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import app.base.ShareChannelType;
import app.base.ShareContent;
import app.base.ShareDownloadStatus;
import app.base.ShareEventHandler;
import app.base.SharePermissionType;
import app.base.ShareResult;

/**
 * 主要用于事件回调接口的桥接
 */
public class ShareEventBridge implements TTShareEventCallback
{
    /**
     * May be null; each event method checks it before converting anything, so no conversion work
     * is done without a handler.
     */
    private ShareEventHandler listener;

    public ShareEventBridge(ShareEventHandler listener)
    {
        this.listener = listener;
    }

    @Override
    public void onShareResultEvent(TTShareResult result)
    {
        if (listener != null) {
            // The channel goes through its string form: TTShareItemType.getChannel turns the TT
            // item type into a channel string, and ShareChannelType.fromChannel reads that string
            // back into the app enum. Error message, transaction, detail code and extra bundle are
            // then copied field by field.
            ShareResult shareResult = new ShareResult(result.errorCode, ShareChannelType.fromChannel(TTShareItemType.getChannel(result.shareType)));
            shareResult.errorMsg = result.errorMsg;
            shareResult.transaction = result.transaction;
            shareResult.detailErrorCode = result.detailErrorCode;
            shareResult.extraBundle = result.extraBundle;
            listener.handleShareResult(shareResult);
        }
    }

    @Override
    public void onPermissionGrantedEvent(TTSharePermissionType eventType, TTShareModel shareModel, String permission)
    {
        if (listener != null) {
            ShareContent shareContent = ShareContentMapper.toShareContent(shareModel, "");
            // The permission type is converted with toInternalPermission, which throws if
            // eventType is null.
            listener.handlePermissionEvent(toInternalPermission(eventType), shareContent, permission);
        }
    }

    @Override
    public void onDownloadEvent(TTShareDownloadStatus status, String image_url, TTShareModel shareModel)
    {
        if (listener != null) {
            ShareContent shareContent = ShareContentMapper.toShareContent(shareModel, "");
            listener.handleDownloadEvent(toInternalDownloadStatus(status), image_url, shareContent);
        }
    }

    /**
     * Maps SHOW, DENIED and GRANTED to the constant of the same name. Any other constant gives
     * null, and a null argument throws NullPointerException from the switch.
     */
    public static SharePermissionType toInternalPermission(TTSharePermissionType permissionType)
    {
        SharePermissionType internalType = null;

        switch (permissionType) {
            case SHOW:
                internalType = SharePermissionType.SHOW;
                break;
            case DENIED:
                internalType = SharePermissionType.DENIED;
                break;
            case GRANTED:
                internalType = SharePermissionType.GRANTED;
                break;
        }

        return internalType;
    }

    /**
     * Reverse of toInternalPermission, with the same three cases and the same null results.
     * ShareEventListener uses it when passing permission events out to the TT callback.
     */
    public static TTSharePermissionType toPublicPermission(SharePermissionType permissionType)
    {
        TTSharePermissionType publicType = null;

        switch (permissionType) {
            case SHOW:
                publicType = TTSharePermissionType.SHOW;
                break;
            case DENIED:
                publicType = TTSharePermissionType.DENIED;
                break;
            case GRANTED:
                publicType = TTSharePermissionType.GRANTED;
                break;
        }

        return publicType;
    }

    /**
     * Maps START, SUCCESS, FAILED and CANCELED one to one into the TT enum, giving null for any
     * other value. ShareEventListener uses it for outgoing download events.
     */
    public static TTShareDownloadStatus toPublicDownloadStatus(ShareDownloadStatus status)
    {
        TTShareDownloadStatus publicStatus = null;

        switch (status) {
            case START:
                publicStatus = TTShareDownloadStatus.START;
                break;
            case SUCCESS:
                publicStatus = TTShareDownloadStatus.SUCCESS;
                break;
            case FAILED:
                publicStatus = TTShareDownloadStatus.FAILED;
                break;
            case CANCELED:
                publicStatus = TTShareDownloadStatus.CANCELED;
                break;
        }

        return publicStatus;
    }

    /**
     * Inverse of toPublicDownloadStatus over the same four statuses, used by onDownloadEvent. The
     * argument must be non-null, or the switch throws.
     */
    public static ShareDownloadStatus toInternalDownloadStatus(TTShareDownloadStatus status)
    {
        ShareDownloadStatus internalStatus = null;

        switch (status) {
            case START:
                internalStatus = ShareDownloadStatus.START;
                break;
            case SUCCESS:
                internalStatus = ShareDownloadStatus.SUCCESS;
                break;
            case FAILED:
                internalStatus = ShareDownloadStatus.FAILED;
                break;
            case CANCELED:
                internalStatus = ShareDownloadStatus.CANCELED;
                break;
        }

        return internalStatus;
    }
}
