/*
 * Shows a country list dialog of the given type and detaches the hosting ComposeView once the
 * dialog hides.
 */
package alerts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.ui.country_rates.CountryListDialog

internal class CountryListContent(
    private val listType: CountryListType,
    private val view: ComposeView
) {
    @Composable
    fun Content() {
        val state = rememberDialogState(visible = true)
        // Keyed on visibility, so the removal check runs again each time the dialog is shown or
        // hidden.
        LaunchedEffect(state.isVisible) {
            RemoveViewAfterDelay(state, view).run()
        }
        CountryListDialog(null, listType, state)
    }
}
