/*
 * Shows the frozen-account status block: a white heading, an optional progress bar with a
 * days-remaining caption, and an Update ID button. All data comes from the UserProfileUiState
 * argument. The progress section appears only while daysRemainingForStatusExpiry is positive. The
 * button only calls onUpdateIdClicked, so the caller decides what happens next.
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

object FrozenAccountContent {
@Composable
fun FrozenSection(userProfileUiState: UserProfileUiState, onUpdateIdClicked: () -> Unit) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.s1_1_1_Profile_AccountStatus_Frozen),
            style = AppTypography.semiBoldTextStyle26().copy(
                AppColors2.white()
            )
        )
        Spacer(modifier = Modifier.height(16.dp))

        // When the remaining days are zero or negative, the bar, the caption and the spacers
        // around them are skipped, and only the 16dp gap after the heading separates it from the
        // button.
        if (userProfileUiState.daysRemainingForStatusExpiry > 0) {
            // The bar shows elapsed days over the full duration. For example, with
            // idStatusDuration 30 and 12 days remaining, it is given 18 out of 30.
            AppProgressIndicators.AppProgressIndicator(
                userProfileUiState.idStatusDuration - userProfileUiState.daysRemainingForStatusExpiry,
                userProfileUiState.idStatusDuration,
                modifier = Modifier.fillMaxWidth()
            )

            // In the caption below, the first day count picks the plural form, and the same count
            // plus nextStatus fill the placeholders. For example, a count of 1 chooses the
            // singular wording and puts 1 and the next status into the text.
            Spacer(modifier = Modifier.height(8.dp))
            // Days left until the next status
            Text(
                text = pluralStringResource(
                    R.plurals.s2_1_Profile_AccountStatus_daysUntil,
                    userProfileUiState.daysRemainingForStatusExpiry,
                    userProfileUiState.daysRemainingForStatusExpiry,
                    userProfileUiState.nextStatus
                ),
                style = AppTypography.semiBoldTextStyle14().copy(
                    AppColors2.white()
                )
            )
            // This gap is part of the conditional block, so it appears only when the caption is
            // shown.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The lambda only forwards the tap and does no navigation or state change of its own.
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
