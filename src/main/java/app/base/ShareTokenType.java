/*
 * Token share types; this enum declares no constants.
 */
package app.base;

public enum ShareTokenType {
}
