/*
 * Shows the grace-period status block with the same layout as the frozen-account block: a heading,
 * then a progress bar and days caption while days remain, and then an Update ID button that calls
 * the caller's callback. Only the styling differs: the heading is slateBlue rather than white, and
 * the caption keeps the colour of semiBoldTextStyle14 with no override.
 */
package app.profile.accountstatus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.ui.profile.myaccount.UserProfileUiState
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppProgressIndicators
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.AppButtons
import androidx.compose.material.Text

object GracePeriodContent {
@Composable
fun GracePeriodSection(userProfileUiState: UserProfileUiState, onUpdateIdClicked: () -> Unit) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.s1_1_1_Profile_AccountStatus_GracePeriod),
            style = AppTypography.semiBoldTextStyle26().copy(
                AppColors2.slateBlue()
            )
        )
        Spacer(modifier = Modifier.height(16.dp))

        // When the remaining days are zero or negative, the whole progress section is left out and
        // the button follows the 16dp heading gap directly.
        if (userProfileUiState.daysRemainingForStatusExpiry > 0) {

            // Progress is idStatusDuration minus daysRemainingForStatusExpiry, out of
            // idStatusDuration. For example, 14 and 4 give 10 out of 14.
            AppProgressIndicators.AppProgressIndicator(
                userProfileUiState.idStatusDuration - userProfileUiState.daysRemainingForStatusExpiry,
                userProfileUiState.idStatusDuration,
                modifier = Modifier.fillMaxWidth()
            )

            // In the caption below, pluralStringResource uses the day count to choose the plural
            // form and then fills the placeholders with the same count and nextStatus.
            Spacer(modifier = Modifier.height(8.dp))
            // Days left until the next status
            Text(
                text = pluralStringResource(
                    R.plurals.s2_1_Profile_AccountStatus_daysUntil,
                    userProfileUiState.daysRemainingForStatusExpiry,
                    userProfileUiState.daysRemainingForStatusExpiry,
                    userProfileUiState.nextStatus
                ),
                style = AppTypography.semiBoldTextStyle14()
            )
            // This spacer sits inside the condition, so the gap before the button exists only when
            // the caption is drawn.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The tap goes straight to onUpdateIdClicked and nothing else runs here.
        AppButtons.PrimaryButton(
            text = stringResource(id = R.string.s1_1_1_Profile_Header_Button_UpdateID),
            buttonSize = ButtonSize.SMALL,
            onClick = {
                onUpdateIdClicked.invoke()
            }
        )
    }
}
}
