/*
 * Wraps a color given as an int, a resource id or a hex string, and resolves any of them to an
 * ARGB int with a chosen alpha.
 */
package app.settings2

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils

sealed class ColorValue {
    data class ColorInt(val colorInt: Int) : ColorValue()
    data class ColorRes(val colorRes: Int) : ColorValue()
    data class ColorHex(val colorHex: String) : ColorValue()

    // alpha is a percentage (0..100) mapped onto the 0..255 alpha channel
    fun getColor(context: Context, alpha: Int? = null): Int {
        val color = when (this) {
            is ColorInt -> colorInt
            is ColorRes -> context.resources.getColor(colorRes)
            is ColorHex -> Color.parseColor(colorHex)
        }
        /**
         * The percentage replaces the color's own alpha. 50 gives 127 after truncating 127.5, and
         * null gives 255, fully opaque.
         */
        return ColorUtils.setAlphaComponent(
            color,
            ((alpha ?: 100) * 2.55f).toInt()
        )
    }
}
