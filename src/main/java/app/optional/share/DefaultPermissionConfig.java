/*
 * Checks a permission on the context, and requests permissions through PermissionMediator, turning
 * its per-permission grant results into one callback.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.ttgame.framework.module.util.PermissionMediator;
import com.bytedance.ttgame.module.share.api.callback.TTRequestPermissionCallback;
import com.bytedance.ttgame.module.share.api.depend.ITTSharePermissionConfig;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * Checks permissions on the context, and requests them through the host's PermissionMediator, so
 * that ShareService.onRequestPermissionsResult completes the request.
 */
public class DefaultPermissionConfig implements ITTSharePermissionConfig {

    @Override
    public boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, TTShareModel shareModel,
                                   TTRequestPermissionCallback callback) {
        PermissionMediator.requestPermissions(activity, permissions, (requested, grantResults) -> {
            // Stops at the first permission that was not granted or has no matching result, e.g.
            // results [GRANTED, DENIED] call onDenied with the second name only. onGranted fires
            // only when every entry passes, which includes an empty request.
            for (int i = 0; i < requested.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    callback.onDenied(requested[i]);
                    return;
                }
            }
            callback.onGranted();
        });
    }
}
