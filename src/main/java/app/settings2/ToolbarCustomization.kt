/*
 * Holds toolbar appearance settings: close button, title text and styling, and background. Every
 * field has a default, and all public fields can be changed after construction.
 */
package app.settings2

import androidx.annotation.StyleRes
import xe.ColorResources
import xe.Defaults
import xe.Drawables

/**
 * titleFontStyle is private, so it can only be supplied through the constructor or copy.
 */
data class ToolbarCustomization(
    var closeButtonIcon: Int? = Drawables.close,
    var closeButtonColor: ColorValue = ColorValue.ColorRes(ColorResources.darkGray),
    var titleText: String? = "Liveness",
    var titleFont: Int? = null,
    var titleSize: Int? = null,
    @StyleRes private var titleFontStyle: Int? = null,
    var titleColor: ColorValue = ColorValue.ColorRes(ColorResources.white),
    var titleAlpha: Int? = null,
    var isTitleCentered: Boolean = true,
    var titleStyle: Int? = Defaults.titleTextStyle,
    var backgroundColor: ColorValue = ColorValue.ColorRes(ColorResources.background),
    var backgroundAlpha: Int = 0,
)
