package com.bytedance.ug.sdk.deeplink.interfaces;

/**
 * Stand-in for the deep-link SDK's executor service: where the SDK runs its requests.
 */
public interface IExecutor {

    void execute(Runnable runnable);
}
