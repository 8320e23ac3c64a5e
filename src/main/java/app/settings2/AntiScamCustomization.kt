/*
 * Holds anti-scam message styling, with colors defaulting to theme color resources wrapped in
 * ColorValue.ColorRes.
 */
package app.settings2

import ui.ColorResources

/**
 * Font, size and style stay null unless set; alpha and opacity default to 100 and corner radius to
 * 20.
 */
data class AntiScamCustomization (
        val textMessage: String? = null,
        var textFont: Int? = null,
        var textSize: Int? = null,
        var textColor: ColorValue = ColorValue.ColorRes(ColorResources.antiScamText),
        var textAlpha: Int? = 100,
        var textStyle: Int? = null,
        var backgroundColor: ColorValue = ColorValue.ColorRes(ColorResources.antiScamBackground),
        var backgroundOpacity: Int = 100,
        var cornerRadius: Int = 20,
        var flashColor: ColorValue = ColorValue.ColorRes(ColorResources.antiScamFlash)
)
