/*
 * Renders a start-date label followed by two mutually exclusive options, activate now or activate
 * later. The current choice lives in remembered local state that starts as Unselected. Clicking
 * either option stores that choice and then passes it to onActivateLaterClick, so that callback
 * fires for both options, not only "later". The later option also shows the optional date and
 * forwards its action click to onAction.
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
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.semiBoldTextStyle14Tertiary
import com.dalnevan.uae.model.enums.ActivationChoice
import options.ActivateOptionItem
import java.util.Date

@Composable
fun RoamingPassCard(
    onActivateLaterClick: (ActivationChoice) -> Unit,
    onAction: (() -> Unit)? = null,
    date: Date? = null
) {
    // Every option derives its selected status by comparing against this single value, so at most
    // one option appears selected; the value survives recomposition while the card stays in
    // composition.
    var activationChoice by remember {
        mutableStateOf(ActivationChoice.Unselected)
    }

    Text(text = stringResource(R.string.s6_3_2_RoamingPurchase_PassCard_Label_StartDate), style = semiBoldTextStyle14Tertiary)
    Spacer(modifier = Modifier.height(12.dp))
    // The state is assigned before the callback runs, so the callback always receives the newly
    // chosen value rather than the previous one.
    ActivateOptionItem(
        text = stringResource(R.string.s6_3_2_RoamingPurchase_PassCard_Label_ActivateNow),
        status = activationChoice == ActivationChoice.ActivateNow,
        choice = ActivationChoice.ActivateNow,
        onClickListener = {
            activationChoice = ActivationChoice.ActivateNow
            onActivateLaterClick(activationChoice)
        }
    )
    Spacer(modifier = Modifier.height(8.dp))

    // When onAction is null, the action click on this option does nothing; a null date is passed
    // through unchanged.
    ActivateOptionItem(
        text = stringResource(R.string.s6_3_2_RoamingPurchase_PassCard_Label_ActivateLater),
        activationDate = date,
        status = activationChoice == ActivationChoice.ActivateLater,
        choice = ActivationChoice.ActivateLater,
        onClickListener = {
            activationChoice = ActivationChoice.ActivateLater
            onActivateLaterClick(activationChoice)
        },
        onActionClick = { onAction?.invoke() }
    )
}
