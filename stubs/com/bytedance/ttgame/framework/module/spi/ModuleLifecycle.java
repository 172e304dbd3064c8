package com.bytedance.ttgame.framework.module.spi;

import app.base.SubModuleContext;

/**
 * Stand-in for the host game SDK's module start-up hook: the host calls onInit on each module.
 */
public interface ModuleLifecycle {

    void onInit(SubModuleContext subModuleContext);
}
