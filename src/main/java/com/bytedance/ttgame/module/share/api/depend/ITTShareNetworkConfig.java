/*
 * Network access for sharing: a host, GET and POST calls that return the body as a string, and a
 * status code for a failure.
 */
package com.bytedance.ttgame.module.share.api.depend;

import org.json.JSONObject;

public interface ITTShareNetworkConfig {

    String getHost();

    String executeGet(int sdkType, String url) throws Exception;

    String executePost(int sdkType, String url, JSONObject content) throws Exception;

    int checkResponseException(Throwable throwable);
}
