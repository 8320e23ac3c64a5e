/*
 * Contract for a recorder that runs a block under a RecordingOption and returns its result, takes
 * chainable records, app info and a priority, and can be stopped or turned into a JSONObject.
 */
package app.telemetry2

import com.usabilla.sdk.ubform.AppInfo
import com.usabilla.sdk.ubform.telemetry.a_2.b_2
import org.json.JSONObject
import java.io.Serializable

interface TelemetryRecorder {
    fun <T> measure(recordingOption: RecordingOption, block: (TelemetryRecorder) -> T): T
    fun <T> measureIfEnabled(recordingOption: RecordingOption, block: (TelemetryRecorder) -> T): T
    fun <T : Serializable> record(data: b_2<T>): TelemetryRecorder
    fun setAppInfo(appInfo: AppInfo)
    fun setPriority(priority: Int)
    fun stop()
    fun toJson(): JSONObject
}
