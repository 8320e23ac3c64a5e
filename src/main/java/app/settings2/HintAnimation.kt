/*
 * Sets the hint animation's gradient color and opacity, its icon size, and whether it is hidden.
 */
package app.settings2

import styling.ColorResources

data class HintAnimation(
    val hintGradientColor: ColorValue = ColorValue.ColorRes(ColorResources.accent),
    val hintGradientOpacity: Int? = 100,
    val animationIconSize: Int = 80,
    var hideAnimation: Boolean = false,
)
