/*
 * Relays the TT share API's image-fetch result to an app-side GetImageListener: the Bitmap on
 * success, a bare notice on failure; a null listener makes both calls no-ops.
 */
package app.optional.share;

import android.graphics.Bitmap;

import com.bytedance.ttgame.module.share.api.callback.TTGetImageCallback;

import app.base.GetImageListener;

public class GetImageListenerAdapter implements TTGetImageCallback
{
    private GetImageListener callback;

    public GetImageListenerAdapter(GetImageListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Bitmap bitmap)
    {
        if (callback != null) {
            callback.onSuccess(bitmap);
        }
    }

    @Override
    public void onFailed()
    {
        if (callback != null) {
            callback.onFailed();
        }
    }
}
