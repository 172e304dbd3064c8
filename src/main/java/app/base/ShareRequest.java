/*
 * Carries the inputs of ShareSdk.share for one share without a panel, in package-private fields
 * that ShareSdk reads directly. The Builder takes the activity that shares run in; every other
 * field defaults to null or false.
 */
package app.base;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;

/**
 * One share without a panel: the content, where it runs, its share-info request and interceptor.
 */
public class ShareRequest {
    Activity activity;
    ShareContent shareContent;
    String panelId;
    String resourceId;
    JSONObject requestData;
    boolean disableGetShareInfo;
    /**
     * True bypasses the share-info cache in applyShareInfo and always asks the server; showPanel
     * always passes false instead.
     */
    boolean forceUpdate;
    List<PanelItem> panelItems;
    /**
     * Null means no interception: ShareSdk.share applies the share info and then shares directly.
     */
    ShareInterceptor interceptor;

    public static class Builder {
        private final ShareRequest request = new ShareRequest();

        public Builder(Activity activity) {
            request.activity = activity;
        }

        public Builder setShareContent(ShareContent shareContent) {
            request.shareContent = shareContent;
            return this;
        }

        public Builder setPanelId(String panelId) {
            request.panelId = panelId;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            request.resourceId = resourceId;
            return this;
        }

        public Builder setRequestData(JSONObject requestData) {
            request.requestData = requestData;
            return this;
        }

        public Builder setDisableGetShareInfo(boolean disableGetShareInfo) {
            request.disableGetShareInfo = disableGetShareInfo;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            request.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setPanelItems(List<PanelItem> panelItems) {
            request.panelItems = panelItems;
            return this;
        }

        public Builder setInterceptor(ShareInterceptor interceptor) {
            request.interceptor = interceptor;
            return this;
        }

        /**
         * Returns the builder's own instance, so setter calls made after build still change the
         * request.
         */
        public ShareRequest build() {
            return request;
        }
    }
}
