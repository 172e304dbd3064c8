package app.base;

import android.text.TextUtils;

/**
 * Gives the Bitmap of a share: the content's own image, else the one at its image URL, loaded
 * through the image config.
 */
public class ShareImageProvider {

    /**
     * ShareSdk.init must have run first, because the config is read without a null check. The
     * listener gets its answer either from here or from the image config.
     */
    public void loadImage(ShareContent shareContent, GetImageListener listener) {
        if (shareContent.getImage() != null) {
            listener.onSuccess(shareContent.getImage());
            return;
        }
        ShareImageConfig imageConfig = ShareSdk.getConfig().getImageConfig();
        if (imageConfig == null || TextUtils.isEmpty(shareContent.getImageUrl())) {
            listener.onFailed();
            return;
        }
        imageConfig.loadImage(shareContent.getImageUrl(), listener);
    }
}
