package app.base;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;

/**
 * What the host hands a module at start-up: the app context and the SDK config.
 */
public class SubModuleContext {
    /**
     * Both fields are final and set once; the constructor stores either value as given, nulls
     * included.
     */
    private final Context context;
    private final SdkConfig config;

    public SubModuleContext(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public SdkConfig getConfig() {
        return config;
    }
}
