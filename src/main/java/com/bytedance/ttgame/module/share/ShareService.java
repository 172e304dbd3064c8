/*
 * Implements the public share service. It loads share settings from the SDK config, sets up the
 * share SDK with adapters around local default configs, and turns share requests into SDK calls. A
 * public model passes through setDefaultStrategy and checkH5ThumbnailUrl, is converted by
 * ShareContentMapper, and is handed to ShareSdk, followed by a log event. The static shareConfig
 * is also read by ShareContentMapper for the default panel id, so onInit must run first. The deep
 * link and attribution methods pass straight through to DeepLinkApi.
 */
package com.bytedance.ttgame.module.share;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.framework.module.util.PermissionMediator;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.module.share.api.IShareService;
import com.bytedance.ttgame.module.share.api.depend.ITTShareConfig;
import com.bytedance.ttgame.module.share.api.depend.ITTShareDeepLinkConfig;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.google.gson.Gson;
import com.ss.android.common.lib.AppLogNewUtils;

import app.base.ShareSdk;
import app.base.ShareInterceptor;
import app.base.ExecuteListener;
import app.base.ShareInternalConfig;
import app.base.ShareContent;
import app.base.ShareRequest;
import app.optional.share.DownloadConfigAdapter;
import app.optional.share.BuiltInConfigAdapter;
import app.optional.share.ImageConfigAdapter;
import app.optional.share.KeyConfigAdapter;
import app.optional.share.NetworkConfigAdapter;
import app.optional.share.PermissionConfigAdapter;
import app.optional.share.ShareContentMapper;
import app.optional.share.DeepLinkHelper;
import app.optional.share.ShareModelUtil;
import app.optional.share.ShareBehindManager;
import app.optional.share.ShareSettings;
import app.optional.share.DefaultShareConfig;
import app.optional.share.DefaultDownloadConfig;
import app.optional.share.DefaultImageConfig;
import app.optional.share.DefaultNetworkConfig;
import app.optional.share.DefaultPermissionConfig;
import app.optional.share.ShareAppConfigAdapter;

import org.json.JSONObject;

import timber.log.Timber;

public class ShareService implements IShareService {

    /**
     * Settings parsed from the "share" section of the raw config in onInit. The field is null
     * until then, and stays null when that section is missing or is JSON null.
     */
    public static ShareSettings shareConfig;

    /**
     * The app config and key config come from ttShareConfig. The download, network, image and
     * permission configs always use local defaults, whatever ttShareConfig holds.
     */
    private void init(Application application, ITTShareConfig ttShareConfig) {
        ShareSdk.setApplication(application);
        ShareInternalConfig shareInternalConfig = new ShareInternalConfig.Builder()
                .setAppConfig(new ShareAppConfigAdapter(ttShareConfig.getAppConfig()))
                .setDownloadConfig(new DownloadConfigAdapter(new DefaultDownloadConfig()))
                .setKeyConfig(new KeyConfigAdapter(ttShareConfig.getKeyConfig()))
                .setNetworkConfig(new NetworkConfigAdapter(new DefaultNetworkConfig()))
                .setImageConfig(new ImageConfigAdapter(new DefaultImageConfig()))
                .setBuiltInConfig(new BuiltInConfigAdapter())
                .setPermissionConfig(new PermissionConfigAdapter(new DefaultPermissionConfig()))
                .build();

        // The application is set on ShareSdk before init. ShareModelUtil gets the same config object,
        // so both read identical settings.
        ShareSdk.init(application, shareInternalConfig);
        ShareModelUtil.init(application, shareInternalConfig);
    }


    @Override
    public void onInit(Context app, @NonNull SdkConfig config) {
        // A missing "share" key makes optString return the text "null", which Gson parses to a
        // null object, so the later checks skip setup.
        shareConfig = new Gson().fromJson(
                config.rawConfig.optString("share", JSONObject.NULL.toString()),
                ShareSettings.class);
        if (shareConfig != null) {
            // The app id is taken from the SDK config, not from the share section.
            shareConfig.appId = config.appId;
        }

        // Setup runs only in the main process and only when the settings enable it. The context
        // must be an Application instance, because it is cast before use.
        if (ProcessUtils.isInMainProcess(app) && config != null && shareConfig != null) {
            if (shareConfig.enable) {
                DefaultShareConfig depend = new DefaultShareConfig(shareConfig);
                init((Application) app, depend);
            }
        }
    }

