package app.base;

/**
 * Downloads the files that a share needs into fileDir/fileName.
 */
public interface ShareDownloadConfig {

    /**
     * cancelDownload takes the same content, name, directory and URL that started the download.
     */
    void downloadFile(ShareContent shareContent, String fileName, String fileDir, String downloadUrl, ShareDownloadListener downloadListener);

    void cancelDownload(ShareContent shareContent, String fileName, String fileDir, String downloadUrl);
}
