package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;

import java.io.File;

/**
 * Stand-in for Snap Creative Kit's media factory: photo and video files, each checked against its
 * size limit.
 */
public class SnapMediaFactory {
    public static final long MAX_PHOTO_BYTES = 5L * 1024 * 1024;
    public static final long MAX_VIDEO_BYTES = 15L * 1024 * 1024;

    public SnapPhotoFile getSnapPhotoFromFile(File file) throws SnapMediaSizeException {
        checkSize(file, MAX_PHOTO_BYTES);
        return new SnapPhotoFile(file);
    }

    public SnapVideoFile getSnapVideoFromFile(File file) throws SnapMediaSizeException {
        checkSize(file, MAX_VIDEO_BYTES);
        return new SnapVideoFile(file);
    }

    private static void checkSize(File file, long maxBytes) throws SnapMediaSizeException {
        if (!file.isFile() || file.length() > maxBytes) {
            throw new SnapMediaSizeException(file + " is missing or larger than " + maxBytes + " bytes");
        }
    }
}
