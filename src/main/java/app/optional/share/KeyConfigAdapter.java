/*
 * Exposes a wrapped key config's JSON keys to the share SDK through ShareKeyConfig; with a null
 * config, getKeys returns null instead of throwing.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.depend.ITTShareKeyConfig;

import app.base.ShareKeyConfig;

import org.json.JSONObject;

public class KeyConfigAdapter implements ShareKeyConfig {

    private ITTShareKeyConfig mKeyConfig;

    public KeyConfigAdapter(ITTShareKeyConfig config) {
        this.mKeyConfig = config;
    }

    @Override
    public JSONObject getKeys() {
        return mKeyConfig == null ? null : mKeyConfig.getKeys();
    }
}
