/*
 * Adapts a monitoring interface onto the monitor SDK and the game SDK's logging and event
 * channels, keyed by an app id. configure builds a header with app version data, picks config and
 * report URLs, registers them for the id and then initializes the monitor. reportEvent turns a
 * MonitorEvent into a category JSON and forwards it to the monitor for that id. sendLog2 and log
 * pass straight through to the core SDK and LogManager.
 */
package app.optional.share

import android.content.Context
import android.util.Log

import com.bytedance.ttgame.framework.module.util.isI18nFlavor
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData
import com.bytedance.ttgame.sdk.module.core.internal.alog.Level
import com.bytedance.ttgame.sdk.module.core.internal.alog.LogManager
import com.bytedance.ttgame.sdk.module.utils.I18nUtils

import app.base.MonitorSdk
import app.base.AppInfoUtils
import app.base.MonitorAdapter
import app.base.MonitorEvent

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class MonitorShareService : MonitorAdapter {

    private val americaBaseUrl = "https://telemetry-us.example"
    private val overseasBaseUrl = "https://telemetry-global.example"

    override fun reportEvent(aid: String, event: MonitorEvent?) {
        if(event == null) {
            return
        }
        // The event's own extra JSON is used unchanged when present; otherwise one is built from
        // category and metric, skipping nulls, so category "net" with a null metric gives
        // {"category":"net"}.
        var categoryObj = event.extraJson()
        if(categoryObj == null) {
            categoryObj = JSONObject()
            try {
                if(event.category() != null) {
                    categoryObj.put("category", event.category())
                }
                if(event.metric() != null) {
                    categoryObj.put("metric", event.metric())
                }
            } catch (e: JSONException) {
                // A JSON failure is only logged; the partly filled object is still sent below.
                Timber.e("share config error:" + e.message)
            }
        }
        MonitorSdk.getMonitor(aid).monitorEvent(event.serviceName(), event.categoryJson(), null, categoryObj)
    }

    override fun configure(context: Context, aid: String, headers: JSONObject?, configUrls: List<String>, reportUrls: List<String>) {
        // A supplied headers object is modified in place, so the caller's object gains the two
        // version fields.
        val header = headers ?: JSONObject()
        try {
            header.put("app_version", AppInfoUtils.getAppVersion(context))
            header.put("update_version_code", AppInfoUtils.getUpdateVersionCode(context))
        } catch (e: JSONException) {
            // On failure the header may lack version fields, but initialization still goes ahead.
            e.printStackTrace()
        }
        // International builds ignore the given URLs and use the regional endpoints
        val theConfigUrls = if (isI18nFlavor()) {
            // The America region selects the US host, any other region the global host; each list
            // then holds exactly one URL.
            mutableListOf(if(I18nUtils.isAmerica()) "$americaBaseUrl/monitor/appmonitor/v2/settings" else "$overseasBaseUrl/monitor/appmonitor/v2/settings")
        } else configUrls
        val theReportUrls = if (isI18nFlavor()) {
            mutableListOf(if(I18nUtils.isAmerica()) "$americaBaseUrl/monitor/collect/" else "$overseasBaseUrl/monitor/collect/")
        } else reportUrls

        // Both URL lists are registered for the id before initMonitor is called.
        MonitorSdk.setConfigUrls(aid, theConfigUrls)
        MonitorSdk.setReportUrls(aid, theReportUrls)
        MonitorSdk.initMonitor(context, aid, header, MonitorConfigCallback())
    }

    override fun sendLog2(event: String?, param: JSONObject?) {
        SdkCoreData.getInstance().sendLog(event, param)
    }

    override fun log(level: Int, tag: String, msg: String) {
        // VERBOSE, ASSERT and anything else log as DEBUG.
        val acLevel = when(level) {
            Log.DEBUG -> Level.DEBUG
            Log.INFO -> Level.INFO
            Log.WARN -> Level.WARN
            Log.ERROR -> Level.ERROR
            else -> Level.DEBUG
        }
        LogManager.log(acLevel, tag, msg)
    }
}
