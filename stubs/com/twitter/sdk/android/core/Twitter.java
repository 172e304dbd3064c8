package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's entry point: it keeps the config that initialize gets.
 */
public class Twitter {
    private static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    public static TwitterAuthConfig getAuthConfig() {
        return config == null ? null : config.authConfig;
    }
}
