/*
 * Lets a TT share API TTPanelItemsCallback rework panel data held in an app-side ShareContent.
 * Each reset converts the content to a TTShareModel and hands that model to the callback. It then
 * copies the model back into the same ShareContent, so the callback's edits show up in the
 * caller's object.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.TTPanelItemsCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

import app.base.PanelItem;
import app.base.PanelItemsHandler;
import app.base.ShareContent;
import app.base.SharePanel;

import java.util.List;

public class PanelItemsListener implements PanelItemsHandler
{
    private TTPanelItemsCallback callback;

    public PanelItemsListener(TTPanelItemsCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onPanelRowsReady(SharePanel panel, List<List<PanelItem>> list)
    {
    }

    @Override
    public void resetOriginalData(ShareContent shareContent)
    {
        if (callback != null) {
            TTShareModel ttShareModel = ShareContentMapper.toTtShareModel(shareContent);
            callback.resetPanelItemOriginalData(ttShareModel);
            // The copy back must follow the callback; done before it, the callback's edits would
            // be lost. With no callback the content is left untouched.
            ShareContentMapper.fillShareContent(ttShareModel, shareContent);
        }
    }

    @Override
    public void resetServerData(ShareContent shareContent)
    {
        if (callback != null) {
            TTShareModel ttShareModel = ShareContentMapper.toTtShareModel(shareContent);
            callback.resetPanelItemServerData(ttShareModel);
            ShareContentMapper.fillShareContent(ttShareModel, shareContent);
        }
    }
}
