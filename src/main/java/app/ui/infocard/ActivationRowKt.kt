/*
 * Renders one activation choice as a rounded, full-width row with a title, an optional formatted
 * date and a radio button on the right. The caller holds all state. It passes in the selection and
 * date, and receives taps through onRowClick (the row or the radio button) and onDateClick (the
 * date link). The row never changes its own state.
 */
package app.ui.infocard

import androidx.compose.material3.RadioButton
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.model.enums.ActivationChoice
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.util.UsageFormatter
import java.util.Date

@Composable
fun ActivationRow(
    title: String = "",
    choice: ActivationChoice = ActivationChoice.ActivateNow,
    selected: Boolean = false,
    date: Date? = null,
    onRowClick: () -> Unit = {},
    onDateClick: () -> Unit = {}
) {
    // "Activate later" only counts as fully chosen once a date has been picked
    val backgroundColor = when {
        // For example, ActivateNow with selected true gets paleCream, while ActivateLater selected
        // with a null date falls through to palePink, as does every unselected row.
        choice == ActivationChoice.ActivateNow && selected -> ColorPalette.paleCream
        choice == ActivationChoice.ActivateLater && selected && date != null -> ColorPalette.paleCream
        else -> ColorPalette.palePink
    }
    // Remembering the source keeps one instance across recompositions, and passing it with
    // indication null turns off the tap ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(9.dp))
            .background(backgroundColor)
            .padding(12.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onRowClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left over, which keeps the radio button at
        // the right edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(text = title, style = AppTypography.heading20SemiBold())
            // The date line shows whenever a date is given, even on an unselected row.
            date?.let {
                Text(text = UsageFormatter.formatDate(date), style = AppTypography.body14Regular())
            }
            if (choice == ActivationChoice.ActivateLater && selected) {
                val interactionSource = remember { MutableInteractionSource() }
                // Its own clickable reports taps through onDateClick, separately from the row's
                // onRowClick.
                Text(
                    text = if (date != null) "Change date" else "Select date",
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onDateClick
                    ),
                    style = AppTypography.button14SemiBold().copy(color = ColorPalette.lightYellow)
                )
            }
        }
        // Tapping the radio button calls the same onRowClick as the row body.
        RadioButton(selected = selected, onClick = onRowClick, enabled = true)
    }
}
