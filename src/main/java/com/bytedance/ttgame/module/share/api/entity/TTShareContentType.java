/*
 * Lists the kinds of content a share can carry, ALL among them.
 */
package com.bytedance.ttgame.module.share.api.entity;

public enum TTShareContentType {
    ALL, TEXT, IMAGE, TEXT_IMAGE, H5, VIDEO, FILE, MINI_APP
}
