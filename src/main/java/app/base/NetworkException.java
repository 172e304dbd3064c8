package app.base;

import java.io.IOException;

/**
 * A request that the server answered with an HTTP error status.
 */
public class NetworkException extends IOException {
    private final int statusCode;

    public NetworkException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /**
     * From NetworkClient, always 400 or above.
     */
    public int getStatusCode() {
        return statusCode;
    }
}
