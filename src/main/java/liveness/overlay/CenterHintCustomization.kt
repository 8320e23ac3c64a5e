package liveness.overlay

import android.util.Log

/**
 * Resources to customize appearance of the center Hint in the liveness view.
 */
class CenterHintCustomization(
    /**
     * Font resource id.
     */
    val textFont: Int? = null,
    /**
     *  Text font style.
     */
    val textFontStyle: Int? = null,
    /**
     * Hint text color.
     */
    val textColor: ColorSpec = ColorSpec.ColorRes(R.color.liveness_hint_text_color),
    /**
     * Sets hint text size in pixels.
     */
    val textSize: Int? = null,
    verticalPosition: Int? = null,
    /**
     * Hint text style resource.
     */
    val textStyle: Int = R.style.liveness_hint_text_style,
    /**
     * Hint background color.
     */
    val backgroundColor: ColorSpec = ColorSpec.ColorRes(R.color.liveness_white),
    /**
     * Hint background opacity.
     */
    var backgroundOpacity: Int = 56,
    /**
     * Hint background corner radius.
     */
    val backgroundCornerRadius: Int = 14,
    /**
     * Alpha of the hint text.
     */
    val textAlpha: Int? = null,
) {

    /**
     * The vertical position of the hint.
     * Please avoid overriding this property if you are not familiar with app view layout.
     */
    var verticalPosition: Int? = verticalPosition

    /**
     * Only the constructor argument is checked, so assigning verticalPosition later never logs
     * this warning.
     */
    init {
        if (verticalPosition != null) {
            Log.w("PureLiveLivenessSDK", "Use the verticalPosition parameter only if you know what you are doing.")
        }
    }

    /**
     * Equality covers all ten settings, including the mutable backgroundOpacity and
     * verticalPosition, so changing either changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CenterHintCustomization) return false

        if (textFont != other.textFont) return false
        if (textFontStyle != other.textFontStyle) return false
        if (textColor != other.textColor) return false
        if (textSize != other.textSize) return false
        if (verticalPosition != other.verticalPosition) return false
        if (textStyle != other.textStyle) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundOpacity != other.backgroundOpacity) return false
        if (backgroundCornerRadius != other.backgroundCornerRadius) return false
        if (textAlpha != other.textAlpha) return false

        return true
    }

    /**
     * Must hash exactly the fields compared in equals. Mutating a var changes the hash, so an
     * instance should not be mutated while it is a map key or set member.
     */
    override fun hashCode(): Int {
        // Null nullable fields contribute 0, so null and a value of 0 hash alike but are still
        // unequal.
        var result = textFont?.hashCode() ?: 0
        result = 31 * result + (textFontStyle?.hashCode() ?: 0)
        result = 31 * result + textColor.hashCode()
        result = 31 * result + (textSize?.hashCode() ?: 0)
        result = 31 * result + (verticalPosition?.hashCode() ?: 0)
        result = 31 * result + textStyle
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + backgroundOpacity
        result = 31 * result + backgroundCornerRadius
        result = 31 * result + (textAlpha?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CenterHintCustomization(textFont=$textFont, textFontStyle=$textFontStyle, textColor=$textColor, " +
            "textSize=$textSize, verticalPosition=$verticalPosition, textStyle=$textStyle, " +
            "backgroundColor=$backgroundColor, backgroundOpacity=$backgroundOpacity, " +
            "backgroundCornerRadius=$backgroundCornerRadius, textAlpha=$textAlpha)"
}
