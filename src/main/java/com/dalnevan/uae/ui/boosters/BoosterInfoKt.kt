/*
 * Shows a column that holds an info alert with a link-style button only when
 * shouldShowRoamingCommunicationCard is true. Otherwise the column is empty.
 */
package com.dalnevan.uae.ui.boosters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.styles.AlertType
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AlertComponents

@Composable
fun BoosterInfoCard(
    modifier: Modifier,
    boosterActivationScreenUiState: BoosterActivationUiState,
    onButtonClick: () -> Unit = {}
) {
    Column(modifier = modifier) {
        // Information Card
        if (boosterActivationScreenUiState.shouldShowRoamingCommunicationCard) {
            // The 24 dp spacer is inside the condition, so the gap disappears along with the card.
            Spacer(modifier = Modifier.height(24.dp))
            // Tapping the link button calls onButtonClick, which defaults to a no-op.
            AlertComponents.AlertCard(
                type = AlertType.INFO,
                body = stringResource(R.string.s5_4_1_BoosterScreen_InfoCard_Text_AvailableCountries),
                buttonLabel = stringResource(R.string.s5_4_1_BoosterScreen_InfoCard_Button_SeeList),
                onButtonClick = onButtonClick,
                isLinkButton = true
            )
        }
    }
}
