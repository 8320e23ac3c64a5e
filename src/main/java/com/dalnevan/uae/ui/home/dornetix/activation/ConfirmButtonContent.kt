package com.dalnevan.uae.ui.home.dornetix.activation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.util.AnalyticsTracker

/**
 * Holds the confirm action for the country list. Both enabled and selectedCountry are State
 * objects read when the button renders or is clicked, so updates made elsewhere take effect
 * without rebuilding this class.
 */
class ConfirmButtonContent(
    private val onConfirm: (Country) -> Unit,
    private val enabled: State<Boolean>,
    private val selectedCountry: MutableState<Country?>
) {
    /**********************************************************************************
     * ACTIONS
     **********************************************************************************/

    /**
     * Confirms the currently selected country.
     *
     * Logic:
     * - Logs a button click event to analytics.
     * - If a country is currently selected, triggers the onConfirm callback.
     * - If no country is selected, this method does nothing.
     *
     * @param selectedCountry Holds the currently selected country reference.
     * @param onConfirm Callback executed when the user confirms selection.
     **/
    private fun confirmSelection(
        selectedCountry: MutableState<Country?>,
        onConfirm: (Country) -> Unit
    ) {
        // The click is logged before the null check, so a tap with no country selected is still
        // recorded even though onConfirm is not called.
        AnalyticsTracker.logEvent2(
            "button_clicked",
            AnalyticsParam(
                "item_id",
                "s11_25_1_OneCountryCalling_CountryList_Button_Confirm"
            ),
            AnalyticsParam(
                "item_text",
                "Confirm"
            ),
            AnalyticsParam(
                "screen_name",
                "6.11.1_one_country_calling_setup"
            ),
            AnalyticsParam(
                "type",
                "button"
            )
        )

        // The value is read when the click happens, not when the button was composed, so the
        // latest selection is the one confirmed.
        selectedCountry.value?.let { selected ->
            onConfirm(selected)
        }
    }

    /**********************************************************************************
     * COMPOSE
     **********************************************************************************/

    @Composable
    fun renderConfirmButton() {

        /**
         * Render confirm action button for country selection.
         *
         * @param text UI label for the confirm action.
         * @param size Defines button size configuration.
         * @param modifier Adds layout constraints and padding.
         * @param enabled Indicates whether the button is enabled.
         * @param onAction Executes selection confirmation logic.
         **/

        ActionButton.GradientButton(
            text = stringResource(
                R.string.s11_25_1_OneCountryCalling_CountryList_Button_Confirm
            ),
            size = ButtonSize.STATIC_LARGE,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            enabled = enabled.value,
            onAction = {
                confirmSelection(selectedCountry, onConfirm)
            }
        )
    }
}
