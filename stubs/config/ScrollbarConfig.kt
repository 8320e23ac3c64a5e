// Stands in for the scrollbar library's configuration (not served by any registry): the members the app sets.
package config

import androidx.compose.foundation.layout.PaddingValues
import options.ScrollOptions
import ui.background.BackgroundStyle

enum class Orientation { Vertical, Horizontal }

class ScrollbarConfig(
    val orientation: Orientation,
    val paddingValues: PaddingValues,
    val thumbBackground: BackgroundStyle,
    val trackBackground: BackgroundStyle,
    val options: ScrollOptions,
)
