/*
 * Exposes the device status stream as device items wrapped in resource states, moving the mapping
 * and upstream work onto the given default dispatcher.
 */
package app.devices

import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import devicemapper.toDeviceItems
import devicesdata.DevicesRepository
import resource.Resource2
import resource.toResource

class CurrentDevicesUseCase(
    private val devicesRepository: DevicesRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * flowOn applies to everything upstream, so the toDeviceItems mapping runs on
     * defaultDispatcher rather than the collector's context.
     */
    operator fun invoke(): Flow<Resource2<List<DeviceItem>>> =
        toResource(
            devicesRepository.getDeviceStatus().map { it.toDeviceItems() },
        )
            .flowOn(defaultDispatcher)
}
