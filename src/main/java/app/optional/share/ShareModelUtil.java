/*
 * Moves custom share parameters between the public TTShareModel side and the internal
 * ShareParamsCustom. buildShareModel assembles a ShareParamsCustom and hands it to a callback.
 * fillExtra uses that to store the object in a ShareContentExtra, and applyExtras copies the same
 * fields back onto a TTShareModel.Builder. Micro-app info is copied field by field in both
 * directions: app id, title, description and URL.
 */
package app.optional.share;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.sdk.open.tiktok.base.MicroAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTDYAnchorAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTDYMicroAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

import app.base.ShareInternalConfig;
import app.base.CommonShareCallback;
import app.base.ShareContentExtra;
import app.base.ShareParamsCustom;

import java.util.ArrayList;

public class ShareModelUtil {
    public static void init(Application application, ShareInternalConfig shareInternalConfig) {
    }

    /**
     * Nothing is returned: the built object exists only inside the callback, which runs before
     * this method returns, and it is discarded when the callback is null. An empty description is
     * not set, while imagePaths is set even when null.
     */
    public static void buildShareModel(String description, ArrayList<String> imagePaths,
                                TTDYMicroAppInfo ttdyMicroAppInfo,
                                TTDYAnchorAppInfo ttdyAnchorAppInfo,
                                CommonShareCallback commonShareCallback) {
        ShareParamsCustom shareParamsCustom = new ShareParamsCustom();
        if (!TextUtils.isEmpty(description)) {
            shareParamsCustom.setDescription(description);
        }

        if (ttdyMicroAppInfo != null) {
            MicroAppInfo microAppInfo = new MicroAppInfo();
            microAppInfo.setAppId(ttdyMicroAppInfo.getAppId());
            microAppInfo.setAppTitle(ttdyMicroAppInfo.getAppTitle());
            microAppInfo.setDescription(ttdyMicroAppInfo.getDescription());
            microAppInfo.setAppUrl(ttdyMicroAppInfo.getAppUrl());

            shareParamsCustom.setMicroAppInfo(microAppInfo);
        }

        shareParamsCustom.setImagePaths(imagePaths);

        if (commonShareCallback != null) {
            commonShareCallback.onCustomParams(shareParamsCustom);
        }
    }

    /**
     * Puts into extra the custom params of a share: the JSON params, the hash tags and the micro-app
     * info.
     */
    public static void fillExtra(String extJson, ArrayList<String> hashTag, TTDYMicroAppInfo ttdyMicroAppInfo,
                                 TTDYAnchorAppInfo ttdyAnchorAppInfo, ShareContentExtra extra) {
        // Passes a null description and null paths, so only the micro-app info comes from
        // buildShareModel. The lambda then adds extJson and hashTag and stores the object in extra
        // before fillExtra returns.
        buildShareModel(null, null, ttdyMicroAppInfo, ttdyAnchorAppInfo, shareParamsCustom -> {
            shareParamsCustom.setExtraParams(extJson);
            shareParamsCustom.setHashTag(hashTag);
            extra.setExtraData(shareParamsCustom);
        });
    }

    public static void applyExtras(TTShareModel.Builder builder, Object extra) {
        // Null, or any object of another type, is ignored and leaves the builder unchanged.
        if (!(extra instanceof ShareParamsCustom)) {
            return;
        }

        ShareParamsCustom shareParamsCustom = (ShareParamsCustom) extra;
        // Extra params and hash tags are copied even when null. Micro-app info is copied only when
        // present.
        builder.setExtraParams(shareParamsCustom.getExtraParams());

        builder.setHashTag(shareParamsCustom.getHashTag());

        MicroAppInfo microAppInfo = shareParamsCustom.getMicroAppInfo();
        if (microAppInfo != null) {
            TTDYMicroAppInfo ttdyMicroAppInfo = new TTDYMicroAppInfo();
            ttdyMicroAppInfo.setAppId(microAppInfo.getAppId());
            ttdyMicroAppInfo.setAppTitle(microAppInfo.getAppTitle());
            ttdyMicroAppInfo.setDescription(microAppInfo.getDescription());
            ttdyMicroAppInfo.setAppUrl(microAppInfo.getAppUrl());

            builder.setTTDYMicroAppInfo(ttdyMicroAppInfo);
        }
    }
}
