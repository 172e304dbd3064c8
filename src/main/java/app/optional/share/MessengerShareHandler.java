/*
 * Shares to Facebook Messenger. It prefers a generic template sent through the Facebook SDK's
 * MessageDialog and falls back to the base class's intent sharing. The constructor creates a
 * CallbackManager and publishes it in MessengerCallbackHolder, so MessengerActivityResultHandler
 * can pass activity results back. The dialog callback then builds a ShareResult for the callback
 * registered in ShareCallbackRegistry and clears both holders. Failures that happen right away go
 * through handle, which reports the errorCode that the failing path stored.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.widget.MessageDialog;

import app.base.BaseShareHandler;
import app.base.PackageUtils;
import app.base.ShareCallbackRegistry;
import app.base.ShareChannelType;
import app.base.ShareConfig;
import app.base.ShareConstants;
import app.base.ShareContent;
import app.base.ShareContentType;
import app.base.ShareResult;
import app.base.ShareResultCallback;

public class MessengerShareHandler extends BaseShareHandler {

    /**
     * There is one manager per handler. It is registered with each MessageDialog this handler
     * shows, and the same instance is published for activity-result forwarding.
     */
    private CallbackManager callbackManager;

    public MessengerShareHandler(Context context) {
        super(context);
        callbackManager = CallbackManager.Factory.create();
        // Publishes this manager so MessengerActivityResultHandler can find it after the dialog
        // returns.
        MessengerCallbackHolder.getInstance().setCallbackManager(callbackManager);
    }

    @Override
    protected String getTargetPackage() {
        return "com.facebook.orca";
    }

    /**
     * Maps the three SDK outcomes onto sendResult: success passes the result, cancel passes
     * nothing, and error passes the exception.
     */
    private FacebookCallback<Sharer.Result> facebookCallback = new FacebookCallback<Sharer.Result>() {

        @Override
        public void onSuccess(Sharer.Result result) {
            sendResult(result, null);
        }

        @Override
        public void onCancel() {
            sendResult(null, null);
        }

        @Override
        public void onError(FacebookException error) {
            sendResult(null, error);
        }
    };

    /**
     * Result codes: a non-null result gives ShareConstants.SUCCESS, an exception gives 10002, and
     * neither gives 10001. Example: onCancel calls sendResult(null, null), so the code is 10001
     * and extra stays null.
     */
    private void sendResult(Sharer.Result result, FacebookException ex) {
        ShareResultCallback callback = ShareCallbackRegistry.getInstance().getCallback();
        if (callback == null) {
            // With no registered callback, nothing is reported and neither holder is cleared.
            return;
        }
        int code;

        if (result != null) {
            code = ShareConstants.SUCCESS;
        } else {
            if (ex != null) {
                code = 10002;
            } else {
                code = 10001;
            }
        }
        ShareResult response = new ShareResult(code, ShareChannelType.MESSENGER);

        String extra = null;
        if (result != null) {
            extra = result.getPostId();
        }
        if (ex != null) {
            // The exception text is appended to any post id. Only facebookCallback calls this, and
            // it never passes both values, so in practice extra holds either the post id or the
            // exception text.
            extra = extra == null ? ex.toString() : extra + ex.toString();
        }
        response.extra = extra;
        callback.onResult(response);
        // Clearing after delivery means each registered callback gets at most one result from this
        // path.
        ShareCallbackRegistry.getInstance().clearCallback();
        MessengerCallbackHolder.getInstance().clear();
    }

    @Override
    public boolean handle(ShareContent shareModel) {

        // A false return reports errorCode at once. A true return from the template path leaves
        // reporting to facebookCallback once the dialog finishes.
        boolean ret = performShare(shareModel);
        if (!ret) {
            sendShareResult(errorCode, shareModel);
        }
        return ret;
    }

    @Override
    protected boolean performShare(ShareContent shareModel) {
        // Checks run in the order installed, context, content, so a missing app reports 10011 even
        // when the content is also null.
        if (!isInstalled()) {
            this.errorCode = 10011;
            return false;
        }

        if (this.context == null) {
            this.errorCode = 10012;
            return false;
        }

        if (shareModel == null) {
            this.errorCode = 10013;
            return false;
        }

        ShareContentType mediaType = shareModel.getShareContentType();

        switch (mediaType) {
            case WEB_PAGE:
                // Web pages try the Messenger template first. If it returns false for any reason,
                // including canShow refusing the content, the base intent share runs and decides
                // the result.
                return shareMessengerTemplate(shareModel) ||
                        shareWebPageByIntent(context, shareModel);
            case TEXT:
                return shareTextByIntent(context, shareModel);
            case IMAGE:
                return shareImageByIntent(context, shareModel);
            case TEXT_IMAGE:
                return shareTextImageByIntent(context, shareModel);
            case VIDEO:
                return shareVideoByIntent(context, shareModel);
            case FILE:
                this.errorCode = 10070;
                return false;
            default:
                // Unknown types try each path in turn until one returns true. cancel ends the
                // chain by setting errorCode to ERROR_DEFAULT, so a full miss reports the default
                // code rather than the last path's code.
                return shareMessengerTemplate(shareModel) ||
                        shareWebPageByIntent(context, shareModel) || shareTextByIntent(context, shareModel) ||
                        shareTextImageByIntent(context, shareModel) || shareImageByIntent(context, shareModel) ||
                        shareVideoByIntent(context, shareModel) || cancel();
        }
    }


    private boolean shareMessengerTemplate(ShareContent shareModel) {

        // The URL is checked before the title, so content missing both reports 10022.
        if(TextUtils.isEmpty(shareModel.getTargetUrl())) {
            this.errorCode = 10022;
            return false;
        }

        if (TextUtils.isEmpty(shareModel.getTitle())) {
            this.errorCode = 10021;
            return false;
        }

        Activity activity = ShareConfig.getInstance().getCurrentActivity();
        if (activity == null) {
            // Without a current activity there is nothing to host the dialog; the method returns
            // false and leaves errorCode as it was.
            return false;
        }

        // The target URL becomes a URL button labelled with the title. The element also uses the
        // title, and adds a subtitle and an image only when those fields are non-empty.
        ShareMessengerURLActionButton button =
                new ShareMessengerURLActionButton.Builder()
                .setTitle(shareModel.getTitle())
                .setUrl(Uri.parse(shareModel.getTargetUrl()))
                .build();
        ShareMessengerGenericTemplateElement.Builder builder = new ShareMessengerGenericTemplateElement.Builder()
                .setTitle(shareModel.getTitle())
                .setButton(button);

        if (!TextUtils.isEmpty(shareModel.getDescription())) {
            builder.setSubtitle(shareModel.getDescription());
        }

        if (!TextUtils.isEmpty(shareModel.getImageUrl())) {
            builder.setImageUrl(Uri.parse(shareModel.getImageUrl()));
        }
        ShareMessengerGenericTemplateElement element = builder.build();

        // The content carries the single element and the page id taken from ShareConfig.
        ShareMessengerGenericTemplateContent content = new ShareMessengerGenericTemplateContent
                .Builder()
                .setGenericTemplateElement(element)
                .setPageId(ShareConfig.getInstance().getFacebookPageId())
                .build();

        MessageDialog messageDialog = new MessageDialog(activity);

        // Registration happens before show so the dialog's outcome is routed into facebookCallback
        // through callbackManager.
        messageDialog.registerCallback(callbackManager, facebookCallback);

        if (messageDialog.canShow(content)) {
            messageDialog.show(content);
            return true;
        } else {
            // When the SDK says it can't show this content, false is returned without setting
            // errorCode, so a web page falls through to the intent share.
            return false;
        }
    }

    @Override
    public boolean isInstalled() {
        return PackageUtils.isPackageInstalled("com.facebook.orca");
    }

    private boolean cancel() {
        // Marks the end of the fallback chain with the default error code.
        this.errorCode = ShareConstants.ERROR_DEFAULT;
        return false;
    }
}
