/*
 * Shows a start-date heading followed by two selectable rows, one to activate now and one to
 * activate later, and tracks the chosen row in state remembered inside this composable. Tapping
 * either row stores its choice and then passes it to onActivateLaterClick, so that callback fires
 * for both options. Only the later row receives the date and the date-click handler supplied by
 * the caller.
 */
package com.dalnevan.uae.ui.roaming_purchase

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.infocard.ActivationRow
import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.ActivationChoice
import com.dalnevan.uae.uds.AppTypography
import java.util.Date

@Composable
fun ActivateOptions(
    onActivateLaterClick: (ActivationChoice) -> Unit,
    onDateClick : (() -> Unit)? = null,
    date: Date? = null
) {
    // Starts as Unselected, so neither row is highlighted until the user taps one; the caller
    // cannot set or reset it, and it is lost if this composable leaves composition.
    var selectedActivateOption by remember { mutableStateOf(ActivationChoice.Unselected) }

    Text(
        text = stringResource(R.string.s6_3_2_RoamingPurchase_PassCard_Label_StartDate),
        style = AppTypography.button14SemiBold
    )

    Spacer(modifier = Modifier.height(12.dp))
    ActivationRow(
        title = stringResource(R.string.s6_3_2_RoamingPurchase_PassCard_Label_ActivateNow),
        choice = ActivationChoice.ActivateNow,
        selected = selectedActivateOption == ActivationChoice.ActivateNow,
        onRowClick = {
            selectedActivateOption = ActivationChoice.ActivateNow
            onActivateLaterClick(selectedActivateOption)
        }
    )

    Spacer(modifier = Modifier.height(8.dp))

    ActivationRow(
        title = stringResource(R.string.s6_3_2_RoamingPurchase_PassCard_Label_ActivateLater),
        choice = ActivationChoice.ActivateLater,
        selected = selectedActivateOption == ActivationChoice.ActivateLater,
        date = date,
        onRowClick = {
            selectedActivateOption = ActivationChoice.ActivateLater
            onActivateLaterClick(selectedActivateOption)
        },
        onDateClick = {
            onDateClick?.invoke()
        }
    )
}
