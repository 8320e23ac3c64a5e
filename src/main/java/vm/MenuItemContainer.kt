package vm

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object MenuItemContainer {
    /** [content] with [badge] drawn over its top-start corner, moved up by -[offset]. */
    @Composable
    fun VirginBadgedBox(content: @Composable BoxScope.() -> Unit, offset: Dp, badge: @Composable () -> Unit) {
        Box {
            content()
            Box(Modifier.align(Alignment.TopStart).offset(y = offset)) { badge() }
        }
    }

    /** [avatarIcon] with the badge [content] over its top-start corner, moved by [avatarOffset]. */
    @Composable
    fun show(content: @Composable () -> Unit, avatarOffset: Dp, avatarIcon: @Composable () -> Unit) =
        VirginBadgedBox({ avatarIcon() }, avatarOffset, content)
}
