/*
 * Declares the device data contract: status, options and categories arrive as flows, while a
 * detail lookup suspends and returns the given item enriched with details or an error Result.
 */
package devicesdata

import app.result.Result
import com.dalnevan.uae.feature.devices.data.dto.DevicesOptionItem
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import devicedto.DevicesCategories
import devicedto.DevicesResponse
import kotlinx.coroutines.flow.Flow

interface DevicesRepository {
    fun getDeviceStatus(): Flow<DevicesResponse>
    fun getDevices(): Flow<Result<List<DevicesOptionItem>>>
    fun getDevicePlans(): Flow<DevicesCategories>
    suspend fun getDeviceDetail(deviceItem: DeviceItem): Result<DeviceItem>
}
