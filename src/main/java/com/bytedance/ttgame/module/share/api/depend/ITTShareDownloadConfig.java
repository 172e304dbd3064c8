/*
 * Downloads a URL into a named file in a directory, reporting to a listener; a cancel names the
 * same file, directory and URL.
 */
package com.bytedance.ttgame.module.share.api.depend;

import com.bytedance.ttgame.module.share.api.callback.OnTTDownloadListener;

public interface ITTShareDownloadConfig {

    void onDownloadFile(String fileName, String fileDir, String downloadUrl, OnTTDownloadListener listener);

    void onCancelDownload(String fileName, String fileDir, String downloadUrl);
}
