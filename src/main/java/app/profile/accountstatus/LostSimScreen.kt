/*
 * Draws the lost-SIM status block: a white heading and, 16dp below it, a small primary button for
 * requesting a new SIM, centred in a full-width column. Unlike the other two status blocks, it
 * takes a ProfileScreenListener rather than a plain callback.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.ui.profile.myaccount.ProfileScreenListener

object LostSimScreen {
@Composable
fun Content(
    profileScreenListener: ProfileScreenListener
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The heading uses the same 26 semi-bold style with white copied in as the inactive
        // screen's heading.
        Text(
            text = stringResource(id = R.string.s1_1_1_Profile_AccountStatus_LostSIM),
            style = AppTypography.semiBoldTextStyle26.copy(
                color = ColorPalette.white
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The lambda defers the listener call until a tap, so composing the screen never triggers
        // onRequestNewSim. Each tap calls it once.
        PrimaryButton.Button(
            text = stringResource(id = R.string.s1_1_1_Profile_Header_Button_RequestNewSIM),
            size = ButtonSize.SMALL,
            onClick = { profileScreenListener.onRequestNewSim() }
        )
    }
}
}
