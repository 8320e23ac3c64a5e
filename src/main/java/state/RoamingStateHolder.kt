/*
 * Holds one process-wide roaming widget state, which starts with its first constructor argument
 * true and roaming enabled. setRoamingUiState replaces it outright, while setRoamingEnabled copies
 * the current state and changes only the enabled flag.
 */
package state

import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object RoamingStateHolder {

    private val roamingState = MutableStateFlow(WelteZaUiState(
        true, roamingEnabled = true
    ))

    val roamingStateFlow = roamingState.asStateFlow()
    val roamingStateValue get() = roamingStateFlow.value

    fun setRoamingUiState(welteZaUiState: WelteZaUiState) {
        roamingState.value = welteZaUiState
    }
    fun setRoamingEnabled(enabled:Boolean) {
        roamingState.update { state -> state.copy(
            roamingEnabled = enabled
        ) }
    }
}
