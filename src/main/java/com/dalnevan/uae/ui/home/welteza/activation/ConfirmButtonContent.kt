/*
 * Renders a full-width confirm button whose enabled flag comes from shared state. On click it
 * records an analytics event, then hands the selected country to the caller's callback. The
 * selection is shared state that is only read here.
 */
package com.dalnevan.uae.ui.home.welteza.activation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.CustomButton
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.util.AnalyticsTracker
import button.ButtonSize

/**
 * Confirm button for the country list: logs the click and passes the
 * selected country, if any, to [onConfirm].
 */
internal class ConfirmButtonContent(
    private val onConfirm: (Country) -> Unit,
    private val enabled: State<Boolean>,
    private val selectedCountry: MutableState<Country?>,
) {
    /**
     * Reads enabled.value during composition, so the button recomposes when that state changes.
     */
    @Composable
    fun Content() {
        CustomButton.GradientButton(
            label = stringResource(R.string.s6_12_2_1_OneCountryRoaming_CountryList_Button_Confirm),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            size = ButtonSize.STATIC_LARGE,
            enabled = this.enabled.value,
            onClick = this::onConfirmClicked,
        )
    }

    private fun onConfirmClicked() {
        // The event is logged on every click before the selection check, so a click with no
        // selection is still recorded.
        AnalyticsTracker.logEvent2(
            name = "button_clicked",
            AnalyticsParam("item_id", "s6.12.2.1_WelteZa_CountryList_Button_Confirm"),
            AnalyticsParam("item_text", "Confirm"),
            AnalyticsParam("screen_name", "6.12.2_one_country_roaming_setup"),
            AnalyticsParam("type", "button")
        )
        // With no country selected the callback is skipped and the click does nothing further.
        selectedCountry.value?.let {
            onConfirm(it)
        }
    }
}
