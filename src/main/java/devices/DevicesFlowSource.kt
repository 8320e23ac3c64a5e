/*
 * Contract for two flows: device listings as DevicesResponse and device categories as
 * DevicesCategories.
 */
package devices

import devices.data.DevicesCategories
import devices.data.DevicesResponse
import kotlinx.coroutines.flow.Flow

interface DevicesFlowSource {
    fun getDevicesFlow(): Flow<DevicesResponse>
    fun getDeviceStatusFlow(): Flow<DevicesCategories>
}
