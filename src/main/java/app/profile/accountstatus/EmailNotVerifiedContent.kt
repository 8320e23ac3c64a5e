/*
 * Shows a full-width, centred block telling the user their email is not verified, with a small
 * primary button below the heading. The block takes no parameters and holds no state, so it looks
 * the same on every call. When tapped, the button passes the Android context captured during
 * composition to AppNavigator.openSetPasswordEmail.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nav.AppNavigator
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppButtons
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import androidx.compose.material.Text

object EmailNotVerifiedContent {
@Composable
fun EmailNotVerifiedSection() {

    // LocalContext.current can only be read inside composable code, so it is read here during
    // composition and the onClick lambda, which runs later outside composition, closes over this
    // value.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The slateBlue colour is passed to copy() on the 26 semibold style, so only the colour of
        // that style changes for the heading.
        Text(
            text = stringResource(id = R.string.s1_1_1_Profile_AccountStatus_EmailNotVerified),
            style = AppTypography.semiBoldTextStyle26().copy(
                AppColors2.slateBlue()
            )
        )
        // The fixed 16dp gap keeps the button from sitting directly under the heading text.
        Spacer(modifier = Modifier.height(16.dp))
        AppButtons.PrimaryButton(
            text = stringResource(id = R.string.s1_1_1_Profile_Profile_Button_VerifyEmail),
            buttonSize = ButtonSize.SMALL,
            onClick = {
                AppNavigator.openSetPasswordEmail(context)
            }
        )
    }
}
}
