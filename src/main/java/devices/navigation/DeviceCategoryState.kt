package devices.navigation

import devicedto.DeviceCategory
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shared state for device categories
 * Set before navigating to the devices categories screen instead of passing the data
 * through navigation arguments
 */
object DeviceCategoryState {
    /**
     * Starts empty, so the categories screen sees an empty map until setCategories is called. Each
     * call replaces the whole map; nothing is merged.
     */
    private val _categories = MutableStateFlow<Map<DeviceCategory, List<DeviceItem>>>(emptyMap())
    val categories: StateFlow<Map<DeviceCategory, List<DeviceItem>>> = _categories.asStateFlow()

    fun setCategories(categories: Map<DeviceCategory, List<DeviceItem>>) {
        _categories.value = categories
    }
}
