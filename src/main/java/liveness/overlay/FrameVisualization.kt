/*
 * Gives the frame visualization settings value semantics: equality and hashing compare the enabled
 * flag, the icon set and the gradient color, and toString prints all three.
 */
package liveness.overlay

/**
 * App resources to customize visualization of the face frame.
 * Whether to show frame visualization.
 */
class FrameVisualization(
    val enabled: Boolean = true,
    val icons: IconSet = IconSet(),
    /**
     * Frame gradient color.
     */
    val gradientColor: ColorSpec = ColorSpec.ColorRes(R.color.liveness_green_stroke),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameVisualization) return false

        if (enabled != other.enabled) return false
        if (icons != other.icons) return false
        if (gradientColor != other.gradientColor) return false

        return true
    }

    override fun hashCode(): Int {
        // The flag counts as 1 or 0, and each later field is folded in as 31 * result plus its
        // hash. For example, enabled with both later hashes 0 gives 1, then 31, then 961.
        var result = if (enabled) 1 else 0
        result = 31 * result + icons.hashCode()
        result = 31 * result + gradientColor.hashCode()
        return result
    }

    override fun toString(): String =
        "FrameVisualization(enabled=$enabled, icons=$icons, gradientColor=$gradientColor)"
}
