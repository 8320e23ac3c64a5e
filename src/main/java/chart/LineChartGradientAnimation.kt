/*
 * Waits the point's gradient delay, then animates its gradient animatable to 1 with its spec.
 */
package chart

import an.ChartPoint
import kotlinx.coroutines.delay

class LineChartGradientAnimation(
    private val point: ChartPoint
) {
    suspend fun invoke() {

        delay(point.gradientDelay)

        point.gradientAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = point.gradientAnimationSpec
        )
    }
}
