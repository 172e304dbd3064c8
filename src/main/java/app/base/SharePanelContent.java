/*
 * Carries the inputs of ShareSdk.showPanel in package-private fields, which SharePanel and
 * ShareSdk read directly. panelId, resourceId and requestData form both the share-info request
 * body and its cache key. The Builder takes the activity that hosts the dialog; every other field
 * defaults to null or false.
 */
package app.base;

import android.app.Activity;

import org.json.JSONObject;

/**
 * What a share panel shows and shares, and who hears of its events.
 */
public class SharePanelContent {
    Activity activity;
    /**
     * Passed to the cancel Button's setText as it is.
     */
    String cancelText;
    ShareContent shareContent;
    String panelId;
    String resourceId;
    JSONObject requestData;
    /**
     * True skips the share-info request, so SharePanel gets serverDataApplied false and calls
     * resetOriginalData on a click.
     */
    boolean disableGetShareInfo;
    PanelActionHandler panelActionHandler;
    PanelItemsHandler panelItemsHandler;

    public static class Builder {
        private final SharePanelContent panelContent = new SharePanelContent();

        public Builder(Activity activity) {
            panelContent.activity = activity;
        }

        public Builder setCancelText(String cancelText) {
            panelContent.cancelText = cancelText;
            return this;
        }

        public Builder setShareContent(ShareContent shareContent) {
            panelContent.shareContent = shareContent;
            return this;
        }

        public Builder setPanelId(String panelId) {
            panelContent.panelId = panelId;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            panelContent.resourceId = resourceId;
            return this;
        }

        public Builder setRequestData(JSONObject requestData) {
            panelContent.requestData = requestData;
            return this;
        }

        public Builder setDisableGetShareInfo(boolean disableGetShareInfo) {
            panelContent.disableGetShareInfo = disableGetShareInfo;
            return this;
        }

        public Builder setPanelActionCallback(PanelActionHandler panelActionHandler) {
            panelContent.panelActionHandler = panelActionHandler;
            return this;
        }

        public Builder setPanelItemsCallback(PanelItemsHandler panelItemsHandler) {
            panelContent.panelItemsHandler = panelItemsHandler;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy.
         */
        public SharePanelContent build() {
            return panelContent;
        }
    }
}
