package app.base;

import android.app.Activity;
import android.content.Context;

/**
 * Checks and requests the permissions that a share needs.
 */
public interface SharePermissionConfig {

    boolean hasPermission(Context context, String permission);

    /**
     * The listener hears whether the request was granted, or which permission was denied.
     */
    void requestPermissions(Activity activity, String[] permissions, ShareContent shareContent, PermissionListener permissionListener);
}
