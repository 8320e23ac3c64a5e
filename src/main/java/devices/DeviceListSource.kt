/*
 * Contract exposing a list of DevicePlan as a Flow of Result2.
 */
package devices

import app.core.result.Result2
import app.model2.DevicePlan
import kotlinx.coroutines.flow.Flow

interface DeviceListSource {
    fun getDeviceList(): Flow<Result2<List<DevicePlan>>>
}
