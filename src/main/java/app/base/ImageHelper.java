/*
 * Saves Bitmaps and downloaded files into a share folder in the app's external cache, or in the
 * internal cache when there is no external one. downloadImage first checks the storage permission
 * through the permission config. download hands the file to the download config and turns the
 * listener's events into download events and a callback. shareDir gives the folder to both, so a
 * file's path is known before the download starts.
 */
package app.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Gets the images (and, for VideoHelper, the videos) of a share as local files, downloading them
 * through the download config and reporting each download's events to the content's handler.
 */
public class ImageHelper {

    public boolean isLocalImage(String imageUrl) {
        return !UrlUtils.isHttpUrl(imageUrl);
    }

    /**
     * With needPermission, asks for the storage permission first when it is not granted yet; a
     * denial fails the download.
     */
    public void downloadImage(ShareContent shareContent, ImageDownloadCallback callback, boolean needPermission) {
        SharePermissionConfig permissionConfig = ShareSdk.getConfig().getPermissionConfig();
        Activity activity = ShareConfig.getInstance().getCurrentActivity();
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Downloads at once when no permission is needed, when there is no permission config or no
        // current activity to ask from, or when the permission is already granted.
        if (!needPermission || permissionConfig == null || activity == null
                || permissionConfig.hasPermission(activity, permission)) {
            download(shareContent, shareContent.getImageUrl(), ".png", callback);
            return;
        }
        ShareEventHandler handler = shareContent.getEventCallback();
        if (handler != null) {
            // SHOW goes out before the request, then GRANTED or DENIED from the listener; the
            // denied event names the permission the listener reports.
            handler.handlePermissionEvent(SharePermissionType.SHOW, shareContent, permission);
        }
        permissionConfig.requestPermissions(activity, new String[]{permission}, shareContent, new PermissionListener() {
            @Override
            public void onGranted() {
                if (handler != null) {
                    handler.handlePermissionEvent(SharePermissionType.GRANTED, shareContent, permission);
                }
                download(shareContent, shareContent.getImageUrl(), ".png", callback);
            }

            @Override
            public void onDenied(String deniedPermission) {
                if (handler != null) {
                    handler.handlePermissionEvent(SharePermissionType.DENIED, shareContent, deniedPermission);
                }
                // A denial fails the callback before any download starts, so no download event is
                // sent.
                callback.onImageFailed();
            }
        });
    }

    /**
     * Saves the Bitmap as a PNG file; null when that fails.
     */
    public String saveImage(Bitmap bitmap) {
        File file = new File(shareDir(), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when it can't write, and that gives null just as an
            // IOException does; PNG is lossless, so the quality value of 100 has no effect.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The file name is the URL's hashCode in hex plus the suffix, so one URL always maps to the
     * same file; a negative hash such as -1 gives ffffffff.png.
     */
    static void download(ShareContent shareContent, String url, String suffix, ImageDownloadCallback callback) {
        ShareDownloadConfig downloadConfig = ShareSdk.getConfig().getDownloadConfig();
        // With no download config the callback fails at once and no download event is sent.
        if (downloadConfig == null) {
            callback.onImageFailed();
            return;
        }
        File dir = shareDir();
        String fileName = Integer.toHexString(url.hashCode()) + suffix;
        downloadConfig.downloadFile(shareContent, fileName, dir.getPath(), url, new ShareDownloadListener() {
            @Override
            public void onStart() {
                notifyDownload(ShareDownloadStatus.START);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess() {
                notifyDownload(ShareDownloadStatus.SUCCESS);
                // The path is built from the same dir and fileName that were given to
                // downloadFile, so it points where the download was told to write.
                callback.onImageReady(new File(dir, fileName).getPath());
            }

            @Override
            public void onFailed(Throwable errorInfo) {
                notifyDownload(ShareDownloadStatus.FAILED);
                callback.onImageFailed();
            }

            @Override
            public void onCanceled() {
                // A cancel is reported as CANCELED but still fails the callback, the same way a
                // failed download does.
                notifyDownload(ShareDownloadStatus.CANCELED);
                callback.onImageFailed();
            }

            private void notifyDownload(ShareDownloadStatus status) {
                // The event callback is read each time an event comes, not once when the download
                // starts.
                if (shareContent.getEventCallback() != null) {
                    shareContent.getEventCallback().handleDownloadEvent(status, url, shareContent);
                }
            }
        });
    }

    private static File shareDir() {
        Application application = ShareSdk.getApplication();
        // getExternalCacheDir is null when external storage can't be used, and then the internal
        // cache dir is used.
        File base = application.getExternalCacheDir() != null ? application.getExternalCacheDir() : application.getCacheDir();
        File dir = new File(base, "share");
        // The result of mkdirs is ignored; it is false when the folder already exists.
        dir.mkdirs();
        return dir;
    }
}
