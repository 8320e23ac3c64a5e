/*
 * Builds the device-categories UI state. It combines the repository's device plans with device
 * status and files the numbered devices under every known category. The result is wrapped in
 * CategoryFlow. A new value from either repository flow rebuilds the whole map.
 */
package com.dalnevan.uae.feature.devices.view.widget

import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.feature.devices.view.category.DevicesCategoriesUiState
import devicedto.DeviceCategory
import devicedto.DevicesCategories
import devicedto.DevicesResponse
import devicemapper.toDeviceItemsNumbered
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import devicesdata.DevicesRepository
import app.result.toResult

class GetDevicesWithCategoryUseCase(
    private val repository: DevicesRepository
)
{
    /**
     * The map's keys come from devicesCategories, so each known category appears, with an empty
     * list if no device matches it. Devices whose category name matches no known category are left
     * out.
     */
    private fun mapDevicesToDeviceCategories(
        devicesCategories: DevicesCategories,
        response: DevicesResponse
    ): Map<DeviceCategory, List<DeviceItem>> {
        val deviceItems = response.toDeviceItemsNumbered(devicesCategories.deviceCategories)

        val groupedByCategoryName = deviceItems.groupBy { it.deviceCategory }

        // Get all category objects from DevicesCategories
        val allCategories = devicesCategories.deviceCategories

        // Map each DeviceCategory to its devices (empty list if none)
        return allCategories.associateWith { category ->
            groupedByCategoryName[category.category] ?: emptyList()
        }
    }

     fun observeDeviceCategories(): Flow<DevicesCategoriesUiState> {
        val titles =   repository.getDevicePlans()

        val status = repository.getDeviceStatus()


        // combine produces nothing until both flows have emitted at least once. toResult then
        // wraps the maps in the Result type that CategoryFlow expects.
        return combine(titles, status, ::mapDevicesToDeviceCategories)
            .toResult()
           .let { flow ->
                CategoryFlow(flow)
            }
    }


}
