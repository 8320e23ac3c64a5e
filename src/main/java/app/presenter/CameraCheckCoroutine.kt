/*
 * Runs the presenter's emulator check against one camera's characteristics. Only when the check
 * reports an emulator are its details serialized to JSON with gson and sent as a telemetry event
 * together with device details; otherwise nothing is logged.
 */
package app.presenter

import android.hardware.camera2.CameraCharacteristics
import app.logging.TelemetryEvent
import app.logging.SdkLogger
import app.android.gson
import app.util3.DeviceInfo

class CameraCheckCoroutine(private val presenter: LivenessPresenter, private val characteristics: CameraCharacteristics) {

    suspend fun invokeSuspend() {
        val (isEmulator, details) = presenter.emulatorChecker.check(characteristics, null, SdkLogger)
        if (isEmulator) {
            val detailsJson = gson.toJson(details)
            SdkLogger.logWithContext(
                SdkLogger, TelemetryEvent.EventType.EMULATOR_CHECKER, TelemetryEvent.EventContext(
                detailOK = detailsJson,
                hintClientInfo = DeviceInfo.buildDeviceDetails()
            ))
        }
    }
}
