/*
 * Checks one permission on a context, and requests several for an activity and a share model,
 * answering through a callback.
 */
package com.bytedance.ttgame.module.share.api.depend;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.module.share.api.callback.TTRequestPermissionCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

public interface ITTSharePermissionConfig {

    boolean hasPermission(Context context, String permission);

    void requestPermissions(Activity activity, String[] permissions, TTShareModel shareModel,
                            TTRequestPermissionCallback callback);
}
