/*
 * Converts share data in both directions between the module's public types (TTShareModel,
 * TTShareData, TTPanelContent) and the share SDK's types (ShareContent, SharePanelContent).
 * ShareService feeds it TTShareData or TTShareModel and hands the results to ShareSdk, while the
 * permission adapter uses toTtShareModel to go the other way. An instance builds one
 * SharePanelContent in its constructor; everything else is a static helper. When a panel id is
 * empty, the default is read from the static ShareService.shareConfig, so that settings object
 * must be set before such input arrives.
 */
package app.optional.share;

import android.text.TextUtils;

import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.entity.TTDYAnchorAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTDYMicroAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContentBuilder;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import app.base.ShareContent;
import app.base.ShareContentType;
import app.base.ShareContentExtra;
import app.base.ShareStrategy;
import app.base.SharePanelContent;
import app.base.ShareChannelType;

import java.util.ArrayList;

public class ShareContentMapper {
    /**
     * The panel is built once in the constructor, and getPanel returns it unchanged.
     */
    private SharePanelContent panel;

    /**
     * Builds the SDK panel from a TTPanelContent. An empty panel id is filled with the configured
     * default on the caller's own object, so the caller sees that change. The cancel text is read
     * from the app resources held by SdkCoreData, so SdkCoreData must already have the app
     * context.
     */
    public ShareContentMapper(TTPanelContent panelContent) {

        if (TextUtils.isEmpty(panelContent.panelId)) {
            panelContent.panelId = ShareService.shareConfig.panelId;
        }
        String alertMsg = SdkCoreData.getInstance().getAppContext().getResources()
                .getString(R.string.gsdk_share_cancel);
        // Both callbacks are wrapped in listener adapters, and the action listener also keeps the
        // original share content. The content is mapped with the source "panel", which is handed
        // to the event listener to tell panel shares apart from direct ones.
        SharePanelContent.Builder panelBuilder = new SharePanelContent.Builder(panelContent.activity)
                .setCancelText(alertMsg)
                .setDisableGetShareInfo(panelContent.disableGetShareInfo)
                .setPanelActionCallback(new PanelActionListener(
                        panelContent.onPanelActionCallback,
                        panelContent.shareContent))
                .setShareContent(ShareContentMapper.toShareContent(panelContent.shareContent, "panel"))
                .setPanelId(panelContent.panelId)
                .setResourceId(panelContent.resourceId)
                .setRequestData(panelContent.data)
                .setPanelItemsCallback(new PanelItemsListener(panelContent.panelItemsCallback));

        panel = panelBuilder.build();
    }

    public SharePanelContent getPanel() {
        return panel;
    }

    /**
     * to sdk share content
     *
     * @return ShareContent
     */
    public static ShareContent toShareContent(TTShareModel shareModel, String source) {
        // A null model gives a null ShareContent, so callers must accept null.
        if (shareModel == null) return null;

        // As in the constructor, an empty panel id is filled in place on the caller's model from
        // ShareService.shareConfig.
        if (TextUtils.isEmpty(shareModel.getPanelId())) {
            shareModel.setPanelId(ShareService.shareConfig.panelId);
        }
        ShareContent.Builder shareContentBuilder = new ShareContent.Builder();
        // The public content type is mapped twice, so the content type and the system content type
        // start out equal; for example, H5 sets both to WEB_PAGE.
        shareContentBuilder.setImage(shareModel.getImage())
                .setHiddenImageUrl(shareModel.getHiddenImageUrl())
                .setImageUrl(shareModel.getImageUrl())
                .setQrcodeImageUrl(shareModel.getQrcodeImageUrl())
                .setTargetUrl(shareModel.getTargetUrl())
                .setTitle(shareModel.getTitle())
                .setVideoUrl(shareModel.getVideoUrl())
                .setContentType(ShareContentMapper.toInternalContentType(shareModel.getShareContentType()))
                .setSystemContentType(ShareContentMapper.toInternalContentType(shareModel.getShareContentType()))
                .setText(shareModel.getText());

        // The extra JSON, hashtags and the two app info objects are merged by
        // ShareModelUtil.fillExtra into one new ShareContentExtra, which is always attached to the
        // builder.
        String extJson = shareModel.getExtraParams();
        ArrayList<String> tags = shareModel.getHashTag();
        TTDYMicroAppInfo dyMicroAppInfo = shareModel.getDyMicroAppInfo();
        TTDYAnchorAppInfo dyAnchorAppInfo = shareModel.getDyAnchorAppInfo();
        ShareContentExtra extra = new ShareContentExtra();
        ShareModelUtil.fillExtra(extJson, tags, dyMicroAppInfo, dyAnchorAppInfo, extra);
        shareContentBuilder.setExtra(extra);

        // When the model leaves the share type or the strategy null, channel and strategy stay
        // unset on the builder.
        if (shareModel.getShareType() != null) {
            shareContentBuilder.setChannel(ShareChannelType.fromChannel(TTShareItemType.getChannel(shareModel.getShareType())));
        }

        if (shareModel.getShareStrategy() != null) {
            shareContentBuilder.setStrategy(ShareStrategy.fromString(shareModel.getShareStrategy()));
        }

        // The event listener is always attached, even when the model has no event callback, and it
        // carries the caller's source tag, such as "panel" or "direct".
        shareContentBuilder.setEventCallback(new ShareEventListener(shareModel.getEventCallBack(), source));
        return shareContentBuilder.build();
    }

