package app.ui.slider

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.cloud
import com.dalnevan.uae.uds.lavenderGrey

/**
 * How a [Slider] looks: its track, selector, step dots and step labels. [showSteps] false draws only
 * the first and last step labels. The *Px members give the sizes in pixels for a density.
 */
class SliderStyle(val showSteps: Boolean = true) {
    val showStepLabels: Boolean get() = showSteps

    /** The step labels' font, looked up once by the Slider that draws with this style. */
    var typeface: Typeface? = null

    val labelTextSize = 12.sp
    val labelPaddingBottom = 8.dp
    val labelSpacing = 4.dp
    val labelOffsetDp = 4.dp
    val trackBrush: Brush = SolidColor(cloud)
    val selectorBrush: Brush = AppColors.tealGradient()
    val tickBrush: Brush = SolidColor(lavenderGrey)

    /** Height of the value bubble drawn above the selector while it is dragged. */
    fun labelHeightDp(): Dp = 24.dp

    fun labelTopOffsetPx(density: Density) = with(density) { labelHeightDp().toPx() }
    fun labelSpacingPx(density: Density) = with(density) { labelSpacing.toPx() }
    fun labelStartPx(density: Density) = with(density) { labelTextSize.toPx() }
    fun labelWidthPx(density: Density) = with(density) { 24.dp.toPx() }
    fun labelPaddingX(density: Density) = with(density) { 32.dp.toPx() }
    fun trackHeightPx(density: Density) = with(density) { 8.dp.toPx() }
    fun trackStartPx(density: Density) = with(density) { 3.dp.toPx() }
    fun cornerRadiusPx(density: Density) = trackHeightPx(density) / 2f
    fun iconSizePx(density: Density) = with(density) { 24.dp.toPx() }

    /** Paint of the step labels and of the dragged value. */
    fun tickPaint(density: Density) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorPalette.teal.toArgb()
        textSize = with(density) { labelTextSize.toPx() }
    }
}
