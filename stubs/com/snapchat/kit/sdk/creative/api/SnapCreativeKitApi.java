package com.snapchat.kit.sdk.creative.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;
import com.snapchat.kit.sdk.creative.models.SnapVideoContent;

import java.io.File;

/**
 * Stand-in for Snap Creative Kit's send API: send starts the intent that hands the media file to
 * Snapchat.
 */
public class SnapCreativeKitApi {
    public static final String SNAPCHAT_PACKAGE = "com.snapchat.android";
    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void send(SnapPhotoContent content) {
        send(content.getSnapPhotoFile().getFile(), "image/*");
    }

    public void send(SnapVideoContent content) {
        send(content.getSnapVideoFile().getFile(), "video/*");
    }

    private void send(File file, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(SNAPCHAT_PACKAGE).setType(type)
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