    /**
     * Copies the basic fields of a model onto an existing ShareContent in place. Unlike
     * toShareContent, it leaves the content type, extras and event callback untouched. It does
     * nothing if either argument is null.
     */
    public static void fillShareContent(TTShareModel shareModel, ShareContent shareContent) {
        if (shareModel == null || shareContent == null) return;

        shareContent.setImage(shareModel.getImage());
        shareContent.setHiddenImageUrl(shareModel.getHiddenImageUrl());
        shareContent.setImageUrl(shareModel.getImageUrl());
        shareContent.setQrcodeImageUrl(shareModel.getQrcodeImageUrl());
        shareContent.setTargetUrl(shareModel.getTargetUrl());
        shareContent.setTitle(shareModel.getTitle());
        shareContent.setVideoUrl(shareModel.getVideoUrl());
        shareContent.setText(shareModel.getText());

        if (shareModel.getShareType() != null) {
            shareContent.setChannel(ShareChannelType.fromChannel(TTShareItemType.getChannel(shareModel.getShareType())));
        }

        if (shareModel.getShareStrategy() != null) {
            shareContent.setStrategy(ShareStrategy.fromString(shareModel.getShareStrategy()));
        }
    }

    /**
     * share content to new shareModel
     */
    public static TTShareModel toTtShareModel(ShareContent shareContent) {
        // A null ShareContent maps to null, and the permission adapter passes that result straight
        // on.
        if (shareContent == null) return null;

        TTShareModel.Builder builder = new TTShareModel.Builder();
        // Field names differ between the two types: the SDK image URL becomes the model's
        // thumbnail URL, and the target URL becomes its link URL.
        builder.setImage(shareContent.getImage())
                .setHiddenImageUrl(shareContent.getHiddenImageUrl())
                .setThumbnailUrl(shareContent.getImageUrl())
                .setQrcodeImageUrl(shareContent.getQrcodeImageUrl())
                .setLinkUrl(shareContent.getTargetUrl())
                .setTitle(shareContent.getTitle())
                .setVideoUrl(shareContent.getVideoUrl())
                .setShareContentType(ShareContentMapper.toShareContentType(shareContent.getContentType()))
                .setText(shareContent.getText());

        // Extras are written back through ShareModelUtil.applyExtras only when the content has
        // them.
        if (shareContent.getExtra() != null) {
            ShareModelUtil.applyExtras(builder, shareContent.getExtra().getExtraData());
        }
        if (shareContent.getChannel() != null) {
            // ShareItemTypeMapper turns the SDK channel back into a public share type.
            builder.setShareType(ShareItemTypeMapper.toShareItemType(shareContent.getChannel()));
        }

        //set eventCallBack
        ShareEventBridge eventBridge = new ShareEventBridge(shareContent.getEventCallback());
        // The SDK callback, even if null, is wrapped in a ShareEventBridge and set as the model's
        // event callback.
        builder.setEventCallBack(eventBridge);

        // Each listed strategy becomes a lowercase string; for example, SYS_OPT becomes "sys_opt".
        // A null strategy, or a constant not in this switch, leaves the model's strategy unset.
        ShareStrategy strategy = shareContent.getStrategy();
        if (strategy != null) {
            switch (strategy) {
                case SDK:
                    builder.setShareStrategy("sdk");
                    break;
                case SYS:
                    builder.setShareStrategy("sys");
                    break;
                case TOKEN:
                    builder.setShareStrategy("token");
                    break;
                case SYS_OPT:
                    builder.setShareStrategy("sys_opt");
                    break;
                case IMAGE:
                    builder.setShareStrategy("image");
                    break;
                case VIDEO:
                    builder.setShareStrategy("video");
                    break;
            }
        }

        return builder.build();
    }

    /**
     * Wraps the model from toShareModelFromData in a panel for the same activity and panel id.
     * Returns null when that model is null, which also covers null data.
     */
    public static TTPanelContent toPanelContent(TTShareData data) {

        TTShareModel ttShareModel = toShareModelFromData(data);
        if (ttShareModel == null) return null;
        return new TTPanelContentBuilder(data.getActivity())
                .withShareContent(ttShareModel)
                .withPanelId(data.getPanelId())
                .build();
    }

