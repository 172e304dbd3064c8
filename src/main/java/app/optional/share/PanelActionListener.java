/*
 * Receives share-panel actions from the app-side panel, hands them on to the TT share API's
 * OnTTPanelActionCallback, and sends analytics logs through SdkCoreData. Clicks and dismissals are
 * logged even when no callback was given. A DOUYIN click also changes the TTShareModel held here.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import app.base.PanelActionHandler;
import app.base.PanelItem;
import app.base.ShareChannelType;
import app.base.ShareContent;
import app.base.ShareResultCallback;

import org.json.JSONObject;

public class PanelActionListener implements PanelActionHandler
{
    private OnTTPanelActionCallback callback = null;
    private TTShareModel shareModel = null;

    public PanelActionListener(OnTTPanelActionCallback callback, TTShareModel shareModel)
    {
        this.callback = callback;
        this.shareModel = shareModel;
    }

    @Override
    public void onPanelItemClick(PanelItem item)
    {
        if (callback != null) {
            callback.onPanelClick(new PanelItemAdapter(item));
        }

        // For a DOUYIN item the held share model is switched to the "sdk" share strategy. This
        // runs after the callback has seen the click, and item must be non-null here because
        // getItemType is called on it without a check.
        if (item.getItemType() == ShareChannelType.DOUYIN) {
            if (shareModel != null) {
                shareModel.setShareStrategy("sdk");
            }
        }

        // Logging is wrapped so that a JSON or logging failure is printed and never stops the
        // click handling.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel", ShareChannelType.getChannel(item.getItemType()));
            jsonObject.put("from", "panel");
            SdkCoreData.getInstance().sendLog("click_share", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for every item and never uses its arguments.
     */
    @Override
    public boolean interceptPanelItem(PanelItem item, ShareContent shareContent, ShareResultCallback iResultListener)
    {
        return false;
    }

    @Override
    public void notifyPanelShow()
    {
        if (callback != null) {
            callback.onPanelShow();
        }
    }

    @Override
    public void notifyPanelDismiss(boolean selected)
    {
        if (callback != null) {
            callback.onPanelDismiss(selected);
        }
        // Logged on every dismissal, whether or not an item was selected.
        SdkCoreData.getInstance().sendLog("cancel_share_panel", new JSONObject());
    }
}
