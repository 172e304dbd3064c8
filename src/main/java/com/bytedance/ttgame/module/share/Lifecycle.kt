/*
 * Module lifecycle hook that keeps the sub-module context in a static field and hands its context
 * and config to the share service when the module starts.
 */
package com.bytedance.ttgame.module.share

import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.module.share.api.IShareService

import app.base.SubModuleContext

class Lifecycle : ModuleLifecycle {

    companion object {
        /**
         * Exposed to Java as a plain static field; it stays null until onInit runs.
         */
        @JvmField
        var moduleContext: SubModuleContext? = null
    }

    /**
     * The context is stored before the service's onInit, so that call can already read it; the
     * cast throws if the registered service is not a ShareService.
     */
    override fun onInit(subModuleContext: SubModuleContext) {
        moduleContext = subModuleContext
        (ModuleManager.getService(IShareService::class.java) as ShareService).onInit(subModuleContext.context, subModuleContext.config)
    }
}
