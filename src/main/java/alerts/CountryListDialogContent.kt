/*
 * Hosts a country list dialog inside a ComposeView and detaches that view from its parent once the
 * dialog is hidden. An effect keyed on the state's visibility waits 200 ms after visibility turns
 * false, then removes the view.
 */
package alerts

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.country_rates.CountryListDialog
import com.dalnevan.uae.ui.country_rates.CountryListTab
import com.dalnevan.uae.ui.country_rates.CountryListType
import kotlinx.coroutines.delay

/**
 * Country list dialog in Compose; removes its host view shortly after it is hidden.
 */
class CountryListDialogContent(
    private val countryListTab: CountryListTab,
    private val view: ComposeView
) {
    @Composable
    fun Content() {
        val countryListDialogState = rememberDialogState(visible = true)
        LaunchedEffect(countryListDialogState.isVisible) {
            if (!countryListDialogState.isVisible) {
                delay(200)
                (view.parent as? ViewGroup)?.removeView(view)
            }
        }
        // The tab maps to a list type by enum name, so valueOf throws if CountryListType has no
        // constant of that name.
        CountryListDialog(
            null,
            CountryListType.valueOf(countryListTab.name),
            countryListDialogState
        )
    }
}
