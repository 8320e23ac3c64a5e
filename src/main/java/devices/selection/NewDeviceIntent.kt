/*
 * Actions the device selection screen sends to its view model; the brand name is nullable, like
 * the initial filter.
 */
package devices.selection

import app.viewmodel.ViewIntent
import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup

sealed class NewDeviceIntent : ViewIntent {
    data class OnFilterClicked(val brandName: String?) : NewDeviceIntent()
    data class OnDeviceClicked(val deviceGroup: DeviceGroup) : NewDeviceIntent()
    object Retry : NewDeviceIntent()
}
