/*
 * Download stages for ShareEventHandler.handleDownloadEvent; progress is not among them.
 */
package app.base;

public enum ShareDownloadStatus {
    START, SUCCESS, FAILED, CANCELED
}
