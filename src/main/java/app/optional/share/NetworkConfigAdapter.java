/*
 * Routes the share SDK's network needs to a wrapped network config: host lookup, GET, POST, and
 * mapping a failure to an error code. Every method checks for a null config first and then returns
 * null, or 0 for the error code, without making any request.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.depend.ITTShareNetworkConfig;

import app.base.ShareNetworkConfig;

import org.json.JSONObject;

public class NetworkConfigAdapter implements ShareNetworkConfig {

    private ITTShareNetworkConfig mNetworkConfig;

    public NetworkConfigAdapter(ITTShareNetworkConfig config) {
        this.mNetworkConfig = config;
    }

    @Override
    public String getHost() {
        return mNetworkConfig == null ? null : mNetworkConfig.getHost();
    }

    @Override
    public String get(int sdkType, String url) throws Exception {
        // Exceptions thrown by executeGet or executePost pass straight to the caller, as the
        // throws clause allows.
        return mNetworkConfig == null ? null : mNetworkConfig.executeGet(sdkType, url);
    }

    @Override
    public String post(int sdkType, String url, JSONObject content) throws Exception {
        return mNetworkConfig == null ? null : mNetworkConfig.executePost(sdkType, url, content);
    }

    @Override
    public int responseErrorCode(Throwable th) {
        return mNetworkConfig == null ? 0 : mNetworkConfig.checkResponseException(th);
    }
}
