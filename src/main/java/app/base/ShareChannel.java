/*
 * One share target: it sends content and reports whether it can be used.
 */
package app.base;

public interface ShareChannel {

    boolean share(ShareContent shareContent);

    boolean isAvailable();
}
