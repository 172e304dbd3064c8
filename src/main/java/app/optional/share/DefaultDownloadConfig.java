/*
 * Streams a URL into a file on a shared cached thread pool and reports start, progress, success,
 * failure or cancel, each posted to the main looper. Cancellation is keyed by the target file's
 * path: onCancelDownload marks the path, and the copy loop checks and clears that mark before each
 * write.
 */
package app.optional.share;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.ttgame.module.share.api.callback.OnTTDownloadListener;
import com.bytedance.ttgame.module.share.api.depend.ITTShareDownloadConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a URL into fileDir/fileName off the main thread, with progress; the listener hears on
 * the main thread. A cancelled download stops and its part file is removed.
 */
public class DefaultDownloadConfig implements ITTShareDownloadConfig {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Synchronized because onCancelDownload and the worker threads touch it from different
     * threads.
     */
    private final Set<String> cancelled = Collections.synchronizedSet(new HashSet<>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onDownloadFile(String fileName, String fileDir, String downloadUrl, OnTTDownloadListener listener) {
        File file = new File(fileDir, fileName);
        // Clears a mark left by a cancel that arrived after an earlier download of the same path
        // had finished, so the new download isn't stopped at its first read.
        cancelled.remove(file.getPath());
        mainHandler.post(listener::onStart);
        EXECUTOR.execute(() -> {
            try {
                URLConnection connection = new URL(downloadUrl).openConnection();
                // -1 when the server sends no length; then no progress is posted at all.
                long total = connection.getContentLengthLong();
                long done = 0;
                byte[] buffer = new byte[8192];
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        // remove both checks and consumes the mark, so one cancel stops one
                        // download, and only between reads.
                        if (cancelled.remove(file.getPath())) {
                            // Closed before delete so the stream no longer holds the file; the
                            // try-with-resources close afterwards is harmless.
                            out.close();
                            file.delete();
                            mainHandler.post(listener::onCanceled);
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Multiplies before dividing so integer math keeps the percent, e.g.
                            // 4096 of 16384 bytes gives 409600 / 16384 = 25.
                            int progress = (int) (done * 100 / total);
                            mainHandler.post(() -> listener.onProgress(progress));
                        }
                    }
                }
                mainHandler.post(listener::onSuccessed);
            } catch (IOException e) {
                // A failed download leaves no partial file behind.
                file.delete();
                mainHandler.post(() -> listener.onFailed(e));
            }
        });
    }

    @Override
    public void onCancelDownload(String fileName, String fileDir, String downloadUrl) {
        cancelled.add(new File(fileDir, fileName).getPath());
    }
}
