/*
 * Implements the device repository by delegating to the injected service, running flows and the
 * detail request on the IO dispatcher and turning detail failures into Result errors rather than
 * thrown exceptions.
 */
package devicesdata

import app.result.Result
import app.result.toResult
import exception.VirginApiException
import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import devicesapi.DevicesService

class DevicesRepositoryImpl(
    private val devicesService: DevicesService,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
) : DevicesRepository {

    override fun getDeviceStatus() =
        devicesService.getDeviceStatus().flowOn(ioDispatcher)

    override fun getDevices() =
        devicesService.getDevices().toResult().flowOn(ioDispatcher)

    /**
     * Returns the service's category flow unchanged, with no Result wrapping or dispatcher change.
     */
    override fun getDevicePlans() =
        devicesService.getDeviceCategories()

    override suspend fun getDeviceDetail(deviceItem: DeviceItem): Result<DeviceItem> = withContext(ioDispatcher) {
        try {
            val deviceDetailResponse = devicesService.getDeviceDetails(id = deviceItem.id)

            // Keeps every field of the incoming item and replaces only deviceDetail with the
            // fetched details.
            Result.Success(
                deviceItem.copy(
                    deviceDetail = deviceDetailResponse.deviceDetails
                )
            )
        } catch (e: VirginApiException) {
            Result.Error(e.virginError)
        } catch (e: Exception) {
            // Any other exception becomes a VirginError built from its message, which may be null.
            Result.Error(VirginError(e.message))
        }
    }
}
