/*
 * Shows the VAT label beside a switch in one vertically centred row. It holds no state of its own,
 * so the switch keeps showing showPriceWithVat until the caller passes the new value back in.
 */
package app.ui.infocard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.UdsComponents

/** The VAT label and its switch; a tap reports the flipped value to [onShowPriceWithVatChanged]. */
@Composable
fun renderVatToggle(showPriceWithVat: Boolean, onShowPriceWithVatChanged: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(R.string.Generic_VATToggle_Label), style = AppTypography.button14SemiBold())
        Spacer(modifier = Modifier.width(8.dp))
        // The callback sends the negation of the current flag, not anything the switch reports.
        // For example, a tap while it shows true reports false.
        UdsComponents.ToggleSwitch(onToggle = { onShowPriceWithVatChanged(!showPriceWithVat) }, isToggled = showPriceWithVat)
    }
}
