package app.base;

/**
 * Loads the Bitmap at a URL.
 */
public interface ShareImageConfig {

    /**
     * Asked only when the content has no Bitmap and has a non-empty image URL.
     */
    void loadImage(String url, GetImageListener getImageListener);
}
