/*
 * Download callbacks: start, progress, then success, failure with its cause, or cancel.
 */
package app.base;

public interface ShareDownloadListener {

    void onStart();

    void onProgress(int progress);

    void onSuccess();

    void onFailed(Throwable errorInfo);

    void onCanceled();
}
