/*
 * Draws one plan choice as a rounded, full-width row with the title and price on the left and a
 * radio button on the right, followed by an 8dp gap. The caller owns the selection, and the row
 * only reports taps through onClick.
 */
package app.ui.infocard

import androidx.compose.material3.RadioButton
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette

@Composable
fun PlanOption(title: String, price: String, selected: Boolean, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(9.dp))
            .background(if (selected) ColorPalette.paleCream else ColorPalette.palePink)
            .padding(12.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(text = title, style = AppTypography.heading20SemiBold())
            Text(text = price, style = AppTypography.body14Regular())
        }
        // The radio button fires the same onClick as the row, so either tap selects the plan.
        RadioButton(selected = selected, onClick = onClick, enabled = true)
    }
    // The spacer sits outside the Row, so stacked PlanOption calls get an 8dp gap below each one.
    Spacer(modifier = Modifier.height(8.dp))
}
