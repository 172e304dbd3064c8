package com.bytedance.ttgame.module.secure.api;

/**
 * Stand-in for the host game SDK's security module: reportNow sends its report for a scene.
 */
public interface ISecureService {

    void reportNow(String scene);
}
