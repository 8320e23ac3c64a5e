/*
 * Implements DevicesFlowSource by returning the DevicesService flows unchanged: listDevices backs
 * getDevicesFlow and categories backs getDeviceStatusFlow. No caching or mapping happens here.
 */
package devices

import app.devices.DevicesService
import devices.data.DevicesCategories
import devices.data.DevicesResponse
import kotlinx.coroutines.flow.Flow

class DevicesFlowRepository(private val devicesService: DevicesService) : DevicesFlowSource {

    override fun getDevicesFlow(): Flow<DevicesResponse> {
        return devicesService.listDevices()
    }

    override fun getDeviceStatusFlow(): Flow<DevicesCategories> {
        return devicesService.categories()
    }
}
