/*
 * Folds one frame's predictions into the inspector's per-key histories in stageStates, then runs
 * the start or reset phase according to inspector.mode and emits one RuleResult. Both phases call
 * evaluateStage, which may reset the inspector, and they write the inspector's mode and bitmap, so
 * each frame's outcome depends on what earlier frames stored.
 */
package podium

import android.graphics.Bitmap
import app.liveness2.CaptureState.BLANK
import app.liveness2.CaptureState.FALLBACK_CAPTURE
import app.liveness2.CaptureState.FINISH_CAPTURE
import app.liveness2.CaptureState.GESTURE_MATCH
import app.liveness2.CaptureState.PAUSE_CAPTURE
import app.liveness2.CaptureState.SAVE_FRAME
import app.liveness2.CaptureState.START_CAPTURE
import app.liveness2.CaptureState.TIMEOUT_CAPTURE
import app.liveness2.CaptureValue
import app.liveness2.RuleResult
import app.liveness2.Transformation.MAX
import app.liveness2.Transformation.MEAN
import app.liveness2.Transformation.MEAN_STRONG
import app.liveness2.Transformation.MIN
import app.liveness2.Transformation.WEIGHTED_MEAN
import com.calnevia.live.core.model.PureLiveAction
import kotlinx.coroutines.flow.FlowCollector
import allera.Tensor
import api.licensing.PhaseKind.ANALYSIS_CAPTURED
import api.licensing.PhaseKind.ANALYSIS_READY
import api.licensing.PhaseKind.ANALYSIS_START
import podium.PodiumRulesInspector.Stage.GESTURE
import podium.PodiumRulesInspector.Stage.RESET
import podium.PodiumRulesInspector.Stage.START

/**
 * Inspects the liveness rules for one set of predictions and emits the resulting [RuleResult].
 *
 * Each tracked rule value of the inspector is updated with its prediction through the rule's
 * transformation, then the start or the reset phase is evaluated depending on the current mode.
 * An empty set of predictions first emits a failure.
 */
