/*
 * Holds styling options for the centered hint text and its backdrop. Nullable fields leave the
 * choice to whoever draws the hint, and colors are ColorValue entries that are resolved later with
 * an alpha percentage.
 */
package app.settings2

import android.util.Log
import styling.ColorResources
import styling.Defaults

data class CenterHintCustomization(
    val textFont: Int? = null,
    val textFontStyle: Int? = null,
    val textColor: ColorValue = ColorValue.ColorRes(ColorResources.hintText),
    val textSize: Int? = null,
    var verticalPosition: Int? = null,
    val textStyle: Int = Defaults.textStyle,
    val backgroundColor: ColorValue = ColorValue.ColorRes(ColorResources.hintBackground),
    var backgroundOpacity: Int = 56,
    val backgroundCornerRadius: Int = 14,
    val textAlpha: Int? = null,
) {
    init {
        // The warning is logged only at construction, so assigning verticalPosition later through
        // the var skips it.
        if (verticalPosition != null) {
            Log.w(
                "PureLiveLivenessSDK",
                "Use the verticalPosition parameter only if you know what you are doing."
            )
        }
    }
}
