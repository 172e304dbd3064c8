/*
 * Adapts a download config from the share module API to the ShareDownloadConfig interface that the
 * share SDK calls. Download and cancel requests are forwarded, and the SDK listener is wrapped so
 * download events reach it. With a null config both calls do nothing, and the listener is never
 * invoked.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.depend.ITTShareDownloadConfig;

import app.base.ShareDownloadListener;
import app.base.ShareDownloadConfig;
import app.base.ShareContent;

public class DownloadConfigAdapter implements ShareDownloadConfig {

    private ITTShareDownloadConfig mDownloadConfig;

    public DownloadConfigAdapter(ITTShareDownloadConfig config) {
        this.mDownloadConfig = config;
    }

    @Override
    public void downloadFile(ShareContent shareContent, String fileName, String fileDir, String downloadUrl, ShareDownloadListener downloadListener) {
        if (mDownloadConfig != null) {
            DownloadListenerAdapter adapter= new DownloadListenerAdapter(downloadListener);
            // Only the file name, directory and URL are passed on; the ShareContent argument is
            // not forwarded.
            mDownloadConfig.onDownloadFile(fileName, fileDir, downloadUrl, adapter);
        }
    }

    @Override
    public void cancelDownload(ShareContent shareContent, String fileName, String fileDir, String downloadUrl) {
        if (mDownloadConfig != null) {
            mDownloadConfig.onCancelDownload(fileName, fileDir, downloadUrl);
        }
    }
}
