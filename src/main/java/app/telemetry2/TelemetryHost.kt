/*
 * Contract for handing out telemetry recorders, which start from an empty JSONObject by default,
 * taking app info and a campaign manager, logging records and observing logs.
 */
package app.telemetry2

import app.campaign.CampaignManager
import com.usabilla.sdk.ubform.AppInfo
import com.usabilla.sdk.ubform.db.telemetry.a_2
import kotlinx.coroutines.flow.g_2
import org.json.JSONObject

interface TelemetryHost {
    fun getRecorder(log : JSONObject = JSONObject()) : TelemetryRecorder
    fun updateAppInfo(appInfo: AppInfo)
    fun setCampaign(campaign: CampaignManager)
    fun logRecord(record: a_2)

    fun observeLogs() : g_2<String>
}
