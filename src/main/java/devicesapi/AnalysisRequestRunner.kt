package devicesapi

import com.dalnevan.uae.feature.devices.data.dto.DevicesOptionItem
import devicedto.DeviceDetailsResponse
import devicedto.DevicesCategories
import devicedto.DevicesResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The device shop's calls on the operator's gateway: the catalogue's categories, the customer's
 * devices, the options of the devices on sale and one device's details.
 */
interface AnalysisRequestRunner {

    @GET("devices/categories")
    suspend fun categories(): DevicesCategories

    @GET("devices/current")
    suspend fun listDevices(): DevicesResponse

    @GET("devices/options")
    suspend fun deviceOptions(): List<DevicesOptionItem>

    @GET("devices/{id}")
    suspend fun deviceDetails(@Path("id") id: Int): DeviceDetailsResponse
}
