package app.base;

public final class ShareConstants {
    /**
     * ShareResult's success code.
     */
    public static final int SUCCESS = 10000;
    /** The default failure, when nothing more specific applies. */
    public static final int ERROR_DEFAULT = 10014;

    /** Where the share info of a panel or share is asked for, on the network config's host. */
    public static final String SHARE_INFO_PATH = "/share_api/v1/share_info/";

    private ShareConstants() {
    }
}
