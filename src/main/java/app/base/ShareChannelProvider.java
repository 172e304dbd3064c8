package app.base;

import android.content.Context;

/**
 * Describes one channel: how to reach it, and its entry in the share panel.
 */
public interface ShareChannelProvider {

    /**
     * Asked for anew on each share, with the activity the share runs in.
     */
    ShareChannel getChannel(Context context);

    int getChannelIcon();

    String getChannelName();

    /**
     * Null when the channel needs no activity results.
     */
    ShareActivityResultHandler getChannelHandler();

    String getPackageName();

    /**
     * True when the channel is left out of the share panel.
     */
    boolean needFiltered();
}
