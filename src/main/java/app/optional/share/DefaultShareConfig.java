/*
 * Serves the share module's app and key config from a ShareSettings held by reference and read at
 * call time, so later changes to that object show through.
 */
package app.optional.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.module.share.api.depend.ITTShareAppConfig;
import com.bytedance.ttgame.module.share.api.depend.ITTShareConfig;
import com.bytedance.ttgame.module.share.api.depend.ITTShareKeyConfig;

import org.json.JSONObject;

/**
 * The app config and the key config from the share settings: the app id, the host's device id,
 * and the settings' keys.
 */
public class DefaultShareConfig implements ITTShareConfig {
    private final ShareSettings settings;

    public DefaultShareConfig(ShareSettings settings) {
        this.settings = settings;
    }

    @Override
    public ITTShareAppConfig getAppConfig() {
        return new ITTShareAppConfig() {
            @Override
            public void openPage(Context context, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets startActivity work from a non-activity context such as the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public String getDeviceId() {
                // Fetched on each call, not cached.
                return AppLogContext.getInstance().getServerDeviceId();
            }

            @Override
            public String getAppId() {
                return settings.appId;
            }

            @Override
            public JSONObject getExtraConfig() {
                return null;
            }
        };
    }

    @Override
    public ITTShareKeyConfig getKeyConfig() {
        // Builds a new JSONObject from the key map on each call; null when no keys are set.
        return () -> settings.keys == null ? null : new JSONObject(settings.keys);
    }
}
