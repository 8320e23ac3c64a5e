/*
 * Turns the user's choice of how to update their ID into a one-shot navigation event for the view
 * to collect, while the state flow stays at Idle because nothing here sets it.
 */
package symevel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The ID update method choice: [Signal.Pending] (update in store) opens the store locator,
 * [Signal.Finished] (continue) goes on to the family accounts step.
 */
class IdUpdateMethodsViewModel : ViewModel() {
    private val mutableState = MutableStateFlow<UiState>(UiState.Idle)
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * With default settings there is no replay, so only views collecting at the moment of emission
     * receive an event.
     */
    private val mutableEvents = MutableSharedFlow<NavigationEvent>()
    val events: SharedFlow<NavigationEvent> = mutableEvents.asSharedFlow()

    fun sendSignal(signal: Signal) {
        // Empty maps to no route and returns before any coroutine is launched.
        val event = when (signal) {
            Signal.Pending -> NavigationEvent.StoreLocatorRoute
            Signal.Finished -> NavigationEvent.UpdateFamilyAccountsRoute()
            Signal.Empty -> return
        }
        // emit suspends until current collectors take the event, so it runs in viewModelScope
        // rather than blocking the caller, and it is cancelled with the view model.
        viewModelScope.launch { mutableEvents.emit(event) }
    }
}
