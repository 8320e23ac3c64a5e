/*
 * Screen state rebuilt whole on each load emission; filteredDevices is derived from brands for
 * selectedBrandName.
 */
package devices.selection

import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import devices.model.Brand

data class NewPhoneUiState(
    val isLoading: Boolean = false,
    val error: Boolean = false,
    val brands: List<Brand> = emptyList(),
    val filteredDevices: List<DeviceGroup> = emptyList(),
    val selectedBrandName: String? = null,
)
