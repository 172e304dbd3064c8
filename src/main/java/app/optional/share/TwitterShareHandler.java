package app.optional.share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import app.base.BaseShareHandler;
import app.base.FileUriHelper;
import app.base.ImageDownloadCallback;
import app.base.ImageHelper;
import app.base.PackageUtils;
import app.base.ShareConfig;
import app.base.ShareConstants;
import app.base.ShareContent;
import app.base.ShareContentType;
import app.base.ShareToastUtils;
import app.base.UriUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Shares to Twitter with the Twitter SDK's TweetComposer, and uses the base class's intent path
 * for video. The constructor sets up the SDK with the consumer key and secret from ShareConfig.
 * handle dispatches by content type and reports errorCode when the chosen path returns false.
 * Successful paths send ShareConstants.SUCCESS themselves, just before or just after showing the
 * composer, so success means the composer was opened. Only the image and video paths check for the
 * Twitter app; the text and web-page paths skip that check.
 */
public class TwitterShareHandler extends BaseShareHandler {
    // The Twitter SDK is initialized only once per process.
    private static volatile boolean initialized = false;

    public TwitterShareHandler(Context context) {
        super(context);
        if (!initialized){
            // Credentials are read from ShareConfig only on the first construction, so later
            // changes in ShareConfig don't reach the SDK.
            Twitter.initialize(new TwitterConfig.Builder(this.context.getApplicationContext())
                    .twitterAuthConfig(new TwitterAuthConfig(ShareConfig.getInstance().getTwitterConsumerKey(), ShareConfig.getInstance().getTwitterConsumerSecret()))
                    .build());
            initialized = true;
        }
    }

    @Override
    protected String getTargetPackage() {
        return "com.twitter.android";
    }

    private boolean dispatchShare(ShareContent shareContent) {
        // There is no install check here; each path below decides whether it needs the app.
        if (this.context == null) {
            this.errorCode = 10012;
            return false;
        }

        if (shareContent == null) {
            this.errorCode = 10013;
            return false;
        }

        ShareContentType mediaType = shareContent.getShareContentType();
        switch (mediaType) {
            case WEB_PAGE:
                // Web pages tweet the title plus the URL, while TEXT uses only the title.
                return shareText(shareContent);
            case TEXT:
                return shareTextOnly(shareContent);
            case IMAGE:
                return shareImage(shareContent);
            case TEXT_IMAGE:
                return shareTextWithImage(shareContent);
            case VIDEO:
                return shareViaIntent(shareContent);
            case FILE:
                this.errorCode = 10070;
                return false;
            default:
                // Order matters: shareTextOnly succeeds whenever a title exists, so shareImage and
                // shareViaIntent run only for content without a title. When the app is missing,
                // the image and video steps each show the not-installed toast before returning
                // false.
                return shareText(shareContent) || shareTextWithImage(shareContent) ||
                        shareTextOnly(shareContent) ||
                        shareImage(shareContent) || shareViaIntent(shareContent) || cancel();
        }
    }

    private boolean cancel() {
        // Marks the end of the fallback chain with the default error code.
        this.errorCode = ShareConstants.ERROR_DEFAULT;
        return false;
    }

