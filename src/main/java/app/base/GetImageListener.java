/*
 * Gets the loaded Bitmap, or a failure that carries no details.
 */
package app.base;

import android.graphics.Bitmap;

public interface GetImageListener {

    void onSuccess(Bitmap bitmap);

    void onFailed();
}
