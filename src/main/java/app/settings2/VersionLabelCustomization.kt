/*
 * Version-label text settings: font, size, font style and alpha are nullable and start null, while
 * color and text style come from theme defaults; only textStyle is read-only.
 */
package app.settings2

import theme.ColorResources
import theme.Defaults

data class VersionLabelCustomization(
    var textFont: Int? = null,
    var textSize: Int? = null,
    var textFontStyle: Int? = null,
    var textColor: ColorValue = ColorValue.ColorRes(ColorResources.defaultTextColor),
    var textAlpha: Int? = null,
    val textStyle: Int = Defaults.defaultTextStyle,
)
