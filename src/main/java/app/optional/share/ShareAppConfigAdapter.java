/*
 * Exposes a TT share API ITTShareAppConfig through the app-side ShareAppConfig interface by
 * delegating each call. When no config was given, openPage does nothing and the three getters
 * return null instead of failing.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.api.depend.ITTShareAppConfig;

import app.base.ShareAppConfig;

import org.json.JSONObject;

public class ShareAppConfigAdapter implements ShareAppConfig
{
    private ITTShareAppConfig config;

    public ShareAppConfigAdapter(ITTShareAppConfig config)
    {
        // A null argument leaves the field at its default null, which every method checks before
        // delegating.
        if (config != null) {
            this.config = config;
        }
    }

    @Override
    public void openPage(Context context, String url)
    {
        if (config != null) {
            config.openPage(context, url);
        }
    }

    @Override
    public String getDeviceId()
    {
        String deviceId = null;

        if (config != null) {
            deviceId =  config.getDeviceId();
        }
        return deviceId;
    }

    @Override
    public String getAppId()
    {
        String appId = null;

        if (config != null) {
            appId = config.getAppId();
        }

        return appId;
    }

    @Override
    public JSONObject getExtraConfig()
    {
        JSONObject extraConfig = null;

        if (config != null) {
            extraConfig = config.getExtraConfig();
        }

        return extraConfig;
    }
}
