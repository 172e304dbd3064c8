package com.bytedance.retrofit2;

import com.bytedance.ttgame.sdk.module.core.internal.network.TTHttpApi;

/**
 * Stand-in for the host's HTTP client: it makes the one API that the module calls, TTHttpApi,
 * which posts over HttpURLConnection.
 */
public class Retrofit {
    private final String baseUrl;

    public Retrofit(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public <T> T create(Class<T> service) {
        // Other interfaces fail this cast; the library proxies any interface.
        return service.cast(new TTHttpApi.Client(baseUrl));
    }
}
