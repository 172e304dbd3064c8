package app.optional.share;

import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.depend.ITTShareNetworkConfig;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.base.NetworkClient;
import app.base.NetworkException;

/**
 * GET and POST over HTTP, with the common params, to the host of the share settings.
 */
public class DefaultNetworkConfig implements ITTShareNetworkConfig {

    @Override
    public String getHost() {
        // Null while ShareService.shareConfig is unset; no fallback host is given.
        return ShareService.shareConfig == null ? null : ShareService.shareConfig.host;
    }

    @Override
    public String executeGet(int sdkType, String url) throws Exception {
        return NetworkClient.getInstance().get(url, null, commonParams());
    }

    @Override
    public String executePost(int sdkType, String url, JSONObject content) throws Exception {
        // The body is sent as UTF-8 JSON; a null content throws here.
        return NetworkClient.getInstance().post(url, null, content.toString().getBytes(StandardCharsets.UTF_8),
                "application/json", commonParams());
    }

    /**
     * The HTTP status of a call that the server failed; 0 for any other error.
     */
    @Override
    public int checkResponseException(Throwable throwable) {
        // Any other Throwable, null included, yields 0, since instanceof is false for null.
        return throwable instanceof NetworkException ? ((NetworkException) throwable).getStatusCode() : 0;
    }

    private static NetworkClient.RequestOptions commonParams() {
        NetworkClient.RequestOptions options = new NetworkClient.RequestOptions();
        // Each request gets a fresh options object with only addCommonParams set.
        options.addCommonParams = true;
        return options;
    }
}
