package com.bytedance.ttgame.sdk.module.core.internal.alog;

/**
 * Stand-in for the host game SDK's log levels.
 */
public enum Level {
    DEBUG, INFO, WARN, ERROR
}
