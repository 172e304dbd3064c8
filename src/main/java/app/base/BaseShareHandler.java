package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Shares by intent to getTargetPackage(), or through the system share sheet when that is null.
 * Each *ByIntent method reports 10000 once its intent starts; when the content lacks what it
 * needs, it sets errorCode and returns false for performShare to report.
 */
public abstract class BaseShareHandler implements ShareHandler {
    protected Context context;
    /**
     * Only meaningful after dispatchShare returns false: every path that returns false sets it
     * first, and success leaves it unchanged.
     */
    protected int errorCode = ShareConstants.ERROR_DEFAULT;

    public BaseShareHandler(Context context) {
        this.context = context;
    }

    protected abstract String getTargetPackage();

    protected void sendShareResult(int errorCode, ShareContent shareContent) {
        ShareResult.send(errorCode, shareContent);
    }

    /**
     * Shares the content; a failure is reported once, with its errorCode.
     */
    protected boolean performShare(ShareContent shareContent) {
        // true can mean a download has only started. Its result, success or failure, is then sent
        // later by the download callback, not here.
        boolean ret = dispatchShare(shareContent);
        if (!ret) {
            sendShareResult(errorCode, shareContent);
        }
        return ret;
    }

    /**
     * 10011 when the app is missing, 10012 with no context, 10013 with no content; then the share
     * for the content type, or for ALL the first one that the content allows.
     */
    private boolean dispatchShare(ShareContent shareContent) {
        // The installed check comes first, so a missing app gives 10011 even when the context or
        // the content is also null.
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
        // The content type must not be null, since a switch on a null enum throws
        // NullPointerException.
        switch (shareContent.getShareContentType()) {
            case WEB_PAGE:
                return shareWebPageByIntent(context, shareContent);
            case TEXT:
                return shareTextByIntent(context, shareContent);
            case IMAGE:
                return shareImageByIntent(context, shareContent);
            case TEXT_IMAGE:
                return shareTextImageByIntent(context, shareContent);
            case VIDEO:
                return shareVideoByIntent(context, shareContent);
            case FILE:
                errorCode = 10070;
                return false;
            default:
                // Every failed attempt overwrites errorCode, so when all of them fail the code is
                // ERROR_DEFAULT rather than the last check's code.
                return shareWebPageByIntent(context, shareContent) || shareTextImageByIntent(context, shareContent)
                        || shareTextByIntent(context, shareContent) || shareImageByIntent(context, shareContent)
                        || shareVideoByIntent(context, shareContent) || setDefaultError();
        }
    }

    private boolean setDefaultError() {
        errorCode = ShareConstants.ERROR_DEFAULT;
        return false;
    }

    /**
     * The title and the target URL, or the one of them there is, as text; 10022 without either.
     */
    protected boolean shareWebPageByIntent(Context context, ShareContent shareContent) {
        String title = shareContent.getTitle();
        String url = shareContent.getTargetUrl();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(url)) {
            errorCode = 10022;
            return false;
        }
        String text = TextUtils.isEmpty(title) ? url : TextUtils.isEmpty(url) ? title : title + " " + url;
        return startShare(context, shareContent, "text/plain", text, null);
    }

    /**
     * The title, else the text; 10041 without either.
     */
    protected boolean shareTextByIntent(Context context, ShareContent shareContent) {
        // The title wins when both are present. The text is used only when the title is empty.
        String text = TextUtils.isEmpty(shareContent.getTitle()) ? shareContent.getText() : shareContent.getTitle();
        if (TextUtils.isEmpty(text)) {
            errorCode = 10041;
            return false;
        }
        return startShare(context, shareContent, "text/plain", text, null);
    }

    /**
     * 10051 without an image; 10055 when it can't be had.
     */
    protected boolean shareImageByIntent(Context context, ShareContent shareContent) {
        return shareImage(context, shareContent, null, 10051, 10055);
    }

    /**
     * The title with the image: 10031 without a title, 10033 without an image, 10034 when it can't
     * be had.
     */
    protected boolean shareTextImageByIntent(Context context, ShareContent shareContent) {
        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10031;
            return false;
        }
        return shareImage(context, shareContent, shareContent.getTitle(), 10033, 10034);
    }

    /**
     * A local video, or a downloaded one: 10061 without a URL, 10066 when the download fails.
     */
    protected boolean shareVideoByIntent(Context context, ShareContent shareContent) {
        String videoUrl = shareContent.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            errorCode = 10061;
            return false;
        }
        // Anything that isn't an HTTP URL is taken as a local path or a URI.
        if (!UrlUtils.isHttpUrl(videoUrl)) {
            return startShare(context, shareContent, "video/*", null, FileUriHelper.getUri(context, videoUrl, true));
        }
        // Returns true at once. The result arrives later: 10000 from startShare, or 10066 when the
        // download fails.
        new VideoHelper().downloadVideo(shareContent, new VideoDownloadCallback() {
            @Override
            public void onVideoReady(String videoPath) {
                startShare(context, shareContent, "video/*", null, UriUtils.fromPath(videoPath));
            }

            @Override
            public void onVideoFailed() {
                sendShareResult(10066, shareContent);
            }
        });
        return true;
    }

    private boolean shareImage(Context context, ShareContent shareContent, String text, int noImageCode, int failedCode) {
        String imageUrl = shareContent.getImageUrl();
        // A Bitmap is used only when imageUrl is empty, so the URL wins when both are set.
        if (TextUtils.isEmpty(imageUrl) && shareContent.getImage() == null) {
            errorCode = noImageCode;
            return false;
        }
        ImageHelper imageHelper = new ImageHelper();
        if (TextUtils.isEmpty(imageUrl)) {
            String imagePath = imageHelper.saveImage(shareContent.getImage());
            if (TextUtils.isEmpty(imagePath)) {
                errorCode = failedCode;
                return false;
            }
            return startShare(context, shareContent, "image/*", text, UriUtils.fromPath(imagePath));
        }
        if (imageHelper.isLocalImage(imageUrl)) {
            return startShare(context, shareContent, "image/*", text, FileUriHelper.getUri(context, imageUrl, false));
        }
        // The final argument true makes the download ask for the storage permission when needed. A
        // denial ends with failedCode.
        imageHelper.downloadImage(shareContent, new ImageDownloadCallback() {
            @Override
            public void onImageReady(String imagePath) {
                startShare(context, shareContent, "image/*", text, UriUtils.fromPath(imagePath));
            }

            @Override
            public void onImageFailed() {
                sendShareResult(failedCode, shareContent);
            }
        }, true);
        return true;
    }

    private boolean startShare(Context context, ShareContent shareContent, String type, String text, Uri stream) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (stream != null) {
            intent.putExtra(Intent.EXTRA_STREAM, stream);
        }
        // A null package sends the intent through the system chooser instead of a fixed app.
        if (getTargetPackage() != null) {
            intent.setPackage(getTargetPackage());
        } else {
            intent = Intent.createChooser(intent, null);
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // 10000 means the intent was started, not that the user finished sharing.
        sendShareResult(ShareConstants.SUCCESS, shareContent);
        return true;
    }
}
