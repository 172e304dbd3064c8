package app.base;

import org.json.JSONObject;

/**
 * Requests to the share-info server at getHost().
 */
public interface ShareNetworkConfig {

    /**
     * A null or empty host turns the share-info request off.
     */
    String getHost();

    String get(int sdkType, String url) throws Exception;

    String post(int sdkType, String url, JSONObject content) throws Exception;

    int responseErrorCode(Throwable th);
}
