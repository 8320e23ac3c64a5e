/*
 * Animates the point's stroke animatable to 1 with its stroke spec, suspending until done.
 */
package chart

import an.ChartPoint

class LineChartStrokeAnimation(
    private val point: ChartPoint
) {
    suspend fun invoke() {

        point.strokeAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = point.strokeAnimationSpec
        )
    }
}
