/*
 * Content kinds; ShareContent keeps one as its type and one for system shares.
 */
package app.base;

public enum ShareContentType {
    ALL, TEXT, IMAGE, TEXT_IMAGE, WEB_PAGE, VIDEO, FILE, MINI_APP
}