internal class InspectRulesFlow(
    /**
     * The predicted tensors by output name.
     */
    private val rules: Map<String, Tensor>,
    /**
     * The inspector whose state is read and updated.
     */
    private val inspector: PodiumRulesInspector,
    /**
     * The image bitmap to analyze.
     */
    private val bitmap: Bitmap,
) {


    suspend operator fun invoke(collector: FlowCollector<RuleResult>) {

        // No return follows, so with an empty map no history changes and the phase result is still
        // emitted after this Failure.
        if (rules.isEmpty()) collector.emit(
            RuleResult.Failure(
                IllegalStateException("Analysis failure"),
            ),
        )

        // Entries whose output has no FloatBuffer2 prediction are left out of liveResult and keep
        // their history.
        val liveResult = inspector.stageStates.mapNotNull {
            val (key, flow) = it
            val predictedRule = rules[key.output]
            val state = key.transformation.firstOrNull()

            if (predictedRule is Tensor.FloatBuffer2) {

                val newValue = when (state) {
                    MAX, MIN -> {
                        // MAX and MIN store only the running extreme; for example, history [0.4]
                        // and prediction 0.7 under MAX give 0.7, stored as [0.7].
                        val newValue = if (flow.isEmpty()) predictedRule.value
                        else state.function(flow + predictedRule.value).toFloat()
                        newValue to floatArrayOf(newValue)
                    }

                    // Drops the first key.offset values, appends the prediction and applies the
                    // function to that array, which is also stored; for example, offset 0 with
                    // [0.2, 0.4] and 0.6 evaluates [0.2, 0.4, 0.6].
                    MEAN_STRONG, WEIGHTED_MEAN, MEAN -> {
                        val newValue = state.function(
                            flow.drop(key.offset).toFloatArray() + floatArrayOf(predictedRule.value),
                        ).toFloat()
                        newValue to (flow.drop(key.offset).toFloatArray() + floatArrayOf(predictedRule.value))
                    }

                    else -> {
                        // Other transformations ignore the prediction and report the last stored
                        // value, or 0 when the history is empty.
                        val newValue = flow.lastOrNull() ?: 0f
                        newValue to flow
                    }
                }

                val (value, arrayOfValues) = newValue

                // Replacing the value of a key that is already present is not a structural change,
                // so writing while mapping over stageStates is allowed.
                inspector.stageStates[key] = arrayOfValues
                key to value

            } else
                null
        }.toMap()
        val useSelfie = inspector.action == PureLiveAction.OneShot



        // Only ANALYSIS_START runs the start phase; every other mode value goes to the reset
        // phase.
        val event = when (inspector.mode) {
            ANALYSIS_START -> {
                inspector.startPhase(liveResult, useSelfie)
            }

            else -> {
                inspector.resetPhase(liveResult, useSelfie)
            }
        }

        collector.emit(
            event,
        )
    }



    private fun PodiumRulesInspector.startPhase(
        liveResult: Map<CaptureValue, Float>,
        useSelfie: Boolean,
    ): RuleResult {
        // The second element is the met rule for ANY stages and null for EVERY stages.
        val (state, failures) = evaluateStage(START, rules, liveResult)

        if (state != START_CAPTURE) {
            reportFacePositionChange(failures, rules, liveResult)
        }
        // A non-null configVersion is treated as a limit in milliseconds since blankStartTime;
        // once that limit is exceeded, Stopped is returned before the state is used.
        val timeout: Long? = configVersion
        timeout?.apply {
            if (System.currentTimeMillis() - blankStartTime > timeout
            ) return RuleResult.Stopped
        }

        return state?.run {
            when (state) {
                BLANK -> RuleResult.Loading
                START_CAPTURE -> {
                    mode = ANALYSIS_READY
                    
                    // Without braces, only the bitmap assignment depends on useSelfie; Ready is
                    // returned either way.
                    if (useSelfie)
                    bitmap = this@InspectRulesFlow.bitmap
                    RuleResult.Ready
                }

                PAUSE_CAPTURE -> RuleResult.Pending
                else -> null
            }
        } ?: failures?.toFeedback() ?: RuleResult.Skipped
    }

    private fun PodiumRulesInspector.resetPhase(
        liveResult: Map<CaptureValue, Float>,
        useSelfie: Boolean,
    ): RuleResult {
        val (state, failures) = evaluateStage(
            RESET,
            rules,
            liveResult,
        )

        // FINISH_CAPTURE returns the bitmap the inspector holds, such as one stored by SAVE_FRAME,
        // or Skipped when none is held.
        return when (state) {
            BLANK -> RuleResult.Loading

            PAUSE_CAPTURE, FALLBACK_CAPTURE -> {
                reportRestartAction(action, failures, rules, liveResult)
                RuleResult.Restart(failures)
            }

            FINISH_CAPTURE -> bitmap?.let { RuleResult.Captured(it) } ?: RuleResult.Skipped

            else -> {
                // Once captured, only the remaining time matters; for example, a phase ending in
                // 300 ms with warningThreshold 500 gives Expiring.
                if (mode == ANALYSIS_CAPTURED) {
                    return if (phaseStartTime + phaseDuration - System.currentTimeMillis() < warningThreshold) {
                        RuleResult.Expiring
                    } else {
                        RuleResult.Skipped
                    }
                }
                val elapsed = System.currentTimeMillis() - phaseStartTime > phaseDuration

                // Reached for other reset states outside captured mode; this evaluation may itself
                // reset the inspector.
                when (evaluateStage(GESTURE, rules, liveResult).first) {
                    SAVE_FRAME -> {
                        bitmap = this@InspectRulesFlow.bitmap
                        RuleResult.Skipped
                    }

                    TIMEOUT_CAPTURE -> if (elapsed) {
                        bitmap?.let { RuleResult.Captured(it) } ?: RuleResult.Skipped
                    } else {
                        RuleResult.Skipped
                    }

                    // Scan waits until the phase has elapsed, while other actions finish on the
                    // first match; the mode change then routes later frames to the Expiring check
                    // above.
                    GESTURE_MATCH -> if (action == PureLiveAction.Scan && !elapsed) {
                        RuleResult.Skipped
                    } else {
                        mode = ANALYSIS_CAPTURED
                        if (useSelfie) RuleResult.Captured(this@InspectRulesFlow.bitmap)
                        else RuleResult.Completed
                    }

                    else -> if (elapsed) RuleResult.Timeout else RuleResult.Skipped
                }
            }
        }
    }
}
