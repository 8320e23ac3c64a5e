/*
 * Draws the inactive-account status block: a large white heading, a second white line beneath it
 * and a small primary button, stacked from the top and centred horizontally in a full-width
 * column. The button passes its tap straight to the caller's callback.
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

object AccountInactiveScreen {
/**
 * Stateless, since it reads only string resources and the callback it is given, so the caller
 * decides what updating the ID does. The 16dp spacers set the gap between each pair of the three
 * elements.
 */
@Composable
fun Content(
    onUpdateIdClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.s1_1_1_Profile_AccountStatus_Inactive),
            style = AppTypography.semiBoldTextStyle26.copy(
                color = ColorPalette.white
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This second line uses the 14 variant of the semi-bold style instead of the heading's 26
        // variant. White is copied in, so only the colour differs from the shared style.
        Text(
            text = stringResource(id = R.string.s1_1_1_Profile_AccountStatus_Blocked_Label_Header),
            style = AppTypography.semiBoldTextStyle14.copy(
                color = ColorPalette.white
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // onUpdateIdClicked is handed over unchanged, so each tap calls it directly with no
        // wrapper.
        PrimaryButton.Button(
            text = stringResource(id = R.string.s1_1_1_Profile_Header_Button_UpdateID),
            size = ButtonSize.SMALL,
            onClick = onUpdateIdClicked
        )
    }
}
}
