// Stand-in for the device shop's catalogue and orders service (devicesapi, absent from the tree; the
// tree names none of its paths): the customer has no devices and the catalogue has no categories.
package devicesapi

import com.dalnevan.uae.feature.devices.data.dto.DevicesOptionItem
import devicedto.DeviceDetailsResponse
import devicedto.DevicesCategories
import devicedto.DevicesResponse
import exception.VirginApiException
import com.dalnevan.uae.core.domain.model.VirginError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DevicesService {
    fun getDeviceStatus(): Flow<DevicesResponse> = flowOf(DevicesResponse(emptyList()))

    fun getDevices(): Flow<List<DevicesOptionItem>> = flowOf(emptyList())

    fun getDeviceCategories(): Flow<DevicesCategories> = flowOf(DevicesCategories(emptyList()))

    suspend fun getDeviceDetails(id: Int): DeviceDetailsResponse =
        throw VirginApiException(VirginError("No device $id"))
}
