/*
 * Drives each chart segment's animatable from its current value to 1f once the data list is set,
 * after a caller hook and an initial pause. Segments run one after another in idle mode, or
 * concurrently with per-step offsets in delayed mode.
 */
package chart.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.ChartItem
import model.ChartState

@Composable
public fun implementAnimation(
    data: List<ChartItem>,
    animationMode: ChartState,
    spec: (segment: ChartItem.Segment) -> AnimationSpec<Float>,
    initialDelay: Long,
    before: () -> Unit
) {
    // Keyed on data, so a changed list cancels the running effect and its launched children, then
    // starts over from before.
    LaunchedEffect(data) {
        before.invoke()
        delay(initialDelay)

        // Steps whose start and end are both zero are dropped, so index counts only the remaining steps.
        data.map { it.step }
            .flatten()
            .filter { step -> step.start.value != 0.0 || step.end.value != 0.0 }
            .forEachIndexed { index, step ->
                // Idle mode animates each segment in turn; delayed mode starts each one after its per-index delay.
                if (step.start.value != 0.0) {
                    when (animationMode) {
                        is ChartState.ChartStateIdle -> {
                            // animateTo suspends until finished, so each segment must complete
                            // before the next one begins.
                            step.start.animatable.animateTo(1f, spec.invoke(step.start))
                        }

                        is ChartState.ChartStateDelayed -> {
                            // Launched children run concurrently, so only delayFor staggers the
                            // steps.
                            launch {
                                delay(animationMode.delayFor(index))
                                step.start.animatable.animateTo(1f, spec.invoke(step.start))
                            }
                        }
                    }
                }

                // Example: steps (0,0), (2,0), (3,4) give index 0 to (2,0) with start only, and
                // index 1 to (3,4) with both.
                if (step.end.value != 0.0) {
                    when (animationMode) {
                        is ChartState.ChartStateIdle -> {
                            step.end.animatable.animateTo(1f, spec.invoke(step.end))
                        }

                        is ChartState.ChartStateDelayed -> {
                            launch {
                                // End uses the same index delay as start, so in delayed mode both
                                // halves of a step begin together.
                                delay(animationMode.delayFor(index))
                                step.end.animatable.animateTo(1f, spec.invoke(step.end))
                            }
                        }
                    }
                }
            }
    }
}
