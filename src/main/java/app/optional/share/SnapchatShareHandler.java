/*
 * Shares images and videos to Snapchat through Snap Creative Kit, and implements ShareHandler
 * directly instead of using the base handler. handle runs dispatchShare and, if it returns false,
 * sends the stored errorCode with ShareResult.send. A true return only means sending has started:
 * downloads finish later in callbacks that either send the media or report their own codes. Web
 * pages, text, text-with-image and files are refused with fixed codes.
 */
package app.optional.share;

import android.content.Context;
import android.text.TextUtils;

import com.snapchat.kit.sdk.SnapCreative;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;
import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;
import com.snapchat.kit.sdk.creative.media.SnapVideoFile;
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;
import com.snapchat.kit.sdk.creative.models.SnapVideoContent;
import com.snapchat.kit.sdk.util.SnapUtils;

import app.base.ImageDownloadCallback;
import app.base.ImageHelper;
import app.base.ShareConstants;
import app.base.ShareContent;
import app.base.ShareContentType;
import app.base.ShareHandler;
import app.base.ShareResult;
import app.base.VideoDownloadCallback;
import app.base.VideoHelper;

import java.io.File;

public class SnapchatShareHandler implements ShareHandler {

    private Context context;
    /**
     * Holds the last failure code set by dispatchShare and its helpers; handle reads it only when
     * dispatch returns false.
     */
    private int errorCode = ShareConstants.ERROR_DEFAULT;
    public SnapchatShareHandler(Context context) {
        this.context = context;
    }

    private boolean dispatchShare(ShareContent shareContent) {
        // Checks run in the order installed, context, content, so a missing app reports 10011 even
        // for null content.
        if (!isInstalled()) {
            errorCode = 10011;
            return false;
        }

        if (context == null) {
            errorCode = 10012;
            return false;
        }

        if (shareContent == null) {
            errorCode = 10013;
            return false;
        }

        ShareContentType mediaType = shareContent.getShareContentType();
        switch (mediaType) {
            case WEB_PAGE:
                errorCode = 10020;
                return false;
            case TEXT:
                errorCode = 10040;
                return false;

            case IMAGE:
                return sharePhoto(shareContent);
            case TEXT_IMAGE:
                errorCode = 10030;
                return false;
            case VIDEO:
                return shareVideo(shareContent);
            case FILE:
                errorCode = 10070;
                return false;
            default:
                // The fallback tries photo, then video. sharePhoto returns true as soon as an
                // image URL exists, so video runs only when there is no URL and no bitmap that
                // saves to a path. cancel resets errorCode, so a full miss reports ERROR_DEFAULT.
                return sharePhoto(shareContent) || shareVideo(shareContent) || cancel();
        }
    }


    private boolean cancel() {
        // Marks the end of the fallback chain with the default error code.
        errorCode = ShareConstants.ERROR_DEFAULT;
        return false;
    }

    private boolean sharePhoto(final ShareContent shareContent) {
        // Needs either an image URL or an in-memory image; the URL is used when both are present.
        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            errorCode = 10051;
            return false;
        }

        ImageHelper imageHelper = new ImageHelper();
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            // Local paths are sent at once, and remote URLs are downloaded and sent from the
            // callback. Either way the method returns true before the Snap send is known to
            // succeed.
            if (imageHelper.isLocalImage(shareContent.getImageUrl())) {
                sendPhoto(context, new File(shareContent.getImageUrl()), shareContent);
            } else {
                imageHelper.downloadImage(shareContent, new ImageDownloadCallback() {
                    @Override
                    public void onImageReady(String imagePath) {
                        sendPhoto(context, new File(imagePath), shareContent);
                    }

                    @Override
                    public void onImageFailed() {
                        // A download failure is reported later as 10055, after this method has
                        // already returned true.
                        ShareResult.send(10055, shareContent);
                    }
                },false);
            }
            return true;
        }
        if (shareContent.getImage() != null) {
            // A bitmap is first saved to a file. An empty path returns false and leaves errorCode
            // as it was.
            String imagePath = imageHelper.saveImage(shareContent.getImage());
            if (!TextUtils.isEmpty(imagePath)) {
                sendPhoto(context,  new File(imagePath), shareContent);
                return true;
            }
        }
        return false;
    }

    private boolean shareVideo(final ShareContent shareContent) {
        // Video needs a URL. There is no local-path check; the URL always goes through
        // VideoHelper.downloadVideo, and the method returns true before the download ends.
        if (TextUtils.isEmpty(shareContent.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }
        VideoHelper videoHelper = new VideoHelper();
        videoHelper.downloadVideo(shareContent, new VideoDownloadCallback() {
            @Override
            public void onVideoReady(String videoPath) {
                sendVideo(context, new File(videoPath), shareContent);
            }

            @Override
            public void onVideoFailed() {
                // A download failure is reported later as 10066.
                ShareResult.send(10066, shareContent);
            }
        });
        return true;
    }

    @Override
    public boolean handle(ShareContent shareContent) {

        boolean ret = dispatchShare(shareContent);
        if (!ret) {
            // Only synchronous failures are reported here. Asynchronous outcomes are sent from the
            // download callbacks and from sendPhoto or sendVideo.
            ShareResult.send(errorCode, shareContent);
        }
        return ret;
    }

    /**
     * A SnapMediaSizeException is logged and reported as 10052, and the photo is dropped.
     */
    public void sendPhoto(Context context, File photoFile, ShareContent shareContent) {
        SnapCreativeKitApi snapCreativeKitApi = SnapCreative.getApi(context);
        SnapMediaFactory snapMediaFactory = SnapCreative.getMediaFactory(context);

        SnapPhotoFile snapPhotoFile = null;
        try {
            snapPhotoFile = snapMediaFactory.getSnapPhotoFromFile(photoFile);
        } catch (SnapMediaSizeException e) {
            e.printStackTrace();
            ShareResult.send(10052, shareContent);
        }

        if (snapPhotoFile == null)
            return;

        SnapPhotoContent snapPhotoContent = new SnapPhotoContent(snapPhotoFile);

        // No success result is sent from this method after the content is handed to Creative Kit.
        snapCreativeKitApi.send(snapPhotoContent);
    }

    public void sendVideo(Context context, File videoFile, ShareContent shareContent) {
        SnapCreativeKitApi snapCreativeKitApi = SnapCreative.getApi(context);
        SnapMediaFactory snapMediaFactory = SnapCreative.getMediaFactory(context);

        SnapVideoFile snapVideoFile = null;
        try {
            // Any exception while wrapping the file reports 10062. A null file with no exception
            // reports 10063.
            snapVideoFile = snapMediaFactory.getSnapVideoFromFile(videoFile);
        } catch (Exception e) {
            ShareResult.send(10062, shareContent);
            return;
        }

        if (snapVideoFile == null) {
            ShareResult.send(10063, shareContent);
            return;
        }
        SnapVideoContent snapVideoContent = new SnapVideoContent(snapVideoFile);
        snapCreativeKitApi.send(snapVideoContent);
    }

    @Override
    public boolean isInstalled() {
        // The check goes through Creative Kit's SnapUtils with this handler's package manager, not
        // through PackageUtils like the channel provider.
        return SnapUtils.isSnapchatInstalled(this.context.getPackageManager(), "com.snapchat.android");
    }
}
