/*
 * Passes the TT share API's permission-request outcome to an app-side PermissionListener: a grant,
 * or a denial naming the denied permission. With a null listener both are ignored.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.TTRequestPermissionCallback;

import app.base.PermissionListener;

public class PermissionListenerAdapter implements TTRequestPermissionCallback
{
    private PermissionListener callback;

    public PermissionListenerAdapter(PermissionListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void onGranted()
    {
        if (callback != null) {
            callback.onGranted();
        }
    }

    @Override
    public void onDenied(String permission)
    {
        if (callback != null) {
            callback.onDenied(permission);
        }
    }
}
