package com.snapchat.kit.sdk.creative.exceptions;

/**
 * Stand-in for Snap Creative Kit's error for a media file that is missing or too large.
 */
public class SnapMediaSizeException extends Exception {

    public SnapMediaSizeException(String message) {
        super(message);
    }
}
