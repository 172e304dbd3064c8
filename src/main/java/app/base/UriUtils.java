package app.base;

import android.net.Uri;

import java.io.File;

public class UriUtils {

    /**
     * The file URI of a local path.
     */
    public static Uri fromPath(String path) {
        // A null path throws from the File constructor; the file need not exist.
        return Uri.fromFile(new File(path));
    }
}
