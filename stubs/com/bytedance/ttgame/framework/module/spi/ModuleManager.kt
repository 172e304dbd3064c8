package com.bytedance.ttgame.framework.module.spi

/**
 * Stand-in for the host game SDK's service registry: the host registers each module's services,
 * and getService returns them.
 */
object ModuleManager {
    private val services = HashMap<Class<*>, Any>()

    fun <T : Any> registerService(clazz: Class<T>, service: T) {
        services[clazz] = service
    }

    fun <T> getService(clazz: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return services[clazz] as T?
    }
}
