/*
 * Toggles the frame visualization and sets its icons and gradient color.
 */
package app.settings2

import styling.ColorResources

data class FrameVisualization(
    val enabled: Boolean = true,
    val icons: Icons2 = Icons2(),
    val gradientColor: ColorValue = ColorValue.ColorRes(ColorResources.accent),
)
