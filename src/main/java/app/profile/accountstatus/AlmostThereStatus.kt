/*
 * Shows the localized Almost There account-status label in the shared semi-bold 26 style,
 * recoloured white by copying the style rather than altering the shared one.
 */
package app.profile.accountstatus

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette

@Composable
fun AlmostThereText() {
    Text(
        text = stringResource(R.string.s1_1_1_Profile_AccountStatus_AlmostThere),
        style = AppTypography.semiBoldTextStyle26().copy(color = ColorPalette.white())
    )
}
