/*
 * Runs an action over each chart point, either in sequence or staggered, and does nothing when
 * animation is off. With ImmediateStagger, actions run inline in the caller's coroutine, so invoke
 * returns after all of them finish. With DelayedStagger, each point gets its own coroutine in the
 * given scope, delayed by its index-based stagger, and invoke returns without waiting.
 */
package chart

import an.ChartPoint
import an.StaggerMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LineChartPointAnimationLoop(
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

                        LineChartDelayEffect(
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

    class LineChartDelayEffect(
        private val mode: StaggerMode,
        private val index: Int,
        private val action: suspend (ChartPoint) -> Unit,
        private val point: ChartPoint
    ) {

        suspend fun invoke() {

            // Only the DelayedStagger branch builds this class, so the cast holds there; any other
            // mode throws ClassCastException.
            val delayStagger = mode as StaggerMode.DelayedStagger

            val delay = delayStagger.staggerDelay(index)

            delay(delay)

            action(point)
        }
    }
}