    /**
     * Applies the default strategy, checks the thumbnail, then shows the panel. The "share_intent"
     * log is sent even when panelContent is null or the check fails.
     */
    public void showPanel(Activity activity, TTPanelContent panelContent) {
        if (panelContent != null) {
            // The default strategy is applied to the caller's own model before mapping, so the
            // caller sees those changes.
            setDefaultStrategy(panelContent.shareContent);

            // Outside the matching channel, the panel skips fetching share info, whatever the
            // caller set.
            if (!isToutiaoChannel()) {
                panelContent.disableGetShareInfo = true;
            }
            // When the check fails, the method returns before the panel, the secure report and the
            // share_intent log.
            if (!checkH5ThumbnailUrl(panelContent.shareContent)) {
                return;
            }
            ShareContentMapper mapper = new ShareContentMapper(panelContent);
            ShareSdk.showPanel(mapper.getPanel());
            ModuleManager.INSTANCE.getService(ISecureService.class).reportNow("share");
        }
        SdkCoreData.getInstance().sendLog("share_intent", new JSONObject());

    }

    /**
     * Shares one model directly, without a panel, and does nothing for a null activity or model.
     * The model gets its default strategy in place and is checked, then mapped with the source
     * "direct". It is sent as a ShareRequest with no panel items and an interceptor whose hooks
     * all return false. A click_share log with the channel then follows.
     */
    @Override
    public void share(Activity activity, TTShareModel ttShareModel) {
        if (activity == null || ttShareModel == null) {
            return;
        }
        setDefaultStrategy(ttShareModel);
        if (!checkH5ThumbnailUrl(ttShareModel)) {
            return;
        }

        ShareContent shareContent = ShareContentMapper.toShareContent(ttShareModel, "direct");

        ShareRequest param = new ShareRequest.Builder(activity)
                .setRequestData(ttShareModel.getRequestData())
                .setPanelId(ttShareModel.getPanelId())
                .setResourceId(ttShareModel.getResourceId())
                .setShareContent(shareContent)
                .setDisableGetShareInfo(ttShareModel.isDisableGetShareInfo())
                .setPanelItems(null)
                .setForceUpdate(ttShareModel.isForceUpdate())
                .setInterceptor(new ShareInterceptor() {
                    @Override
                    public boolean interceptBeforeShare() {
                        return false;
                    }

                    @Override
                    public boolean interceptAfterShare() {
                        return false;
                    }

                    @Override
                    public boolean interceptShare(ShareContent shareContent, ExecuteListener iExecuteListener) {
                        return false;
                    }
                })
                .build();
        ShareSdk.share(param);
        ModuleManager.INSTANCE.getService(ISecureService.class).reportNow("share");
        // JSONObject.put can throw, and the exception is caught and printed, so a logging failure
        // never undoes the share that was already sent.
        try {
            JSONObject extra = new JSONObject();
            extra.put("channel", TTShareItemType.getChannel(ttShareModel.getShareType()));
            extra.put("from", "direct");
            SdkCoreData.getInstance().sendLog("click_share", extra);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True when the login way equals the fixed string checked here, or when an aweme name is set;
     * either one is enough.
     */
    @Override
    public boolean shareBehindEnable() {
        return "douyin".equals(GameSdkConfig.getLoginWay()) || !TextUtils.isEmpty(GameSdkConfig.getAwemeName());
    }

    /**
     * Sends TTShareData either to the panel or to a direct share. An unsupported content type maps
     * to null and is dropped with no callback. data must not be null, since its activity is read
     * first.
     */
    @Override
    public void shareContent(TTShareData data, boolean isShowPanel) {
        Activity activity = data.getActivity();
        if (isShowPanel) {
            TTPanelContent panelContent = ShareContentMapper.toPanelContent(data);
            if (panelContent == null) return;
            showPanel(activity, panelContent);
        } else {
            TTShareModel ttShareModel = ShareContentMapper.toShareModelFromData(data);
            if (ttShareModel == null) {
                return;
            }
            share(activity, ttShareModel);
        }

    }

    /**
     * Runs a share without UI through shareContentBehind. Null data or an unsupported content type
     * returns without any callback.
     */
    @Override
    public void shareContentSilent(TTShareData data, boolean originVersion) {
        if (data == null) {
            return;
        }
        TTShareModel shareModel = ShareContentMapper.toShareModelFromData(data);
        if (shareModel == null) {
            return;
        }
        shareContentBehind(data.getActivity(), shareModel, originVersion);
    }


    @Override
    public void shareContentBehind(Activity activity, TTShareModel ttShareModel, boolean originVersion) {
        // Outside the toutiao channel, the caller gets result 11003 at once, when it gave an event
        // callback.
        if (isToutiaoChannel()) {
            // The background share is delegated to ShareBehindManager only in the matching
            // channel; the mgame_click_share log below is sent in both branches.
            ShareBehindManager.Companion.getInstance().shareContentBehind(activity, ttShareModel, originVersion);
        } else {
            TTShareResult result = new TTShareResult(11003, ttShareModel.getShareType());
            result.errorMsg = "only channel toutiao can share behind";
            if (ttShareModel.getEventCallBack() != null) {
                ttShareModel.getEventCallBack().onShareResultEvent(result);
            }
        }
        try {
            JSONObject extra = new JSONObject();
            extra.put("channel", TTShareItemType.getChannel(ttShareModel.getShareType()));
            extra.put("from", "direct");
            AppLogNewUtils.onEventV3("mgame_click_share", extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false, which stops the share, only for a null model or for a MESSENGER H5 share
     * whose thumbnail URL is null. The second case reports 10023 to the event callback when there
     * is one. An empty but non-null thumbnail URL passes.
     */
    private boolean checkH5ThumbnailUrl(TTShareModel model) {
        if (model == null) {
            return false;
        }
        if (model.getShareType() == TTShareItemType.MESSENGER
                && model.getShareContentType() == TTShareContentType.H5
                && model.getThumbnailUrl() == null) {
            if (model.getEventCallBack() != null) {
                TTShareResult result = new TTShareResult(10023, model.getShareType());
                model.getEventCallBack().onShareResultEvent(result);
            }
            Timber.e("ThumbnailUrl is null");
            return false;
        }
        return true;
    }

    @Override
    public void handleShareResultOnActivityResult(int requestCode, int resultCode, Intent data) {
        ShareSdk.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission results go to PermissionMediator, not to ShareSdk.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionMediator.dispatchPermissionResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * deep 分享配置
     */
    @Override
    public void initShareDeepLinkConfig(Application application, ITTShareDeepLinkConfig shareDeepLinkConfig) {
        // A null deep link config skips DeepLinkHelper setup entirely.
        if (shareDeepLinkConfig == null) return;
        DeepLinkHelper.init(application, shareDeepLinkConfig);
    }


    /**
     * In the matching channel the model is left unchanged. Outside it, any share type other than
     * DOUYIN gets share-info fetching disabled, and an empty strategy defaults to "sdk" for DOUYIN
     * and "sys" otherwise. For example, a non-DOUYIN model with strategy "" ends with
     * disableGetShareInfo true and strategy "sys".
     */
    private void setDefaultStrategy(TTShareModel ttShareModel) {
        if (ttShareModel == null) {
            return;
        }
        boolean isToutiao = isToutiaoChannel();
        if (!isToutiao && ttShareModel.getShareType() != TTShareItemType.DOUYIN) {
            ttShareModel.setIsDisableGetShareInfo(true);
        }
        if (!isToutiao && TextUtils.isEmpty(ttShareModel.getShareStrategy())) {
            if (ttShareModel.getShareType() == TTShareItemType.DOUYIN) {
                ttShareModel.setShareStrategy("sdk"); //默认走share sdk
            } else {
                ttShareModel.setShareStrategy("sys"); //默认走系统分享
            }
        }

    }

    /**
     * The match depends on the flavor: the CN flavor matches the channel "bsdkintl", and other
     * flavors match "GooglePlay". With no SDK config yet the result is false, so callers treat the
     * app as outside the channel.
     */
    private boolean isToutiaoChannel() {
        boolean isToutiao = false;
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        if (config != null){
            if (FlavorUtilKt.isCnFlavor()) {
                isToutiao = "bsdkintl".equals(config.channel);
            } else {
                isToutiao = "GooglePlay".equals(config.channel);
            }
        }
        return isToutiao;
    }


    /**
     * These deep link and attribution calls pass their arguments straight to DeepLinkApi, with no
     * checks and no local state.
     */
    @Override
    public void doAttribution() {
        DeepLinkApi.doAttribution();
    }

    @Override
    public void doAttribution(ClipData clipData) {
        DeepLinkApi.doAttribution(clipData);
    }

    @Override
    public void obtainInvitationCode(String token) {
        DeepLinkApi.obtainInvitationCode(token);
    }

    @Override
    public String processUrl(String url, String invitationCode, Object extra) {
        return DeepLinkApi.processUrl(url, invitationCode, extra);
    }

    @Override
    public void checkFission(String token) {
        DeepLinkApi.checkFission(token);
    }

    @Override
    public void checkFission(String token, String invitationCode) {
        DeepLinkApi.checkFission(token, invitationCode);
    }

    @Override
    public void checkScheme() {
        DeepLinkApi.checkScheme();
    }

    @Override
    public void checkScheme(ClipData clipData) {
        DeepLinkApi.checkScheme(clipData);
    }

    @Override
    public void onActivated(ClipData clipData) {
        DeepLinkApi.onActivated(clipData);
    }

    @Override
    public void parseNewIntent(Intent intentPara) {
        DeepLinkApi.parseNewIntent(intentPara);
    }
}
