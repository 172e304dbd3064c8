/*
 * Bundles the pluggable configs that the core reads through ShareSdk.getConfig(): app ids,
 * downloads, channel keys, network, image loading, built-in providers and permissions. Any field
 * may stay null. ShareConfig.key, ShareImageProvider, ShareSdk.init, aid and applyShareInfo each
 * check their config for null and fall back, so a missing network config, for example, just skips
 * the share-info request.
 */
package app.base;

/**
 * The configs that ShareSdk.init gets.
 */
public class ShareInternalConfig {
    private ShareAppConfig appConfig;
    private ShareDownloadConfig downloadConfig;
    private ShareKeyConfig keyConfig;
    private ShareNetworkConfig networkConfig;
    private ShareImageConfig imageConfig;
    private ShareBuiltInConfig builtInConfig;
    private SharePermissionConfig permissionConfig;

    public ShareAppConfig getAppConfig() {
        return appConfig;
    }

    public ShareDownloadConfig getDownloadConfig() {
        return downloadConfig;
    }

    public ShareKeyConfig getKeyConfig() {
        return keyConfig;
    }

    public ShareNetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public ShareImageConfig getImageConfig() {
        return imageConfig;
    }

    public ShareBuiltInConfig getBuiltInConfig() {
        return builtInConfig;
    }

    public SharePermissionConfig getPermissionConfig() {
        return permissionConfig;
    }

    /**
     * Sets fields on one instance, and build returns it without copying. After the result is
     * passed to ShareSdk.init, later setter calls change the config that the core reads.
     */
    public static class Builder {
        private final ShareInternalConfig config = new ShareInternalConfig();

        public Builder setAppConfig(ShareAppConfig appConfig) {
            config.appConfig = appConfig;
            return this;
        }

        public Builder setDownloadConfig(ShareDownloadConfig downloadConfig) {
            config.downloadConfig = downloadConfig;
            return this;
        }

        public Builder setKeyConfig(ShareKeyConfig keyConfig) {
            config.keyConfig = keyConfig;
            return this;
        }

        public Builder setNetworkConfig(ShareNetworkConfig networkConfig) {
            config.networkConfig = networkConfig;
            return this;
        }

        public Builder setImageConfig(ShareImageConfig imageConfig) {
            config.imageConfig = imageConfig;
            return this;
        }

        /**
         * Read only once, in ShareSdk.init; replacing it afterwards changes neither the providers
         * nor the monitor.
         */
        public Builder setBuiltInConfig(ShareBuiltInConfig builtInConfig) {
            config.builtInConfig = builtInConfig;
            return this;
        }

        public Builder setPermissionConfig(SharePermissionConfig permissionConfig) {
            config.permissionConfig = permissionConfig;
            return this;
        }

        public ShareInternalConfig build() {
            return config;
        }
    }
}
