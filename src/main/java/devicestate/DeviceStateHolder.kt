/*
 * Keeps one process-wide DeviceCategory listener and DeviceGroup; each setter replaces the stored
 * value, and passing null clears it.
 */
package devicestate

import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import devicedto.DeviceCategory

object DeviceStateHolder {
    private var listener: DeviceCategory? = null
    private var deviceGroup: DeviceGroup? = null

    fun setListener(value: DeviceCategory?) {
        listener = value
    }

    fun setDeviceGroup(value: DeviceGroup?) {
        deviceGroup = value
    }
}
