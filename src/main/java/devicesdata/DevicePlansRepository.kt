/*
 * Exposes device plans as a flow emitting Result-wrapped lists.
 */
package devicesdata

import app.result.Result
import com.dalnevan.uae.feature.devices.domain.model.DevicePlan
import kotlinx.coroutines.flow.Flow

interface DevicePlansRepository {
    fun getDevicePlans(): Flow<Result<List<DevicePlan>>>
}
