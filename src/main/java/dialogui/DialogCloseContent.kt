/*
 * Draws a full-width pale-cream column with a close icon at the top end and the roaming
 * explanation for a RegionGroup beneath it. The icon and RoamingExplanationContent receive the
 * same DialogState, so both act on one dialog. Tapping the icon dismisses that dialog.
 */
package dialogui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.RegionGroup
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.popups.dialog.DialogState
import modifiers.clickable

class DialogCloseContent(
    private val dialogState: DialogState,
    private val explanation: RegionGroup,
) {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.paleCream),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding comes before size, so the 24dp icon gets a 16dp margin and takes 56dp
            // overall. Color.Unspecified leaves the drawable's own colours untinted, and the null
            // contentDescription attaches no text label.
            Icon(
                painter = painterResource(id = R.drawable.ic_uds_nav_btn_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(16.dp)
                    .size(24.dp)
                    .clickable(onClick = { closeDialog(dialogState) }),
                tint = Color.Unspecified,
            )

            RoamingExplanationContent(
                explanation = explanation,
                dialogState = dialogState
            )
        }
    }

    private companion object {

        /**
         * Calls only dismiss on the given state, so tapping the close icon has no other side
         * effect.
         */
        private fun closeDialog(dialogState: DialogState) {
            dialogState.dismiss()
        }
    }
}
