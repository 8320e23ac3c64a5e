package liveness.overlay

/**
 * Display hint animation.
 * App sources to customize hint animation visualization.
 */
class HintAnimation(
    /**
     * Gradient mask color for hint animation.
     */
    val hintGradientColor: ColorSpec = ColorSpec.ColorRes(R.color.liveness_green_stroke),
    /**
     * Hint animation gradient mask opacity.
     */
    val hintGradientOpacity: Int? = 100,
    /**
     * Size of the hint animation icon.
     */
    val animationIconSize: Int = 80,
    /**
     * Hide hint animation.
     */
    var hideAnimation: Boolean = false,
) {
    /**
     * hideAnimation is a var and takes part in equality, so toggling it changes both equals and
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HintAnimation) return false

        if (hintGradientColor != other.hintGradientColor) return false
        if (hintGradientOpacity != other.hintGradientOpacity) return false
        if (animationIconSize != other.animationIconSize) return false
        if (hideAnimation != other.hideAnimation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hintGradientColor.hashCode()
        // A null opacity hashes as 0, the same as an explicit 0, but the two are still unequal.
        result = 31 * result + (hintGradientOpacity?.hashCode() ?: 0)
        result = 31 * result + animationIconSize
        // The Boolean is mapped to 1 or 0 so it can join the 31-multiplier chain.
        result = 31 * result + (if (hideAnimation) 1 else 0)
        return result
    }

    override fun toString(): String =
        "HintAnimation(hintGradientColor=$hintGradientColor, hintGradientOpacity=$hintGradientOpacity, " +
            "animationIconSize=$animationIconSize, hideAnimation=$hideAnimation)"
}
