/*
 * Renders the blocked account state as a centred column: the white Blocked label, a 16 dp gap,
 * then a small primary button labelled for requesting a new SIM. The composable holds no state of
 * its own, and the button click goes straight to the caller's onUpdateIdClicked callback, so the
 * caller decides what the button does.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.designsystem.PrimaryButton

@Composable
fun BlockedContent(onUpdateIdClicked: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // "Blocked" message
        Text(
            text = stringResource(R.string.s1_1_1_Profile_AccountStatus_Blocked),
            style = AppTypography.semiBoldTextStyle26().copy(color = ColorPalette.white())
        )

        // The fixed gap keeps the button from sitting directly under the message.
        Spacer(modifier = Modifier.height(16.dp))

        // Request New SIM Button
        PrimaryButton.Button(
            onClick = {
                onUpdateIdClicked()
            },
            text = stringResource(R.string.s1_1_1_Profile_Header_Button_RequestNewSIM),
            buttonSize = ButtonSize.SMALL
        )
    }
}
