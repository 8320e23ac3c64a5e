/*
 * Builds the home-screen devices widget state as a flow. If the devices service config shows the
 * card and purchase requests are not restricted, it combines the device plans and device status
 * streams. Each pair becomes a widget type plus per-category item lists, and the wrapped loading,
 * error or success result is then mapped into a UI state. Otherwise it emits one disabled default
 * state.
 */
package com.dalnevan.uae.feature.devices.view.widget

import devicedto.DeviceCategory
import devicedto.DevicesCategories
import devicedto.DevicesResponse
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.util.FeatureFlags
import devicesdata.DevicesRepository
import devicesdata.DevicesServiceProvider
import devicemapper.toDeviceItemsNumbered
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import devices.model.OrderStatus
import app.result.Result
import app.result.toResult

class GetMyDevicesWidgetUseCase(
    private val repository: DevicesRepository,
    private val businessConfigDelegate: DevicesServiceProvider,
) {
    operator fun invoke(): Flow<MyDevicesWidgetUiState> = if (businessConfigDelegate.getDevicesService().showDeviceCardOnHomeScreen && !FeatureFlags.isRestricted(ServiceRequestType.PURCHASE_DEVICE)) {
        // Combine emits only after both repository flows have emitted, then recomputes on each new
        // value using the latest value of the other.
        combine(
            repository.getDevicePlans(),
            repository.getDeviceStatus(),
            this::mapDevicesToDeviceCategories,
        ).toResult().map { value ->
            when (value) {
                is Result.Error -> MyDevicesWidgetUiState(isEnabled = true, error = true)
                is Result.Loading -> MyDevicesWidgetUiState(isEnabled = true, loading = true)
                is Result.Success -> MyDevicesWidgetUiState(
                    isEnabled = true,
                    type = value.data.first,
                    categories = value.data.second,
                )
            }
        }
    } else {
        flowOf(MyDevicesWidgetUiState())
    }

    private fun resolveWidgetType(list: List<DeviceItem>): MyDevicesWidgetType {
        // The badge flag is read on every call, so it follows the config at each emission rather
        // than at invoke time.
        val showCta = businessConfigDelegate.getDevicesService().showDevicesNewBadge
        return when {
            // An empty list with the badge enabled yields New(0) with showCta set, the only path
            // that sets showCta to true.
            list.isEmpty() && showCta -> MyDevicesWidgetType.New(list.size, showCta = true)
            list.isEmpty() -> MyDevicesWidgetType.NoDevices()
            else -> {
                // Lowest priority wins: PAID 1, DELIVERY_CANCELLED 2, DELIVERY_IN_PROGRESS 3,
                // ACTIVE 5. So [ACTIVE, PAID] picks PAID and, unless the ordinal rule applies,
                // gives FinalisingDelivery(2).
                val dominant = list.minByOrNull { priorityOf(it.status) } ?: return MyDevicesWidgetType.NoDevices(list.size)
                when {
                    // statuses at ordinal 3 and beyond fall back to the new-device type when the CTA is shown
                    dominant.status.ordinal >= 3 && showCta -> MyDevicesWidgetType.New(list.size)
                    else -> when (dominant.status) {
                        OrderStatus.PAID -> MyDevicesWidgetType.FinalisingDelivery(list.size)
                        OrderStatus.DELIVERY_IN_PROGRESS -> MyDevicesWidgetType.Delivering(list.size)
                        OrderStatus.DELIVERY_CANCELLED -> MyDevicesWidgetType.DeliveryCancelled(list.size)
                        OrderStatus.ACTIVE -> MyDevicesWidgetType.Active(list.size)
                    }
                }
            }
        }
    }

    private fun mapDevicesToDeviceCategories(
        devicesCategories: DevicesCategories,
        devicesResponse: DevicesResponse,
    ): Pair<MyDevicesWidgetType, Map<DeviceCategory, List<DeviceItem>>> {
        // Every item counts toward the widget type, including any whose category is not among the
        // configured categories.
        val list = devicesResponse.toDeviceItemsNumbered(devicesCategories.deviceCategories)
        val map = list.groupBy {
            it.deviceCategory
        }
        // The map has one key per configured category in list order, with an empty list when
        // nothing matches, and leaves out items of unlisted categories.
        return resolveWidgetType(list) to
                devicesCategories.deviceCategories.associateWith { category ->
                    map[category.category].orEmpty()
                }
    }

    // Priority function for type resolution
    private fun priorityOf(status: OrderStatus): Int {
        // Both this when and the one in resolveWidgetType are exhaustive without else, so a new
        // OrderStatus value must be handled in each.
        return when (status) {
            OrderStatus.ACTIVE -> 5
            OrderStatus.DELIVERY_IN_PROGRESS -> 3
            OrderStatus.DELIVERY_CANCELLED -> 2
            OrderStatus.PAID -> 1
        }
    }

}
