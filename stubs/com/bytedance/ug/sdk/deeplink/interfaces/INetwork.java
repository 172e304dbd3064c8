package com.bytedance.ug.sdk.deeplink.interfaces;

import java.util.Map;

/**
 * Stand-in for the deep-link SDK's network service, which the app supplies.
 */
public interface INetwork {

    String post(String url, Map<String, String> headerMap, byte[] bytes, boolean useGzip, String contentType, boolean addCommonParams) throws Exception;

    String post(String url, Map<String, String> params, boolean needCommonParams) throws Exception;

    String get(String url, Map<String, String> requestHeaders, boolean needCommonParams, long maxLength) throws Exception;
}
