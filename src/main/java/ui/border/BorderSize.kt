package ui.border

internal sealed interface BorderSize {
    /**
     * Exact uses the shared default thickness when no thickness is given.
     */
    data class Exact(
        val thickness: Dp = DefaultThickness.thickness,
    ) : BorderSize

    data object Wrap : BorderSize
}
