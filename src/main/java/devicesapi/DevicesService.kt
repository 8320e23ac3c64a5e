/*
 * Combines two routes to the gateway built from one Retrofit instance. Device status and
 * categories come from app.devices.DevicesService flows, while device options and details go
 * straight through the AnalysisRequestRunner interface.
 */
package devicesapi

import com.dalnevan.uae.feature.devices.data.dto.DevicesOptionItem
import devicedto.DeviceDetailsResponse
import devicedto.DevicesCategories
import devicedto.DevicesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

/** The devices repository's service: the catalogue and the customer's devices from the gateway. */
class DevicesService(retrofit: Retrofit) {

    private val service = app.devices.DevicesService(retrofit)
    /**
     * Created on first use, so Retrofit builds the interface only when options or details are
     * first requested.
     */
    private val api: AnalysisRequestRunner by lazy { retrofit.create(AnalysisRequestRunner::class.java) }

    fun getDeviceStatus(): Flow<DevicesResponse> = service.listDevices()

    fun getDevices(): Flow<List<DevicesOptionItem>> = flow { emit(api.deviceOptions()) }

    fun getDeviceCategories(): Flow<DevicesCategories> = service.categories()

    suspend fun getDeviceDetails(id: Int): DeviceDetailsResponse = api.deviceDetails(id)
}
