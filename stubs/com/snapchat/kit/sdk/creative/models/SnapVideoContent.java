package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapVideoFile;

/**
 * Stand-in for Snap Creative Kit's video content.
 */
public class SnapVideoContent {
    private final SnapVideoFile snapVideoFile;

    public SnapVideoContent(SnapVideoFile snapVideoFile) {
        this.snapVideoFile = snapVideoFile;
    }

    public SnapVideoFile getSnapVideoFile() {
        return snapVideoFile;
    }
}
