/*
 * Enum with no constants, so null is its only possible value.
 */
package app.base;

public enum ShareDialogEventType {
}
