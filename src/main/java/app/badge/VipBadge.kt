/*
 * Draws a fixed-height badge that shows a VipTier's label on that tier's background color. The
 * caller can set the text style and color.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.TextStyles

@Composable
fun RadioButton2.VipBadge(
    style: TextStyle = TextStyles.heading16SemiBold,
    badgeVipType: VipTier,
    color: Color = ColorPalette.white,
) {
    // The card itself is transparent, and the background modifier paints the tier color. That
    // modifier comes after the 23dp height, so the color fills exactly that height.
    CardComponents.EmptyCard(color = Color.Transparent, radius = 4.dp, modifier = Modifier.height(23.dp).padding(0.dp).background(badgeVipType.backgroundColor)) {
        Box(modifier = Modifier.padding(horizontal = 7.dp), contentAlignment = Alignment.Center) {
            // Only the color of the passed style is overridden, and its size and weight are kept.
            Text(style = style.copy(color = color), text = badgeVipType.label)
        }
    }
}
