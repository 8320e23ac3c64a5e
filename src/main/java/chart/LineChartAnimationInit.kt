/*
 * Adds one list of Animatable values to the shared snapshot list for each chart point, sized to
 * that point's dataPoints and starting at 0.
 */
package chart

import an.ChartPoint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshots.SnapshotStateList

class LineChartAnimationInit(
    private val points: List<ChartPoint>,
    private val animations: SnapshotStateList<List<Animatable<Float, AnimationVector1D>>>
) {

    /**
     * Appends without clearing, so each call adds another full set after any existing entries.
     */
    fun invoke() {

        // One animatable per data point, starting at 0
        points.forEach { point ->
            animations.add(
                point.dataPoints.map {
                    Animatable(0f)
                }
            )
        }
    }
}
