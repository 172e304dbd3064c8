/*
 * Plain holder for a micro app's id, title, description and URL, set and read through getters and
 * setters.
 */
package com.bytedance.ttgame.module.share.api.entity;

/**
 * The micro app of a Douyin share.
 */
public class TTDYMicroAppInfo {
    /**
     * Every field is null until its setter runs; no setter validates its value.
     */
    private String appId;
    private String appTitle;
    private String description;
    private String appUrl;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
