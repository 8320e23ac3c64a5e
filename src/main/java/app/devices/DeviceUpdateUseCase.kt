/*
 * Refreshes a single device by asking the repository for its detail and returning that result
 * unchanged.
 */
package app.devices

import app.result.Result
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import devicesdata.DevicesRepository

class DeviceUpdateUseCase(
    private val devicesRepository: DevicesRepository,
) {

    /**
     * Delegates to getDeviceDetail.
     */
    suspend fun updateDevice(item: DeviceItem): Result<DeviceItem> {
        return devicesRepository.getDeviceDetail(item)
    }

}
