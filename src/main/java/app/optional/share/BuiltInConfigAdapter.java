/*
 * Builds, on each call, a fresh provider for each of eight share channels, keyed by channel type,
 * and a new MonitorShareService as the monitor adapter.
 */
package app.optional.share;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.MonitorAdapter;
import app.base.ShareBuiltInConfig;
import app.base.ShareChannelProvider;
import app.base.ShareChannelType;

/**
 * The channel providers of this build, in panel order, and its monitor adapter.
 */
public class BuiltInConfigAdapter implements ShareBuiltInConfig {

    @Override
    public Map<ShareChannelType, ShareChannelProvider> getChannelProviders(Context context) {
        // LinkedHashMap keeps the order of the puts below when callers iterate; a plain HashMap
        // would not, and the channel order would be lost.
        Map<ShareChannelType, ShareChannelProvider> providers = new LinkedHashMap<>();
        providers.put(ShareChannelType.FACEBOOK, new FacebookChannelProvider(context));
        providers.put(ShareChannelType.INSTAGRAM, new InstagramChannelProvider(context));
        providers.put(ShareChannelType.KAKAO, new KakaoChannelProvider(context));
        providers.put(ShareChannelType.LINE, new LineChannelProvider(context));
        providers.put(ShareChannelType.MESSENGER, new MessengerChannelProvider(context));
        providers.put(ShareChannelType.SNAPCHAT, new SnapchatChannelProvider(context));
        providers.put(ShareChannelType.TWITTER, new TwitterChannelProvider(context));
        providers.put(ShareChannelType.WHATSAPP, new WhatsAppChannelProvider(context));
        return providers;
    }

    @Override
    public MonitorAdapter getMonitorAdapter() {
        // A new instance on every call; none is cached.
        return new MonitorShareService();
    }
}
