/*
 * Builds and shows the share dialog, then turns a click into a share. show collects the unfiltered
 * providers from ShareSdk.init into one row and lets the items handler edit the rows. It then adds
 * a TextView for each item and a cancel button. A click marks the panel as selected, dismisses it,
 * resets the content through the items handler, sets the channel, and shares unless the action
 * handler takes the share over. The selected flag is how notifyPanelDismiss tells a pick from a
 * cancel.
 */
package app.base;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The share panel: a dialog with one item for each channel provider that is not filtered, and a
 * cancel button. A click shares the content to the item's channel.
 */
public class SharePanel {
    private final SharePanelContent panelContent;
    private final boolean serverDataApplied;
    private Dialog dialog;
    /**
     * Set before dismiss in onItemClick, so the dismiss listener reports true for a pick and false
     * for cancel or back.
     */
    private boolean selected;

    SharePanel(SharePanelContent panelContent, boolean serverDataApplied) {
        this.panelContent = panelContent;
        this.serverDataApplied = serverDataApplied;
    }

    void show() {
        List<PanelItem> items = new ArrayList<>();
        for (Map.Entry<ShareChannelType, ShareChannelProvider> entry : ShareSdk.getChannelProviders().entrySet()) {
            if (!entry.getValue().needFiltered()) {
                items.add(new PanelItem(entry.getValue().getChannelName(), entry.getValue().getChannelIcon(), entry.getKey()));
            }
        }
        List<List<PanelItem>> rows = new ArrayList<>();
        // Starts as a single row holding all items; onPanelRowsReady gets this mutable list and
        // may regroup or empty it before the views are built.
        rows.add(items);
        if (panelContent.panelItemsHandler != null) {
            panelContent.panelItemsHandler.onPanelRowsReady(this, rows);
        }

        dialog = new Dialog(panelContent.activity);
        LinearLayout layout = new LinearLayout(panelContent.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (List<PanelItem> row : rows) {
            LinearLayout rowLayout = new LinearLayout(panelContent.activity);
            for (PanelItem item : row) {
                TextView itemView = new TextView(panelContent.activity);
                itemView.setText(item.getTextStr());
                // Puts the icon above the label; a 0 id shows no drawable.
                itemView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconId(), 0, 0);
                itemView.setOnClickListener(view -> onItemClick(item));
                rowLayout.addView(itemView);
            }
            layout.addView(rowLayout);
        }
        Button cancel = new Button(panelContent.activity);
        cancel.setText(panelContent.cancelText);
        cancel.setOnClickListener(view -> dialog.dismiss());
        layout.addView(cancel);
        dialog.setContentView(layout);
        // Fires on cancel and on an item click alike, so notifyPanelDismiss runs on each
        // dismissal, with the selected flag.
        dialog.setOnDismissListener(d -> {
            if (panelContent.panelActionHandler != null) {
                panelContent.panelActionHandler.notifyPanelDismiss(selected);
            }
        });
        dialog.show();
        if (panelContent.panelActionHandler != null) {
            panelContent.panelActionHandler.notifyPanelShow();
        }
    }

    private void onItemClick(PanelItem item) {
        // Must come before dismiss, because the dismiss listener reads this flag.
        selected = true;
        dialog.dismiss();
        ShareContent shareContent = panelContent.shareContent;
        PanelActionHandler actionHandler = panelContent.panelActionHandler;
        if (actionHandler != null) {
            actionHandler.onPanelItemClick(item);
        }
        if (panelContent.panelItemsHandler != null) {
            // Picks the reset by whether applyShareInfo applied server data when the panel was
            // opened.
            if (serverDataApplied) {
                panelContent.panelItemsHandler.resetServerData(shareContent);
            } else {
                panelContent.panelItemsHandler.resetOriginalData(shareContent);
            }
        }
        shareContent.setChannel(item.getItemType());
        // A true return skips the panel's own share. The handler's result then goes through
        // deliverResult to the content's event handler and the monitor.
        if (actionHandler == null || !actionHandler.interceptPanelItem(item, shareContent,
                result -> ShareSdk.deliverResult(result, shareContent))) {
            ShareSdk.shareContent(panelContent.activity, shareContent);
        }
    }
}
