/*
 * Holds fixed build constants for the share module: a non-debug release build of a single flavor,
 * with its application id, version code and version names.
 */
package app.optional.share;

public final class ShareBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.bytedance.ttgame.module.share.impl";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "i18n";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "2.10.0-rc1";
    public static final String SDK_VERSION_NAME = "2.10.0-rc1";
}
