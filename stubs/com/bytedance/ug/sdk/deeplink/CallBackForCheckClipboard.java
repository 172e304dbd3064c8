package com.bytedance.ug.sdk.deeplink;

/**
 * Stand-in for the deep-link SDK's clipboard callback: it takes a link found on the clipboard.
 */
public interface CallBackForCheckClipboard {

    boolean dealWithClipboard(String scheme, boolean allowJump);
}
