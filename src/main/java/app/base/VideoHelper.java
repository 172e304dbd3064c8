package app.base;

/**
 * Downloads the video of a share, as ImageHelper does its images.
 */
public class VideoHelper {

    public void downloadVideo(ShareContent shareContent, VideoDownloadCallback callback) {
        // The image downloader is reused for the video URL with ".mp4"; its two outcomes map
        // one-to-one onto the video callback.
        ImageHelper.download(shareContent, shareContent.getVideoUrl(), ".mp4", new ImageDownloadCallback() {
            @Override
            public void onImageReady(String videoPath) {
                callback.onVideoReady(videoPath);
            }

            @Override
            public void onImageFailed() {
                callback.onVideoFailed();
            }
        });
    }
}
