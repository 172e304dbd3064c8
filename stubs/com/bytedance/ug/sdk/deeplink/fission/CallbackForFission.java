package com.bytedance.ug.sdk.deeplink.fission;

import java.util.List;

/**
 * Stand-in for the deep-link SDK's fission callback: where fission requests go, and their answers.
 */
public interface CallbackForFission {

    List<String> getDefaultTokenRegex();

    String getRequestBaseUrlForFission();

    String getAccessToken();

    void onResultForInvitationCode(boolean isSuccess, String errorTips, String data);

    void onResultForCheckFission(boolean isSuccess, String errorTips, String data);
}