    @Override
    public boolean handle(ShareContent shareModel) {

        boolean ret = dispatchShare(shareModel);
        if (!ret) {
            // Only synchronous failures are reported here. Download outcomes arrive later through
            // the image callbacks.
            sendShareResult(errorCode, shareModel);
        }
        return ret;
    }
    private boolean shareText(final ShareContent shareContent) {

        // The URL is checked before the title, so content missing both reports 10022.
        if(TextUtils.isEmpty(shareContent.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10021;
            return false;
        }



        // If java.net.URL rejects the target URL, the method returns false and no composer is
        // shown.
        try {
            TweetComposer.Builder builder = new TweetComposer.Builder(this.context)
                    .text(shareContent.getTitle())
                    .url(new URL(shareContent.getTargetUrl()));
            builder.show();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
        // SUCCESS is sent after show() returns, and only means the composer was launched.
        sendShareResult(ShareConstants.SUCCESS, shareContent);
        return true;
    }

    private boolean shareTextWithImage(final ShareContent shareContent) {

        // The not-installed case shows toast 208 and returns false before any content check.
        if (!isInstalled()) {
            ShareToastUtils.show(context, 208, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getTitle())) {
            this.errorCode = 10031;
            return false;
        }

        // Either an image URL or a bitmap is needed; the URL is used when both are present.
        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            this.errorCode = 10033;
            return false;
        }
        ImageHelper imageHelper = new ImageHelper();
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            if (imageHelper.isLocalImage(shareContent.getImageUrl())) {
                // For local images, success is sent before the composer opens, and the path
                // becomes a Uri through FileUriHelper rather than UriUtils.
                this.sendShareResult(ShareConstants.SUCCESS, shareContent);
                composeTextWithImage(shareContent.getTitle(), FileUriHelper.getUri(this.context, shareContent.getImageUrl(), false));

            } else {
                // For remote images, the outcome comes later from the download callback: SUCCESS
                // once the image is ready, 10034 on failure. Both arrive after this method has
                // returned true.
                imageHelper.downloadImage(shareContent, new ImageDownloadCallback() {
                    @Override
                    public void onImageReady(String imagePath) {
                        TwitterShareHandler.this.sendShareResult(ShareConstants.SUCCESS, shareContent);
                        composeTextWithImage(shareContent.getTitle(), UriUtils.fromPath(imagePath));
                    }

                    @Override
                    public void onImageFailed() {
                        TwitterShareHandler.this.sendShareResult(10034, shareContent);
                    }
                }, false);
            }
            return true;
        }
        if (shareContent.getImage() != null) {
            // A bitmap is saved to a file first. An empty path falls through to false and leaves
            // errorCode as it was.
            final String imagePath = imageHelper.saveImage(shareContent.getImage());
            if (!TextUtils.isEmpty(imagePath)) {
                this.sendShareResult(ShareConstants.SUCCESS, shareContent);
                composeTextWithImage(shareContent.getTitle(), UriUtils.fromPath(imagePath));
                return true;
            }
        }
        return false;
    }

    /**
     * Same flow as shareTextWithImage, without the title check. A download failure reports 10055
     * instead of 10034, and the tweet carries only the image.
     */
    private boolean shareImage(final ShareContent shareContent) {

        if (!isInstalled()) {
            ShareToastUtils.show(context, 208, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            this.errorCode = 10033;
            return false;
        }
        ImageHelper imageHelper = new ImageHelper();
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            if (imageHelper.isLocalImage(shareContent.getImageUrl())) {
                this.sendShareResult(ShareConstants.SUCCESS, shareContent);
                composeImage(FileUriHelper.getUri(this.context, shareContent.getImageUrl(), false));

            } else {
                imageHelper.downloadImage(shareContent, new ImageDownloadCallback() {
                    @Override
                    public void onImageReady(String imagePath) {
                        TwitterShareHandler.this.sendShareResult(ShareConstants.SUCCESS, shareContent);
                        composeImage(UriUtils.fromPath(imagePath));
                    }

                    @Override
                    public void onImageFailed() {
                        TwitterShareHandler.this.sendShareResult(10055, shareContent);
                    }
                }, false);
            }
            return true;
        }
        if (shareContent.getImage() != null) {
            final String imagePath = imageHelper.saveImage(shareContent.getImage());
            if (!TextUtils.isEmpty(imagePath)) {
                this.sendShareResult(ShareConstants.SUCCESS, shareContent);
                composeImage(UriUtils.fromPath(imagePath));
                return true;
            }
        }
        return false;
    }

    private void composeTextWithImage(String text, Uri uri) {
        // Shared by the local, downloaded and saved-bitmap branches, so those branches differ only
        // in how the image Uri is built.
        TweetComposer.Builder builder = new TweetComposer.Builder(this.context)
                .text(text)
                .image(uri);
        builder.show();
    }

    private void composeImage(Uri uri) {
        TweetComposer.Builder builder = new TweetComposer.Builder(this.context)
                .image(uri);
        builder.show();
    }

    private boolean shareTextOnly(final ShareContent shareContent) {
        // Needs only a non-empty title; SUCCESS is sent before the composer is shown.
        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10041;
            return false;
        }
        this.sendShareResult(ShareConstants.SUCCESS, shareContent);
        TweetComposer.Builder builder = new TweetComposer.Builder(this.context).text(shareContent.getTitle());
        builder.show();

        return true;
    }

    private boolean shareViaIntent(ShareContent shareContent) {

        // Video needs the installed app. After the check, the base class's shareVideoByIntent
        // decides the result.
        if (!isInstalled()) {
            ShareToastUtils.show(context, 208, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        }
        return shareVideoByIntent(context , shareContent);
    }

    @Override
    public boolean isInstalled() {
        // Uses PackageUtils with the same package name that getTargetPackage returns.
        return PackageUtils.isPackageInstalled("com.twitter.android");
    }
}
