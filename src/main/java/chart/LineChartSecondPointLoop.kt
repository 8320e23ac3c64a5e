/*
 * Applies an action to every chart point unless animation is disabled, choosing sequential or
 * staggered timing from the mode. ImmediateStagger calls the action directly, so point i+1 starts
 * only after point i's action completes. DelayedStagger launches one coroutine per point in the
 * supplied scope, each waiting its own index-based delay, and invoke returns as soon as all are
 * launched.
 */
package chart

import an.ChartPoint
import an.StaggerMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LineChartSecondPointLoop(
    private val animate: Boolean,
    private val points: List<ChartPoint>,
    private val mode: StaggerMode,
    private val action: suspend (ChartPoint) -> Unit
) {

    suspend fun invoke(scope: CoroutineScope) {

        if (!animate) return

        points.forEachIndexed { i, point ->

            when (mode) {

                is StaggerMode.ImmediateStagger -> {
                    action(point)
                }

                is StaggerMode.DelayedStagger -> {

                    // Each point runs in its own coroutine after its stagger delay
                    scope.launch {

                        LineChartSecondDelayEffect(
                            mode = mode,
                            index = i,
                            action = action,
                            point = point
                        ).invoke()

                    }

                }
            }
        }
    }

    class LineChartSecondDelayEffect(
        private val mode: StaggerMode,
        private val index: Int,
        private val action: suspend (ChartPoint) -> Unit,
        private val point: ChartPoint
    ) {

        suspend fun invoke() {

            // The cast succeeds because invoke builds this only for DelayedStagger; other modes
            // would throw ClassCastException.
            val delayStagger = mode as StaggerMode.DelayedStagger

            val delay = delayStagger.staggerDelay(index)

            delay(delay)

            action(point)
        }
    }
}
