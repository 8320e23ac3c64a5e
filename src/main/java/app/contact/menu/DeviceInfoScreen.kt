/*
 * Draws contact and location details on white cards with rounded 20 dp corners. renderInfoCard
 * keeps a remembered flag for context menu visibility and passes it, along with the data and
 * callbacks, to ContactMenuContent, whose result is then invoked. renderLocationCard makes the
 * card clickable only when a click callback is given, and lets LocationInfoContent draw the
 * inside.
 */
package app.contact.menu

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.menu.ContextMenu

object DeviceInfoScreen {
    
    /**
     * Render device information card with IMEI, number and a context menu
     */
    @Composable
    fun renderInfoCard(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
        tagline: String?,
        color: androidx.compose.ui.graphics.Color? = null,
        imei: String,
        number: String,
        menuList: List<ContextMenu.ContextMenuItem>,
        onImeiCopy: ((String) -> Unit)? = null,
        onNumberCopy: ((String) -> Unit)? = null,
        onMenuItemSelected: ((Int) -> Unit)? = null
    ) {
        // The menu starts hidden, and the value persists across recompositions. The MutableState
        // itself is passed down, so the content reads and may set this same value.
        val isContextMenuVisible = remember { mutableStateOf(false) }

        CardComponents.ShapedCard(ColorPalette.white, 20.dp, modifier = modifier) {
            // The arguments are positional, so their order must match ContactMenuContent's
            // parameters. The trailing call renders the value that it returns.
            ContactMenuContent(
                tagline,
                color,
                menuList,
                onMenuItemSelected,
                title,
                subtitle,
                isContextMenuVisible,
                onImeiCopy,
                imei,
                onNumberCopy,
                number
            )()
        }
    }
    
    /**
     * Render location card
     */
    @Composable
    fun renderLocationCard(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
        latitude: Double,
        longitude: Double,
        locationName: String,
        onLocationClick: (() -> Unit)? = null
    ) {
        // With a null callback the card gets no click handling at all, rather than a handler that
        // does nothing.
        val cardModifier = if (onLocationClick != null) modifier.clickable { onLocationClick() } else modifier
        CardComponents.ShapedCard(ColorPalette.white, 20.dp, modifier = cardModifier) {
            LocationInfoContent(latitude, longitude, locationName, title, subtitle).ComposeContent()
        }
    }
}
