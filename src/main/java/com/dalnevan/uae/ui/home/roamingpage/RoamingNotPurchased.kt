/*
 * Draws the roaming card shown when no plan is bought: a title, a subtitle and two offer cards
 * whose taps go to the caller's RoamingActions callbacks. Both taps pass the same needMoreState. A
 * null callbacks object leaves the cards inert instead of failing.
 */
package com.dalnevan.uae.ui.home.roamingpage

import com.dalnevan.uae.ui.home.roamingpage.RoamingActions as RoamingCallbacks
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.ui.home.roamingpage.component.RoamingNotPurchasedCards
import roaming.NeedMoreState

@Composable
fun NotPurchasedContent(
    callbacks: RoamingCallbacks?,
    needMoreState: NeedMoreState
) {
    // A white toggle card with a 20 dp corner radius holds all content. The 16 dp padding and the
    // spacers set the vertical rhythm: 8 dp after the title and 16 dp before and between the
    // cards.
    CardComponents.ToggleCard(
        color = ColorPalette.white,
        radius = 20.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.s6_3_1_Roaming_NotPurchased_Label_Title),
                style = AppTypography.heading16SemiBold
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.s6_3_1_Roaming_NotPurchased_Label_Subtitle),
                style = AppTypography.body14Regular
            )
            Spacer(Modifier.height(16.dp))
            // The get-data card routes to onPlanActivated, not onPlanPurchased, so code that
            // implements RoamingActions must expect this mapping.
            RoamingNotPurchasedCards.showGetDataCard {
                onPrimaryAction(callbacks, needMoreState)
            }
            Spacer(Modifier.height(16.dp))
            // The get-minutes card routes to onPlanPurchased.
            RoamingNotPurchasedCards.showGetMinutesCard {
                onSecondaryAction(callbacks, needMoreState)
            }
        }
    }
}

private fun onPrimaryAction(callbacks: RoamingCallbacks?, needMoreState: NeedMoreState) {
    callbacks?.onPlanActivated(needMoreState)
}

private fun onSecondaryAction(callbacks: RoamingCallbacks?, needMoreState: NeedMoreState) {
    callbacks?.onPlanPurchased(needMoreState)
}
