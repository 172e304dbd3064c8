/*
 * A share route: it handles content and tells whether its target app is installed.
 */
package app.base;

public interface ShareHandler {

    boolean handle(ShareContent shareContent);

    boolean isInstalled();
}
