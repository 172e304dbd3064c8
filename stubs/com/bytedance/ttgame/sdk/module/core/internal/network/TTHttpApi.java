package com.bytedance.ttgame.sdk.module.core.internal.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Response;
import com.bytedance.retrofit2.mime.TypedByteArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.HttpHeader;
import app.base.NetworkClient;

/**
 * Stand-in for the host game SDK's HTTP API: doPost really posts the bytes with the headers, through
 * the share core's NetworkClient, and gives the answer's body.
 */
public interface TTHttpApi {

    Call<String> doPost(String url, List<HttpHeader> headers, TypedByteArray body, boolean addCommonParams);

    Call<String> doPost(String url, List<HttpHeader> headers, TypedByteArray body);

    class Client implements TTHttpApi {
        private final String baseUrl;

        public Client(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public Call<String> doPost(String url, List<HttpHeader> headers, TypedByteArray body, boolean addCommonParams) {
            return () -> {
                Map<String, String> headerMap = new HashMap<>();
                for (HttpHeader header : headers) {
                    headerMap.put(header.getName(), header.getValue());
                }
                NetworkClient.RequestOptions options = new NetworkClient.RequestOptions();
                options.addCommonParams = addCommonParams;
                return new Response<>(NetworkClient.getInstance().post(url == null ? baseUrl : url, headerMap,
                        body.getBytes(), body.mimeType(), options));
            };
        }

        @Override
        public Call<String> doPost(String url, List<HttpHeader> headers, TypedByteArray body) {
            return doPost(url, headers, body, false);
        }
    }
}
