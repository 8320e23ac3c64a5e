// Stands in for the scrollbar library's state (not served by any registry): the configuration and the
// list it follows, as the app's rememberScrollbar builds them.
package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import config.ScrollbarConfig
import source.ScrollSource

class ScrollbarState(val config: ScrollbarConfig, val source: ScrollSource)

@Composable
fun rememberScrollbarState(scrollbarConfig: ScrollbarConfig, source: ScrollSource): ScrollbarState =
    remember(scrollbarConfig, source) { ScrollbarState(scrollbarConfig, source) }
