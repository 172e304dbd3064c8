/*
 * Turns a ShareContent into Facebook SDK share content and shows it in a ShareDialog on the
 * current activity. handle dispatches by content type. When dispatch returns false, handle reports
 * the stored errorCode through ShareResult.send. Images and remote videos are loaded first and
 * shared from their callbacks, so true only means the share was started. The dialog's outcome
 * travels through FacebookChannelHandler and the CallbackManager into handleResult, which reports
 * to the registered ShareResultCallback and then clears it.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.channel.facebook.helper.FacebookShareWrapper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import app.optional.share.ShareEventListener;
import app.base.ShareContent;
import app.base.ShareContentType;
import app.base.ShareResult;
import app.base.ShareChannelType;
import app.base.GetImageListener;
import app.base.VideoDownloadCallback;
import app.base.ShareConfig;
import app.base.ShareImageProvider;
import app.base.VideoHelper;
import app.base.ShareCallbackRegistry;
import app.base.ShareResultCallback;
import app.base.ShareHandler;
import app.base.UriUtils;
import app.base.UrlUtils;
import app.base.FileUriHelper;
import app.base.ShareToastUtils;
import app.base.PackageUtils;
import app.base.ShareConstants;

/**
 * Shares links, photos and videos through Facebook's ShareDialog. Results arrive later through the
 * callback manager. errorCode holds the reason for the last synchronous failure and is read by
 * handle().
 */
public class FacebookShareHandler implements ShareHandler {

    private Context context;
    /**
     * Written by the dispatch steps and read by handle(). It starts at 10014, the same value
     * setDefaultError uses.
     */
    private int errorCode = ShareConstants.ERROR_DEFAULT;
    /**
     * Created once per handler. Every ShareDialog this handler opens registers shareCallback on
     * this manager.
     */
    private CallbackManager callbackManager;

    /*Facebook SDK回调*/
    private FacebookCallback<Sharer.Result> shareCallback;

