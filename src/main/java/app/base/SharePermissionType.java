package app.base;

/**
 * The permission events that handlePermissionEvent reports.
 */
public enum SharePermissionType {
    SHOW, GRANTED, DENIED
}
