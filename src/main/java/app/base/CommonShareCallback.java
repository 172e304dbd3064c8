/*
 * A single callback that hands a ShareParamsCustom to the implementer.
 */
package app.base;

public interface CommonShareCallback {

    void onCustomParams(ShareParamsCustom shareParamsCustom);
}
