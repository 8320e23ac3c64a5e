package app.navigation4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.navigation.BottomNavItem

/** The frame of the home bottom bar: the bar itself, one tab in it, and the Menu tab's icon button. */
object NavItemFrame {

    /** The bar: [content] laid out in a row of [height] on [background]. */
    @Composable
    fun container(
        modifier: Modifier,
        background: Color,
        height: Dp,
        elevation: Dp,
        content: @Composable RowScope.() -> Unit
    ) {
        Row(
            modifier = modifier.height(height).background(background),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }

    /** One tab taking an equal share of the bar: [icon] over [title], on its container colour, tapped as a whole. */
    @Composable
    fun frame(
        scope: RowScope,
        isSelected: Boolean,
        onClick: () -> Unit,
        icon: @Composable () -> Unit,
        title: (@Composable () -> Unit)? = null,
        selectedContainerColor: Color,
        unselectedContainerColor: Color,
        bottomSpacer: Float = 1f
    ) = with(scope) {
        Column(
            modifier = Modifier.weight(1f).clickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            icon()
            title?.invoke()
            Spacer(Modifier.height((4 * bottomSpacer).dp))
        }
    }

    /** The Menu tab's round icon button; a tap goes to [onMenuClick] while [enabled]. */
    @Composable
    fun NavIcon(selected: Boolean, navItem: BottomNavItem, enabled: Boolean, onMenuClick: (BottomNavItem) -> Unit) {
        Icon(
            painter = painterResource(if (selected) navItem.selectedIconRes else navItem.iconRes),
            contentDescription = navItem.title,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(if (selected) navItem.selectedColor else navItem.unselectedColor)
                .clickable(enabled = enabled) { onMenuClick(navItem) },
            tint = Color.Unspecified
        )
    }
}
