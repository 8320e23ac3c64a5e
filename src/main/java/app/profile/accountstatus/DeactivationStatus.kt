/*
 * Renders the deactivation account state from a UserProfileUiState: a white Deactivation label,
 * then a progress bar and a pluralised countdown shown only while days remain before the status
 * expires, and finally a small Update ID action button. Progress is derived from idStatusDuration
 * and daysRemainingForStatusExpiry, and the button click is forwarded to the caller's
 * onUpdateIdClicked.
 */
package app.profile.accountstatus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppProgressIndicator
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.ui.profile.myaccount.UserProfileUiState

@Composable
fun DeactivationContent(
    userProfileUiState: UserProfileUiState,
    onUpdateIdClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // "Deactivation" Message
        Text(
            text = stringResource(R.string.s1_1_1_Profile_AccountStatus_Deactivation),
            style = AppTypography.semiBoldTextStyle26().copy(color = ColorPalette.white())
        )

        Spacer(modifier = Modifier.height(16.dp))

        // With zero or negative days remaining, the bar, the countdown and their spacers are
        // skipped, which leaves only the label and the button.
        if (userProfileUiState.daysRemainingForStatusExpiry > 0) {
            // The bar shows elapsed days: a duration of 30 with 12 days remaining gives current 18
            // of total 30.
            AppProgressIndicator.ProgressBar(
                current = userProfileUiState.idStatusDuration - userProfileUiState.daysRemainingForStatusExpiry,
                total = userProfileUiState.idStatusDuration,
                modifier = Modifier.fillMaxWidth()
            )

            // In the countdown below, the count picks the plural form, while the remaining days
            // and nextStatus fill the string's format arguments in that order.
            Spacer(modifier = Modifier.height(8.dp))

            // Dynamic Text for Days Left
            Text(
                text = pluralStringResource(
                    id = R.plurals.s2_1_Profile_AccountStatus_daysUntil,
                    count = userProfileUiState.daysRemainingForStatusExpiry,
                    userProfileUiState.daysRemainingForStatusExpiry,
                    userProfileUiState.nextStatus
                ),
                style = AppTypography.semiBoldTextStyle14().copy(color = ColorPalette.white())
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // Update ID Button
        PrimaryButton.ActionButton(
            onClick = {
                onUpdateIdClicked()
            },
            text = stringResource(R.string.s1_1_1_Profile_Header_Button_UpdateID),
            buttonSize = ButtonSize.SMALL
        )
    }
}
