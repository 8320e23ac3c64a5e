package liveness.overlay

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * Specification of a color: resource (ColorRes), int color (ColorInt) or HEX string (ColorHex).
 */
sealed class ColorSpec {
    /**
     * Color from resources.
     */
    data class ColorRes(@androidx.annotation.ColorRes val colorRes: Int) : ColorSpec()

    /**
     * User int color.
     */
    data class ColorInt(@androidx.annotation.ColorInt val colorInt: Int) : ColorSpec()

    /**
     * RGB/ARGB hex representation, eg. "#FFFFFF" or "#FFFFFFFF"
     */
    data class ColorHex(val colorHex: String) : ColorSpec()

    /**
     * Resolve specified spec to a typical android ARGB8 interpretation of a color.
     * @param context needs to access resources, in the case of ColorRes specification.
     * @param alpha 0-100.
     */
    fun resolveColor(context: Context, alpha: Int? = null): Int = ColorUtils.setAlphaComponent(
        when (this) {
            is ColorRes -> context.resources.getColor(colorRes)
            is ColorInt -> colorInt
            is ColorHex -> Color.parseColor(colorHex)
        },
        ((alpha ?: 100) * 2.55f).toInt(),
    )
}
