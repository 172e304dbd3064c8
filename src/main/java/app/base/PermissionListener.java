/*
 * Callback for a permission request: granted, or denied with the refused permission.
 */
package app.base;

public interface PermissionListener {

    void onGranted();

    void onDenied(String permission);
}
