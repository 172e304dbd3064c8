package app.base;

import android.content.Context;
import android.net.Uri;

public class FileUriHelper {

    /**
     * The URI of a local image or video: a path that is already a URI (content://, file://) as it
     * is, a plain path as a file URI.
     */
    public static Uri getUri(Context context, String path, boolean isVideo) {
        return path.contains("://") ? Uri.parse(path) : UriUtils.fromPath(path);
    }
}
