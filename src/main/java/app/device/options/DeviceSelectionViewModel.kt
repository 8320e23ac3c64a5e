/*
 * Keeps device selection state in Compose observable values. Options are built synchronously on
 * construction through the use case and stay null when no device group exists.
 */
package app.device.options

import androidx.compose.runtime.mutableStateOf
import app.viewmodel.BaseViewModel

class DeviceSelectionViewModel(
    private val buildDeviceDetailsUseCase: BuildDeviceDetailsUseCase
) : BaseViewModel() {


    private val options =
        mutableStateOf<DeviceSelectionOptions?>(null)

    private val selectedStorage =
        mutableStateOf<OptionItem?>(null)

    private val selectedColor =
        mutableStateOf<OptionItem?>(null)



    init {
        loadOptions()
    }

    private fun loadOptions() {

        val result = buildDeviceDetailsUseCase.buildOptions()

        setOptions(result)
    }

    private fun setOptions(result: DeviceSelectionOptions?) {
        options.value = result
    }

}
