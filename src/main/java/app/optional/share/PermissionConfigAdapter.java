/*
 * Lets the share SDK check and request runtime permissions through a wrapped permission config. A
 * request converts the SDK's ShareContent back to a TTShareModel through ShareContentMapper and
 * wraps the listener, so the outcome returns to the SDK.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.module.share.api.depend.ITTSharePermissionConfig;

import app.base.PermissionListener;
import app.base.SharePermissionConfig;
import app.base.ShareContent;

public class PermissionConfigAdapter implements SharePermissionConfig {

    private ITTSharePermissionConfig mPermissionConfig;

    public PermissionConfigAdapter(ITTSharePermissionConfig config) {
        this.mPermissionConfig = config;
    }

    @Override
    public boolean hasPermission(Context context, String permission) {
        // With no config, permission is reported as not granted, and the short-circuit skips the
        // call.
        return mPermissionConfig != null && mPermissionConfig.hasPermission(context, permission);
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions,
                                   ShareContent shareContent, PermissionListener permissionListener) {
        // Without a config the request is dropped, and the listener never hears back.
        if (mPermissionConfig != null) {
            mPermissionConfig.requestPermissions(
                    activity,
                    permissions,
                    ShareContentMapper.toTtShareModel(shareContent),
                    new PermissionListenerAdapter(permissionListener));
        }
    }
}
