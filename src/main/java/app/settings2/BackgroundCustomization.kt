/*
 * Holds background styling: a themed color resource with alpha defaulting to 56.
 */
package app.settings2

import ui.ColorResources

data class BackgroundCustomization (

        var backgroundColor: ColorValue = ColorValue.ColorRes(ColorResources.background),
        var backgroundAlpha: Int = 56
)
