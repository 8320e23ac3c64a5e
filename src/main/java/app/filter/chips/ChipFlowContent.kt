/*
 * Draws one chip per service item inside a flow row, ordered by ChipLabelComparator. Each chip is
 * a white rounded card holding the service icon, wrapped in a badged box whose status badge style
 * is picked from the item's status. Only enabled items are drawn at full opacity; all others are
 * dimmed.
 */
package app.filter.chips

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import buttons.ButtonType

import coil.compose.AsyncImage

import com.dalnevan.uae.uds.Badges
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2

import widgets.VirginBadgedBox

class ChipFlowContent(private val items: List<ServicesSection.ServiceItem>) {

    /**
     * Declared as a FlowRowScope extension, so it can only be called inside a FlowRow content
     * lambda, which wraps the chips onto new lines as needed.
     */
    @Composable
    fun FlowRowScope.RenderFlowRow() {
        items.sortedWith (ChipLabelComparator()).forEach { it: ServicesSection.ServiceItem ->
            val type = when (it.type) {
                ServicesSection.ServiceStatus.DISABLED -> ButtonType.DISABLED_SMALL
                ServicesSection.ServiceStatus.DISABLED_NEW -> ButtonType.STANDARD_SMALL
                ServicesSection.ServiceStatus.DISABLED_ERROR -> ButtonType.IMPORTANT_SMALL
                ServicesSection.ServiceStatus.ENABLED -> ButtonType.ACTIVE_SMALL
            }
            VirginBadgedBox(
                badge = {
                    Badges.StatusBadge(type = type, text = "")
                },
                offset = -6.dp
            ) {
                CardComponents.EmptyCard(ColorPalette.getWhite(), 10.dp) {
                    // An empty icon string is turned into null, so Coil shows the fallback
                    // placeholder without trying to load anything.
                    AsyncImage(
                        model = it.icon.ifEmpty { null },
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        placeholder = painterResource(DrawableRes2.serviceIconPlaceholder),
                        fallback = painterResource(DrawableRes2.serviceIconPlaceholder),
                        alpha = if (it.type == ServicesSection.ServiceStatus.ENABLED) 1f else 0.2f)
                }
            }
        }
    }
}
