/*
 * Entry points of the share module: start-up with the SDK config, sharing with or without a panel
 * or in the background, relaying activity and permission results, and deep-link work such as
 * attribution, invitation codes, fission checks, scheme checks and intent parsing.
 */
package com.bytedance.ttgame.module.share.api;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.module.share.api.depend.ITTShareDeepLinkConfig;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * The share module's service, as the game and the host SDK call it.
 */
public interface IShareService {

    void onInit(Context app, SdkConfig config);

    void share(Activity activity, TTShareModel ttShareModel);

    /**
     * Whether background sharing with no panel is enabled.
     */
    boolean shareBehindEnable();

    void shareContent(TTShareData data, boolean isShowPanel);

    void shareContentSilent(TTShareData data, boolean originVersion);

    void shareContentBehind(Activity activity, TTShareModel ttShareModel, boolean originVersion);

    void handleShareResultOnActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Receives the host's permission results, which complete requests made through the permission
     * config.
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void initShareDeepLinkConfig(Application application, ITTShareDeepLinkConfig shareDeepLinkConfig);

    void doAttribution();

    void doAttribution(ClipData clipData);

    void obtainInvitationCode(String token);

    String processUrl(String url, String invitationCode, Object extra);

    void checkFission(String token);

    void checkFission(String token, String invitationCode);

    void checkScheme();

    void checkScheme(ClipData clipData);

    void onActivated(ClipData clipData);

    void parseNewIntent(Intent intentPara);
}
