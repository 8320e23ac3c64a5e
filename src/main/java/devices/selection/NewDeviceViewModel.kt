/*
 * Loads a category's brands through the use case, turns each result into NewPhoneUiState, and
 * applies brand filters that arrive as intents. Filter clicks re-filter brands already loaded, or
 * restart loading when none are loaded; at most one load is collected at a time.
 */
package devices.selection

import androidx.lifecycle.viewModelScope
import app.devices.BuildNewDeviceUseCase
import app.devices.DeviceGroupFilter
import app.result.Result
import app.viewmodel.ViewIntent
import ui.viewmodel.ComposeBaseViewModel as BaseViewModel
import devicedto.DeviceCategory
import devicestate.DeviceStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewDeviceViewModel(
    private val deviceCategory: DeviceCategory,
    private val buildNewDeviceUseCase: BuildNewDeviceUseCase,
    private val filterPhonesUseCase: DeviceGroupFilter,
) : BaseViewModel() {

    /**
     * Starts in loading so the screen shows progress before the first emission arrives.
     */
    private val mutableState = MutableStateFlow(NewPhoneUiState(isLoading = true))
    val state: StateFlow<NewPhoneUiState> = mutableState.asStateFlow()
    /**
     * Kept apart from state because Loading and Error emissions replace the whole state and drop
     * selectedBrandName, while Retry still needs the chosen brand.
     */
    private val selectedBrandName = MutableStateFlow<String?>(null)
    private val retryCount = MutableStateFlow(0)
    private var loadJob: Job? = null

    init {
        loadDevices(deviceCategory, selectedBrandName.value)
    }

    private fun loadDevices(
        category: DeviceCategory,
        brandName: String?,
    ) {
        // Cancelling the previous collection stops an older flow from overwriting the state
        // produced by a newer load.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Each emission builds a fresh state rather than copying, so Loading and Error clear
            // brands and the filter, and Success filters with the brand passed in at launch.
            buildNewDeviceUseCase(category)
                .map { result ->
                    when (result) {
                        is Result.Loading -> NewPhoneUiState(isLoading = true)
                        is Result.Error -> NewPhoneUiState(isLoading = false, error = true)
                        is Result.Success -> NewPhoneUiState(
                            brands = result.data,
                            filteredDevices = filterPhonesUseCase.filterDeviceGroups(result.data, brandName),
                            selectedBrandName = brandName,
                        )
                    }
                }
                .collect { newState ->
                    mutableState.value = newState
                }
        }
    }

    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)
        when (intent) {
            is NewDeviceIntent.OnFilterClicked -> {
                selectedBrandName.value = intent.brandName

                // With brands loaded, the filter runs locally without a reload; with none, because
                // loading is still running or failed, loading restarts with the new brand.
                if (state.value.brands.isNotEmpty()) {
                    val filteredGroups = filterPhonesUseCase.filterDeviceGroups(
                        state.value.brands,
                        intent.brandName,
                    )

                    mutableState.value = mutableState.value.copy(
                        filteredDevices = filteredGroups,
                        selectedBrandName = intent.brandName,
                    )
                } else {
                    loadDevices(deviceCategory, selectedBrandName.value)
                }
            }
            is NewDeviceIntent.Retry -> loadDevices(deviceCategory, selectedBrandName.value)
            is NewDeviceIntent.OnDeviceClicked -> DeviceStateHolder.setDeviceGroup(intent.deviceGroup)
        }
    }

    interface Factory {
        fun create(deviceCategory: DeviceCategory): NewDeviceViewModel
    }
}
