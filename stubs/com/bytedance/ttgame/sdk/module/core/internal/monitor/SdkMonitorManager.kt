package com.bytedance.ttgame.sdk.module.core.internal.monitor

import org.json.JSONObject

/**
 * Stand-in for the host game SDK's monitor: it keeps each status record that a run can read.
 */
object SdkMonitorManager {
    val records = mutableListOf<Pair<String, Int>>()

    fun monitorStatusAndDuration(serviceName: String, status: Int, duration: JSONObject?, logExtra: JSONObject?) {
        records.add(serviceName to status)
    }
}
