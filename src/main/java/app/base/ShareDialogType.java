/*
 * No constants are declared, so a variable of this type can only be null.
 */
package app.base;

public enum ShareDialogType {
}
