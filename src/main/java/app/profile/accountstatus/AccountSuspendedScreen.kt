/*
 * Draws the suspended-account status block from a UserProfileUiState: a slate-blue heading, an
 * optional progress bar with a days-remaining line, and an update-ID button. The middle section
 * appears only while days remain before the status expires. The button is always shown and
 * forwards its tap to the caller's callback.
 */
package app.profile.accountstatus

import androidx.compose.foundation.layout.Arrangement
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

object AccountSuspendedScreen {
@Composable
fun Content(
    userProfileUiState: UserProfileUiState,
    onUpdateIdClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.s1_1_1_Profile_AccountStatus_Suspension),
            style = AppTypography.semiBoldTextStyle26.copy(
                color = ColorPalette.slateBlue
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // When zero or negative days remain, the whole progress section and its trailing spacer
        // are skipped. Only the heading, one 16dp gap and the button are left.
        if (userProfileUiState.daysRemainingForStatusExpiry > 0) {
            // Progress counts elapsed days, not remaining ones. With idStatusDuration 30 and 10
            // days remaining, value is 20 against max 30, so the bar is two-thirds full.
            AppProgressIndicator.Progress(
                value = (userProfileUiState.idStatusDuration - userProfileUiState.daysRemainingForStatusExpiry),
                max = userProfileUiState.idStatusDuration,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // count picks the plural form from the days figure. That figure and nextStatus are
            // also passed as format arguments, so the text can show both how many days are left
            // and which status follows.
            Text(
                text = pluralStringResource(
                    id = R.plurals.s2_1_Profile_AccountStatus_daysUntil,
                    count = userProfileUiState.daysRemainingForStatusExpiry,
                    formatArgs = *arrayOf<Any>(
                        userProfileUiState.daysRemainingForStatusExpiry,
                        userProfileUiState.nextStatus
                    )
                ),
                style = AppTypography.semiBoldTextStyle14
            )
            // This spacer sits inside the if, so the gap before the button exists only when the
            // progress section does.
            Spacer(modifier = Modifier.height(16.dp))
        }
        PrimaryButton.Button(
            text = stringResource(id = R.string.s1_1_1_Profile_Header_Button_UpdateID),
            size = ButtonSize.SMALL,
            onClick = onUpdateIdClicked
        )
    }
}
}
