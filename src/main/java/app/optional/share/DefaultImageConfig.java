package app.optional.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ttgame.module.share.api.callback.TTGetImageCallback;
import com.bytedance.ttgame.module.share.api.depend.ITTShareImageConfig;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.base.UrlUtils;

/**
 * Loads the Bitmap at an HTTP URL or a local path off the main thread; the callback hears on the
 * main thread.
 */
public class DefaultImageConfig implements ITTShareImageConfig {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    @Override
    public void getImageBitmap(String url, TTGetImageCallback callback) {
        // Bound to the main looper, so the result reaches the callback on the main thread
        // whichever thread calls.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            // Only http and https go over the network; anything else is read as a file path.
            if (UrlUtils.isHttpUrl(url)) {
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // An image that can't be read fails the load below.
                }
            } else {
                // decodeFile returns null for a missing or undecodable file, which becomes
                // onFailed.
                bitmap = BitmapFactory.decodeFile(url);
            }
            Bitmap result = bitmap;
            mainHandler.post(() -> {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed();
                }
            });
        });
    }
}
