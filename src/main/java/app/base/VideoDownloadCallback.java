/*
 * Result of a video download: a local file path, or failure.
 */
package app.base;

public interface VideoDownloadCallback {

    void onVideoReady(String videoPath);

    void onVideoFailed();
}
