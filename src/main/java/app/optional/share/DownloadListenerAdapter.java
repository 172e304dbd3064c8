/*
 * Forwards download callbacks from the TT share API's OnTTDownloadListener to an app-side
 * ShareDownloadListener, one call per event with the same arguments. A null listener is allowed,
 * and every event is then dropped.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.OnTTDownloadListener;

import app.base.ShareDownloadListener;

public class DownloadListenerAdapter implements OnTTDownloadListener
{
    private ShareDownloadListener listener;

    public DownloadListenerAdapter(ShareDownloadListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onStart()
    {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onProgress(int progress)
    {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    /**
     * The TT side spells this onSuccessed and the app side onSuccess; it is the one method whose
     * name differs between the two.
     */
    @Override
    public void onSuccessed()
    {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFailed(Throwable errorInfo)
    {
        if (listener != null) {
            listener.onFailed(errorInfo);
        }
    }

    @Override
    public void onCanceled()
    {
        if (listener != null) {
            listener.onCanceled();
        }
    }
}
