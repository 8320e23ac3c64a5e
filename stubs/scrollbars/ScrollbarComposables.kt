// Stands in for the scrollbar library's bar (not served by any registry): draws the configured track, and the
// thumb over it, at the given size; it does not follow the list.
package scrollbars

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import state.ScrollbarState
import ui.background.BackgroundStyle

object ScrollbarComposables {
    @Composable
    fun Scrollbar(adapter: ScrollbarState, modifier: Modifier = Modifier) {
        Box(modifier) {
            (adapter.config.trackBackground as? BackgroundStyle.Custom)?.content?.invoke(this, adapter)
            (adapter.config.thumbBackground as? BackgroundStyle.Custom)?.content?.invoke(this, adapter)
        }
    }
}
