package com.bytedance.ttgame.module.share.api.panel;

/**
 * Holds the view of a panel item.
 */
public class TTPanelItemViewHolder {
}
