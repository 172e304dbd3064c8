/*
 * Bridges image loading from the share SDK to a wrapped image config. The URL is passed through,
 * and the SDK listener is wrapped in GetImageListenerAdapter so the result comes back to it. With
 * a null config, loadImage does nothing and the listener is never called.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.depend.ITTShareImageConfig;

import app.base.GetImageListener;
import app.base.ShareImageConfig;

public class ImageConfigAdapter implements ShareImageConfig {

    private ITTShareImageConfig mImageConfig;

    public ImageConfigAdapter(ITTShareImageConfig config) {
        this.mImageConfig = config;
    }

    @Override
    public void loadImage(String url, GetImageListener getImageListener) {
        if (mImageConfig != null) {
            GetImageListenerAdapter adapter = new GetImageListenerAdapter(getImageListener);
            mImageConfig.getImageBitmap(url, adapter);
        }

    }
}
