/*
 * Receives the result of one share.
 */
package app.base;

public interface ShareResultCallback {

    void onResult(ShareResult result);
}
