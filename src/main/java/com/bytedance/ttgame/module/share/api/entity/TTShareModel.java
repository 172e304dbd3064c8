/*
 * Describes one share: its images, URLs, text and video, the content type, Douyin extras, the
 * channel, and ids and flags such as resourceId and forceUpdate. It is put together through the
 * nested Builder, whose setters write straight into one private instance and return the Builder
 * for chaining, and build hands that instance back. Most fields have only a getter. Strategy,
 * panel id and the disable flag also have setters on the model itself. The content type is
 * resolved at read time from two fields: the explicit type and the only-share choice.
 */
package com.bytedance.ttgame.module.share.api.entity;

import android.graphics.Bitmap;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A share as the game builds it. The thumbnail URL and the image URL are one value, and so are the
 * link URL and the target URL.
 */
public class TTShareModel {
    private Bitmap image;
    private String hiddenImageUrl;
    private String imageUrl;
    private String qrcodeImageUrl;
    private String targetUrl;
    private String title;
    private String text;
    private String videoUrl;
    private TTShareContentType shareContentType;
    /**
     * Written only by the setIsOnlyShare* methods, and read only as the fallback in
     * getShareContentType.
     */
    private TTShareContentType onlyShareContentType;
    private String extraParams;
    private ArrayList<String> hashTag;
    private TTDYMicroAppInfo dyMicroAppInfo;
    private TTDYAnchorAppInfo dyAnchorAppInfo;
    private TTShareItemType shareType;
    private String shareStrategy;
    private TTShareEventCallback eventCallBack;
    private String panelId;
    private String resourceId;
    private JSONObject requestData;
    /**
     * Builder has no setter for this flag, so it defaults to false and changes only through
     * setIsDisableGetShareInfo on the built model.
     */
    private boolean disableGetShareInfo;
    private boolean forceUpdate;

    public Bitmap getImage() {
        return image;
    }

    public String getHiddenImageUrl() {
        return hiddenImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return imageUrl;
    }

    public String getQrcodeImageUrl() {
        return qrcodeImageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * The type that was set, else the one that setIsOnlyShareText/Video/H5/Image named, else ALL.
     */
    public TTShareContentType getShareContentType() {
        // An explicit type wins over an only-share choice: setShareContentType(TEXT_IMAGE) with
        // setIsOnlyShareVideo(true) reads TEXT_IMAGE. With neither call the result is ALL, so this
        // never returns null.
        if (shareContentType != null) {
            return shareContentType;
        }
        return onlyShareContentType != null ? onlyShareContentType : TTShareContentType.ALL;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public ArrayList<String> getHashTag() {
        return hashTag;
    }

    public TTDYMicroAppInfo getDyMicroAppInfo() {
        return dyMicroAppInfo;
    }

    public TTDYAnchorAppInfo getDyAnchorAppInfo() {
        return dyAnchorAppInfo;
    }

    public TTShareItemType getShareType() {
        return shareType;
    }

    public String getShareStrategy() {
        return shareStrategy;
    }

    public void setShareStrategy(String shareStrategy) {
        this.shareStrategy = shareStrategy;
    }

    public TTShareEventCallback getEventCallBack() {
        return eventCallBack;
    }

    public String getPanelId() {
        return panelId;
    }

    public void setPanelId(String panelId) {
        this.panelId = panelId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public JSONObject getRequestData() {
        return requestData;
    }

    public boolean isDisableGetShareInfo() {
        return disableGetShareInfo;
    }

    public void setIsDisableGetShareInfo(boolean disableGetShareInfo) {
        this.disableGetShareInfo = disableGetShareInfo;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public static class Builder {
        /**
         * Every setter writes into this one instance, and build returns that same object on each
         * call. A Builder therefore cannot make a second, independent model, and a setter called
         * after build changes the model already handed out.
         */
        private final TTShareModel model = new TTShareModel();

        public Builder setImage(Bitmap image) {
            model.image = image;
            return this;
        }

        public Builder setHiddenImageUrl(String hiddenImageUrl) {
            model.hiddenImageUrl = hiddenImageUrl;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            model.imageUrl = imageUrl;
            return this;
        }

        /**
         * Writes the same field as setImageUrl, so whichever of the two runs last decides both
         * getImageUrl and getThumbnailUrl. For example, setImageUrl("a.png").setThumbnailUrl("")
         * leaves both empty.
         */
        public Builder setThumbnailUrl(String thumbnailUrl) {
            model.imageUrl = thumbnailUrl;
            return this;
        }

        public Builder setQrcodeImageUrl(String qrcodeImageUrl) {
            model.qrcodeImageUrl = qrcodeImageUrl;
            return this;
        }

        /**
         * The only way to set targetUrl, which getTargetUrl returns under its other name.
         */
        public Builder setLinkUrl(String linkUrl) {
            model.targetUrl = linkUrl;
            return this;
        }

        public Builder setTitle(String title) {
            model.title = title;
            return this;
        }

        public Builder setText(String text) {
            model.text = text;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            model.videoUrl = videoUrl;
            return this;
        }

        public Builder setShareContentType(TTShareContentType shareContentType) {
            model.shareContentType = shareContentType;
            return this;
        }

        public Builder setIsOnlyShareText(boolean only) {
            return setOnly(only, TTShareContentType.TEXT);
        }

        public Builder setIsOnlyShareVideo(boolean only) {
            return setOnly(only, TTShareContentType.VIDEO);
        }

        public Builder setIsOnlyShareH5(boolean only) {
            return setOnly(only, TTShareContentType.H5);
        }

        public Builder setIsOnlyShareImage(boolean only) {
            return setOnly(only, TTShareContentType.IMAGE);
        }

        /**
         * A false flag does nothing rather than reset:
         * setIsOnlyShareText(true).setIsOnlyShareImage(false) still reads TEXT. Two true calls
         * keep the later type, so setIsOnlyShareText(true).setIsOnlyShareImage(true) reads IMAGE.
         */
        private Builder setOnly(boolean only, TTShareContentType type) {
            if (only) {
                model.onlyShareContentType = type;
            }
            return this;
        }

        public Builder setExtraParams(String extraParams) {
            model.extraParams = extraParams;
            return this;
        }

        /**
         * Keeps the caller's list itself, so tags added to it later show through getHashTag.
         */
        public Builder setHashTag(ArrayList<String> hashTag) {
            model.hashTag = hashTag;
            return this;
        }

        public Builder setTTDYMicroAppInfo(TTDYMicroAppInfo dyMicroAppInfo) {
            model.dyMicroAppInfo = dyMicroAppInfo;
            return this;
        }

        public Builder setTTDYAnchorAppInfo(TTDYAnchorAppInfo dyAnchorAppInfo) {
            model.dyAnchorAppInfo = dyAnchorAppInfo;
            return this;
        }

        public Builder setShareType(TTShareItemType shareType) {
            model.shareType = shareType;
            return this;
        }

        public Builder setShareStrategy(String shareStrategy) {
            model.shareStrategy = shareStrategy;
            return this;
        }

        public Builder setEventCallBack(TTShareEventCallback eventCallBack) {
            model.eventCallBack = eventCallBack;
            return this;
        }

        public Builder setPanelId(String panelId) {
            model.panelId = panelId;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            model.resourceId = resourceId;
            return this;
        }

        public Builder setRequestData(JSONObject requestData) {
            model.requestData = requestData;
            return this;
        }

        /**
         * Left false when never called.
         */
        public Builder setForceUpdate(boolean forceUpdate) {
            model.forceUpdate = forceUpdate;
            return this;
        }

        public TTShareModel build() {
            return model;
        }
    }
}
