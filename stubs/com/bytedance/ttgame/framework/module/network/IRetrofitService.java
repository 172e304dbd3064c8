package com.bytedance.ttgame.framework.module.network;

import com.bytedance.retrofit2.Retrofit;

/**
 * Stand-in for the host game SDK's HTTP service: a client for a base URL.
 */
public interface IRetrofitService {

    Retrofit createNewRetrofit(String url);
}
