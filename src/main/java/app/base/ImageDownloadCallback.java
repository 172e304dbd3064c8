/*
 * Gets the local path of a finished download, or a failure.
 */
package app.base;

public interface ImageDownloadCallback {

    void onImageReady(String imagePath);

    void onImageFailed();
}