    public FacebookShareHandler(Context context) {
        this.context = context;
        // Maps the three SDK outcomes onto handleResult's two arguments: both null for cancel,
        // only the error for a failure, only the result for success.
        shareCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onCancel() {
                handleResult(null, null);
            }
            @Override
            public void onError(FacebookException error) {
                handleResult(null, error);
            }
            @Override
            public void onSuccess(Sharer.Result result) {
                handleResult(result, null);
            }
        };
        callbackManager = CallbackManager.Factory.create();
        // Putting the manager into the holder is what lets FacebookChannelHandler find it and
        // forward activity results to it.
        FacebookCallbackHolder.getInstance().setCallbackManager(callbackManager);
    }

    /**
     * Trace: onCancel gives code 10001 and extra null, onError gives 10002 and the error's
     * toString() as extra, and onSuccess gives ShareConstants.SUCCESS and the post id as extra.
     * With no registered callback it returns before building a result, and neither registry is
     * cleared.
     */
    private void handleResult(Sharer.Result result, FacebookException error) {
        ShareResultCallback shareListener = ShareCallbackRegistry.getInstance().getCallback();
        if (shareListener == null) {
            return;
        }
        int code;
        if (result != null) {
            code = ShareConstants.SUCCESS;
        } else if (error != null) {
            code = 10002;
        } else {
            code = 10001;
        }
        ShareResult shareResult = new ShareResult(code, ShareChannelType.FACEBOOK);

        String extra = null;
        if (result != null) {
            extra = result.getPostId();
        }
        if (error != null) {
            extra = extra == null ? error.toString() : extra + error.toString();
        }
        shareResult.extra = extra;

        shareListener.onResult(shareResult);
        // Clearing runs only after a listener was found and called with this result.
        ShareCallbackRegistry.getInstance().clearCallback();
        FacebookCallbackHolder.getInstance().clear();
    }

    @Override
    public boolean handle(ShareContent shareModel) {
        // Reports only synchronous failures. Image-load and video-download failures send their own
        // codes, 10055 and 10066, from their callbacks, after this has already returned true.
        boolean res = dispatchShare(shareModel);
        if (!res) {
            ShareResult.send(errorCode, shareModel);
        }
        return res;
    }

    private boolean dispatchShare(ShareContent shareModel) {
        // A null context gives 10012 and a null model gives 10013. Both are checked, in that
        // order, before the content type is read.
        if (context == null) {
            errorCode = 10012;
            return false;
        } else if (shareModel == null) {
            errorCode = 10013;
            return false;
        }

        ShareContentType shareContentType = shareModel.getShareContentType();

        switch (shareContentType) {
            case WEB_PAGE:
                return shareLink(shareModel);
            // Text-with-image, text and file contents are refused with fixed codes 10030, 10040
            // and 10070, with no install check.
            case TEXT_IMAGE:
                errorCode = 10030;
                return false;
            case IMAGE:
                return sharePhoto(shareModel);
            case TEXT:
                errorCode = 10040;
                return false;
            case VIDEO:
                return shareVideo(shareModel);
            case FILE:
                errorCode = 10070;
                return false;
            default:
                // Other types try link, then photo, then video, stopping at the first that returns
                // true. If all three fail, setDefaultError runs last and overwrites their code.
                // For example, an empty target URL (10022), then no image (10051), then an empty
                // video URL (10061) ends with ERROR_DEFAULT. With the app missing, both the photo
                // and the video step show their toast.
                return shareLink(shareModel) || sharePhoto(shareModel) || shareVideo(shareModel) || setDefaultError();
        }
    }

    /**
     * Returns false so it can close the || chain while still setting the code.
     */
    private boolean setDefaultError() {
        errorCode = ShareConstants.ERROR_DEFAULT;
        return false;
    }

    /**
     * 分享链接
     */
    private boolean shareLink(ShareContent shareModel) {
        // An empty target URL fails with 10022. Unlike the photo and video paths, link sharing
        // makes no app-install check.
        if (TextUtils.isEmpty(shareModel.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }
        ShareLinkContent.Builder contentBuilder = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareModel.getTargetUrl()));
        // The text becomes the link's quote only when it is non-empty.
        if (!TextUtils.isEmpty(shareModel.getText())) {
            contentBuilder.setQuote(shareModel.getText());
        }
        // Returns true even when shareContent shows nothing, because there is no current activity
        // or the dialog cannot show this content.
        shareContent(contentBuilder.build());
        return true;
    }

    /***
     * 分享图片
     */
    private boolean sharePhoto(ShareContent shareModel) {
        // The install check comes first. With the app missing, a toast is shown and false is
        // returned with errorCode left as it was, so handle reports whatever code is already
        // stored.
        if (!PackageUtils.isPackageInstalled(FacebookChannelProvider.PACKAGE_NAME)) {
            ShareToastUtils.show(context, 200, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_install);
            return false;
        }
        // Either an image URL or an in-memory image is enough. 10051 is set only when both are
        // missing.
        if (TextUtils.isEmpty(shareModel.getImageUrl()) && shareModel.getImage() == null) {
            errorCode = 10051;
            return false;
        }
        // A zero size from FacebookShareWrapper.a() shows a different toast and also returns false
        // without setting errorCode.
        if (FacebookShareWrapper.a().size() <= 0) {
            ShareToastUtils.show(context, 201, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_open);
            return false;
        }

        ShareImageProvider facebookImgProvider = new ShareImageProvider();
        // A null or recycled bitmap is skipped with no result sent, while onFailed reports 10055
        // directly.
        facebookImgProvider.loadImage(shareModel, new GetImageListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    shareBitmap(bitmap);
                }
            }

            @Override
            public void onFailed() {
                ShareResult.send(10055, shareModel);
            }
        });
        // True means only that the load was requested; its outcome is reported from the listener.
        return true;
    }

    private boolean shareVideo(ShareContent shareModel) {
        if (!PackageUtils.isPackageInstalled(FacebookChannelProvider.PACKAGE_NAME)) {
            ShareToastUtils.show(context, 200, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_install);
            return false;
        }
        if (TextUtils.isEmpty(shareModel.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }
        if (FacebookShareWrapper.a().size() <= 0) {
            ShareToastUtils.show(context, 201, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_open);
            return false;
        }
        final String shareVideoPath = shareModel.getVideoUrl();
        // Paths UrlUtils.isHttpUrl rejects are treated as local and turned into a Uri through
        // FileUriHelper. The others are downloaded first by VideoHelper.
        if (!UrlUtils.isHttpUrl(shareVideoPath)) {
            Uri shareVideoUri = FileUriHelper.getUri(context, shareVideoPath, true);
            shareVideoUri(shareVideoUri);
        } else {
            VideoHelper videoHelper = new VideoHelper();
            videoHelper.downloadVideo(shareModel, new VideoDownloadCallback() {
                @Override
                public void onVideoReady(String videoPath) {
                    // An empty downloaded path is ignored without any report. A failed download
                    // sends 10066.
                    if (!TextUtils.isEmpty(videoPath)) {
                        shareVideoUri(UriUtils.fromPath(videoPath));
                    }
                }

                @Override
                public void onVideoFailed() {
                    ShareResult.send(10066, shareModel);
                }
            });
        }
        return true;
    }

    @Override
    public boolean isInstalled() {
        // Always true; installation is checked per content type in sharePhoto and shareVideo
        // instead.
        return true;
    }

    public void shareBitmap(Bitmap bitmap) {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent photoContent = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        shareContent(photoContent);
    }

    public void shareVideoUri(Uri videoUri) {
        // A null Uri ends the share: no dialog is shown and no result is sent.
        if (videoUri == null) {
            return;
        }
        ShareVideo video = new ShareVideo.Builder()
                .setLocalUrl(videoUri)
                .build();
        ShareVideoContent videoContent = new ShareVideoContent.Builder()
                .setVideo(video)
                .build();
        shareContent(videoContent);
    }

    /**
     * 分享内容
     */
    private void shareContent(com.facebook.share.model.ShareContent content) {
        // Needs the activity that ShareConfig holds as current. Without one nothing is shown and
        // no result is sent.
        Activity currentActivity = ShareConfig.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(currentActivity);
        // The callback is registered before canShow and show, so this dialog's outcome reaches
        // handleResult through callbackManager. If canShow rejects the content, nothing is shown
        // and no result follows, though the caller has already returned true.
        shareDialog.registerCallback(callbackManager, shareCallback);
        if (!shareDialog.canShow(content)) {
            return;
        }
        shareDialog.show(content);
    }
}
