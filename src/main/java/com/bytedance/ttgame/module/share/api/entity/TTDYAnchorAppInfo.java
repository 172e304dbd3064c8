package com.bytedance.ttgame.module.share.api.entity;

/**
 * The anchor app of a Douyin share.
 */
public class TTDYAnchorAppInfo {
}
