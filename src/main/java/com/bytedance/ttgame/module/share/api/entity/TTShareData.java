/*
 * Holds a share request as plain mutable data, with no checks and no defaults. The outer object
 * says where and how the share runs: the Activity, panel id, strategy string and event callback. A
 * nested ShareContentModel says what is shared and to which channel, and Douyin extras sit one
 * level deeper in a ShareDouYinExtendModel reached from that content model. Every setter stores
 * the reference it is given and every getter returns it unchanged. So each field reads null until
 * it is set, and a caller's later change to a passed list or object shows through.
 */
package com.bytedance.ttgame.module.share.api.entity;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import java.util.ArrayList;

/**
 * A share as the game describes it: where it runs, how, and what it shares.
 */
public class TTShareData {
    private Activity activity;
    private String panelId;
    private String shareStrategy;
    private TTShareEventCallback eventCallBack;
    /**
     * Null until set, because nothing here builds a content model from the outer fields.
     */
    private ShareContentModel shareContentModel;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getPanelId() {
        return panelId;
    }

    public void setPanelId(String panelId) {
        this.panelId = panelId;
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

    public void setEventCallBack(TTShareEventCallback eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    public ShareContentModel getShareContentModel() {
        return shareContentModel;
    }

    public void setShareContentModel(ShareContentModel shareContentModel) {
        this.shareContentModel = shareContentModel;
    }

    /**
     * What is shared, and to which channel.
     */
    public static class ShareContentModel {
        /**
         * The content kind and the channel are two separate fields. Unlike
         * TTShareModel.getShareContentType, the getter here has no fallback to ALL, so an unset
         * type reads null.
         */
        private TTShareContentType shareContentType;
        private TTShareItemType shareType;
        private String title;
        private String desc;
        /**
         * webPageUrl, imageUrl and videoUrl are independent fields, none derived from another,
         * unlike TTShareModel, where the thumbnail and image URL share one field.
         */
        private String webPageUrl;
        private String imageUrl;
        private String videoUrl;
        /**
         * Stays null unless a caller sets it, since no other field fills it in.
         */
        private ShareDouYinExtendModel shareDouYinExtendModel;

        public TTShareContentType getShareContentType() {
            return shareContentType;
        }

        public void setShareContentType(TTShareContentType shareContentType) {
            this.shareContentType = shareContentType;
        }

        public TTShareItemType getShareType() {
            return shareType;
        }

        public void setShareType(TTShareItemType shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public ShareDouYinExtendModel getShareDouYinExtendModel() {
            return shareDouYinExtendModel;
        }

        public void setShareDouYinExtendModel(ShareDouYinExtendModel shareDouYinExtendModel) {
            this.shareDouYinExtendModel = shareDouYinExtendModel;
        }
    }

    /**
     * What a Douyin video share adds: hash tags, and the micro and anchor apps.
     */
    public static class ShareDouYinExtendModel {
        /**
         * The caller's own list is kept, not a copy, so tags added to it after setHashTag show up
         * in getHashTag.
         */
        private ArrayList<String> hashTag;
        private TTDYMicroAppInfo dyMicroAppInfo;
        private TTDYAnchorAppInfo dyAnchorAppInfo;

        public ArrayList<String> getHashTag() {
            return hashTag;
        }

        public void setHashTag(ArrayList<String> hashTag) {
            this.hashTag = hashTag;
        }

        public TTDYMicroAppInfo getDyMicroAppInfo() {
            return dyMicroAppInfo;
        }

        public void setDyMicroAppInfo(TTDYMicroAppInfo dyMicroAppInfo) {
            this.dyMicroAppInfo = dyMicroAppInfo;
        }

        public TTDYAnchorAppInfo getDyAnchorAppInfo() {
            return dyAnchorAppInfo;
        }

        public void setDyAnchorAppInfo(TTDYAnchorAppInfo dyAnchorAppInfo) {
            this.dyAnchorAppInfo = dyAnchorAppInfo;
        }
    }
}
