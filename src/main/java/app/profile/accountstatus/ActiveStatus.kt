/*
 * Shows the localized Active account-status label in the semi-bold 26 style, tinted slate blue
 * rather than the white used by the other status texts, on a transparent background.
 */
package app.profile.accountstatus

import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette

@Composable
fun ActiveText() {
    Text(
        text = stringResource(R.string.s1_1_1_Profile_AccountStatus_Active),
        modifier = Modifier
            .background(Color.Transparent),
        style = AppTypography.semiBoldTextStyle26().copy(color = ColorPalette.slateBlue())
    )
}
