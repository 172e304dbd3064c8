package com.snapchat.kit.sdk.creative.media;

import java.io.File;

/**
 * Stand-in for Snap Creative Kit's video file.
 */
public class SnapVideoFile {
    private final File file;

    SnapVideoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
