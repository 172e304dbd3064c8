package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;

/**
 * Stand-in for Snap Creative Kit's photo content.
 */
public class SnapPhotoContent {
    private final SnapPhotoFile snapPhotoFile;

    public SnapPhotoContent(SnapPhotoFile snapPhotoFile) {
        this.snapPhotoFile = snapPhotoFile;
    }

    public SnapPhotoFile getSnapPhotoFile() {
        return snapPhotoFile;
    }
}
