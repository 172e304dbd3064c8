package app.base;

import android.content.Context;

import java.util.Map;

/**
 * What a build brings along: its channel providers, in panel order, and its monitor adapter.
 */
public interface ShareBuiltInConfig {

    /**
     * Read once, by ShareSdk.init; the map's iteration order becomes the panel's item order.
     */
    Map<ShareChannelType, ShareChannelProvider> getChannelProviders(Context context);

    MonitorAdapter getMonitorAdapter();
}