    /**
     * Builds a public model from TTShareData, chosen by content type. Only TEXT, VIDEO, H5 and
     * IMAGE are handled; any other type, null data or null content yields null. Every branch sets
     * its only-share flag, along with the share type, strategy and event callback taken from data.
     */
    public static TTShareModel toShareModelFromData(TTShareData data) {
        if (data == null || data.getShareContentModel() == null) {
            return null;
        }
        TTShareModel ttShareModel = null;
        switch (data.getShareContentModel().getShareContentType()) {
            // A text share carries only the title; no body text is set.
            case TEXT:
                ttShareModel = new TTShareModel.Builder().
                        setTitle(data.getShareContentModel().getTitle()).
                        setShareStrategy(data.getShareStrategy()).
                        setIsOnlyShareText(true).
                        setShareType(data.getShareContentModel().getShareType()).
                        setEventCallBack(data.getEventCallBack()).
                        build();
                break;
            // A video share reads the hashtags and both app info objects from the extend model, so
            // VIDEO content must have that extend model.
            case VIDEO:
                ttShareModel = new TTShareModel.Builder().
                        setShareStrategy(data.getShareStrategy()).
                        setIsOnlyShareVideo(true).
                        setVideoUrl(data.getShareContentModel().getVideoUrl()).
                        setHashTag(data.getShareContentModel().getShareDouYinExtendModel().getHashTag()).
                        setTTDYMicroAppInfo(data.getShareContentModel().getShareDouYinExtendModel().getDyMicroAppInfo()).
                        setTTDYAnchorAppInfo(data.getShareContentModel().getShareDouYinExtendModel().getDyAnchorAppInfo()).
                        setShareType(data.getShareContentModel().getShareType()).
                        setEventCallBack(data.getEventCallBack()).
                        build();
                break;
            // An H5 share maps the description to the text, the web page URL to the link URL, and
            // the image URL to the thumbnail URL.
            case H5:
                ttShareModel = new TTShareModel.Builder().
                        setTitle(data.getShareContentModel().getTitle()).
                        setText(data.getShareContentModel().getDesc()).
                        setLinkUrl(data.getShareContentModel().getWebPageUrl()).
                        setShareStrategy(data.getShareStrategy()).
                        setThumbnailUrl(data.getShareContentModel().getImageUrl()).
                        setIsOnlyShareH5(true).
                        setShareType(data.getShareContentModel().getShareType()).
                        setEventCallBack(data.getEventCallBack()).
                        build();
                break;
            // An image share carries only the image URL, with no title or text.
            case IMAGE:
                ttShareModel = new TTShareModel.Builder().
                        setShareStrategy(data.getShareStrategy()).
                        setIsOnlyShareImage(true).
                        setImageUrl(data.getShareContentModel().getImageUrl()).
                        setShareType(data.getShareContentModel().getShareType()).
                        setEventCallBack(data.getEventCallBack()).
                        build();
                break;
            default:
                break;
        }
        return ttShareModel;
    }

    /**
     * H5 becomes WEB_PAGE, and the other listed types keep their names; ALL and any unlisted value
     * become ALL.
     */
    public static ShareContentType toInternalContentType(TTShareContentType contentType) {
        switch (contentType) {
            case H5:
                return ShareContentType.WEB_PAGE;
            case FILE:
                return ShareContentType.FILE;
            case VIDEO:
                return ShareContentType.VIDEO;
            case MINI_APP:
                return ShareContentType.MINI_APP;
            case TEXT_IMAGE:
                return ShareContentType.TEXT_IMAGE;
            case TEXT:
                return ShareContentType.TEXT;
            case IMAGE:
                return ShareContentType.IMAGE;
            case ALL:
            default:
                return ShareContentType.ALL;
        }

    }

    /**
     * This is the reverse of toInternalContentType: WEB_PAGE becomes H5, so VIDEO maps to VIDEO
     * and back again. An unlisted internal type comes back as ALL.
     */
    public static TTShareContentType toShareContentType(ShareContentType contentType) {
        switch (contentType) {
            case WEB_PAGE:
                return TTShareContentType.H5;
            case FILE:
                return TTShareContentType.FILE;
            case ALL:
                return TTShareContentType.ALL;
            case TEXT:
                return TTShareContentType.TEXT;
            case IMAGE:
                return TTShareContentType.IMAGE;
            case MINI_APP:
                return TTShareContentType.MINI_APP;
            case TEXT_IMAGE:
                return TTShareContentType.TEXT_IMAGE;
            case VIDEO:
                return TTShareContentType.VIDEO;
            default:
                return TTShareContentType.ALL;
        }
    }

}
