package com.bytedance.ttgame.module.share.api.entity;

import android.os.Bundle;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

/**
 * The outcome of a share: 10000 is success, 10001 a cancel, any other code a failure.
 */
public class TTShareResult {
    /**
     * In the tests, 10011 means the app is not installed, 10041 empty text, 10014 a channel
     * without a provider, and 10055 denied storage permission.
     */
    public int errorCode;
    public int detailErrorCode;
    public String errorMsg;
    public TTShareItemType shareType;
    public String transaction;
    public Bundle extraBundle;

    public TTShareResult(int errorCode, TTShareItemType shareType) {
        this.errorCode = errorCode;
        this.shareType = shareType;
    }
}
