package com.bytedance.ttgame.module.share.api;

/**
 * The type of a share panel item.
 */
public interface TTPanelItemType {
}
