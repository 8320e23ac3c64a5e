/*
 * Maps the home screen's state into the shared numbers section and sends that section's actions to
 * the home listener. Each render builds a new NumbersUiState from five fields of HomeUiState.
 * Every action goes through the nullable listener, so with no listener the taps do nothing.
 */
package numberscard

import androidx.compose.runtime.Composable
import app.homepage.HomeScreenListener
import app.model.marketing.NumberDetails
import app.numbers2.NumberActionListener
import app.numbers2.NumbersSection
import com.dalnevan.uae.ui.home.HomeUiState
import com.dalnevan.uae.ui.home.NumbersUiState

/** The home numbers card: the shared numbers section, fed from the numbers store's state. */
@Composable
fun NumbersContent(numbersUiState: HomeUiState, listener: HomeScreenListener?) {
    // The parameter named numbersUiState is the whole HomeUiState, and only the lines, selection,
    // SIM details and loading flag are passed on. isFetching and lastFetch keep their defaults
    // here, while HomeUiState.toNumbersUiState fills them in.
    NumbersSection(
        NumbersUiState(
            simDetails = numbersUiState.simDetailsResponse,
            selectedNumber = numbersUiState.selectedNumber,
            numbersList = numbersUiState.numbers,
            selectedSimDetails = numbersUiState.selectedSimDetails,
            loading = numbersUiState.isLoading,
        ),
        object : NumberActionListener {
            // Details and change plan both call onNumberClicked. Terminate maps to onNumberEdit
            // and activate maps to onNumberOptionsClicked, so the home listener's names differ
            // from the section's actions.
            override fun onDetails(number: NumberDetails) { listener?.onNumberClicked(number) }
            override fun onRename(number: NumberDetails, name: String) { listener?.onNumberTagChanged(number, name) }
            override fun onTerminate(number: NumberDetails) { listener?.onNumberEdit(number) }
            override fun onActivate(number: NumberDetails) { listener?.onNumberOptionsClicked(number) }
            override fun onChangePlan(number: NumberDetails) { listener?.onNumberClicked(number) }
            override fun onRefresh() { listener?.onRetryNumbers() }
        }
    )
}
