/*
 * Evaluates staged liveness rules against detector output for one PureLiveAction. Construction
 * loads stages, capture-value definitions and constants on a worker thread, then starts a
 * coroutine that reads frames from a one-slot channel, fed by processFrame, through
 * RulesFlowBuilder into ActionCollector. evaluateStage scores each rule of a stage with
 * evaluateRule, combines the results by the stage's operation and narrows them with pickState,
 * resetting histories and mode for no-face and restart states.
 */
package podium

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import com.calnevia.live.core.model.PureLiveAction
import image.TfImage
import app.inference.PodiumDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.liveness2.CaptureState
import app.liveness2.CaptureValue
import liveness.Operation
import app.liveness2.Rule
import app.liveness2.RuleResult
import app.liveness2.StageContainer
import app.logging.PureLogger
import app.logging.TelemetryEvent.EventContext
import app.logging.TelemetryEvent.EventType
import podium2.PodiumRulesManager
import app.async.SdkEntry
import app.settings2.AppConfig
import tensor.Tensor
import util.extractGroup
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

@Suppress("MemberVisibilityCanBePrivate", "ConvertToStringTemplate", "RequireBooleanVariable")
class PodiumRulesInspector(
    context: Context,
    config: AppConfig,
    internal val action: PureLiveAction
) {
    /**
     * Assigned by loadConfig; evaluateStage throws if it runs before that assignment.
     */
    private lateinit var stagesContainer: StageContainer
    private var stages: List<CaptureValue> = emptyList()
    private val analyzer: PodiumDetector = SdkEntry.client
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the channel consumer or
     * its siblings.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    /**
     * There is one key per capture value and single transformation, each holding the history
     * InspectRulesFlow folds predictions into; clearStates empties them.
     */
    internal val stageStates = mutableMapOf<CaptureValue, FloatArray>()
    private val captureValues: MutableMap<String, Float> = mutableMapOf<String, Float>()
    val timeoutMs: Int = when (action) {
        PureLiveAction.Blank -> config.timeout
        PureLiveAction.Scan -> if (config.isPrefetchEnabled) 4500 else 5000
        PureLiveAction.OneShot -> 500
        else -> 5000
    }
    internal val delayMs: Int = when (action) {
        PureLiveAction.Blank,
        PureLiveAction.Scan,
        PureLiveAction.OneShot -> 0

        else -> 2000
    }
    /**
     * Capacity 1 with DROP_OLDEST means send never suspends, and a newer frame replaces one not
     * yet taken, so analysis works on the latest frame.
     */
    internal val eventChannel = Channel<TfImage>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * With no replay and no buffer, emit suspends until current subscribers take the value, and
     * values emitted with no subscribers are lost.
     */
    internal val eventFlow = MutableSharedFlow<RuleResult>()
    val statusFlow: SharedFlow<RuleResult> =
        eventFlow.asSharedFlow()
    internal val stateFlow = MutableSharedFlow<Map<String, Tensor>>()
    private var lastStageName: String? = null
    internal var lastBitmap: Bitmap? = null
    var stableDurationMs: Long = 0
        private set
    internal var scanStartTime: Long = 0
        private set
    internal var blankStartTime: Long = System.currentTimeMillis()
        private set
    private var bestConfidence: Float = -1f
    private val minConfidence: Float = 0.5f
    internal val configVersion: Long? = SdkEntry.sdkConfig.timestamp
    internal var mode = MODE_SEARCH
        private set

    init {
        // Rules are loaded on a worker thread; the constructor waits at most five seconds for them
        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit(Runnable { loadConfig(context) })
        try {
            // This call blocks the constructing thread. A slower load makes get throw
            // TimeoutException out of the constructor, and a failure inside loadConfig surfaces as
            // ExecutionException.
            future.get(5, TimeUnit.SECONDS)
        } finally {
            // shutdown does not interrupt a load that is still running.
            executor.shutdown()
        }
        scope.launch {
            eventChannel.receiveAsFlow()
                .onEach(RulesFlowBuilder(this@PodiumRulesInspector))
                .collect(ActionCollector(this@PodiumRulesInspector))
        }
    }

    /**
     * ANY yields actions.met with the first met rule, possibly a sub-rule, or actions.notMet with
     * no rule. EVERY yields met only when all rules hold and never returns a rule. An empty ANY
     * stage is not met, and an empty EVERY stage is met.
     */
    fun evaluateStage(
        stageType: StageType,
        analysisResult: Map<String, Tensor>,
        updatedCaptureValues: Map<CaptureValue, Float>,
    ): Pair<CaptureState?, Rule?> {
        val stage = when (stageType) {
            StageType.START -> stagesContainer.start
            StageType.RESET -> stagesContainer.reset
            StageType.GESTURE -> stagesContainer.gesture
        }
        val ruleResult = stage.rules.map {
            evaluateRule(it, analysisResult, updatedCaptureValues)
        }
        val (nextState, nextRule) = when (stage.operation) {
            Operation.ANY -> {
                val metRule = ruleResult.firstOrNull { it.second }
                if (metRule == null) {
                    Pair(stage.actions.notMet, null)
                } else {
                    Pair(stage.actions.met, metRule.first)
                }
            }

            Operation.EVERY -> {
                val anyNotMet = ruleResult.firstOrNull { !it.second }
                if (anyNotMet == null) {
                    Pair(stage.actions.met, null)
                } else {
                    Pair(stage.actions.notMet, null)
                }
            }
        }
        // The three states below also clear histories, confidence and mode before the state is
        // returned.
        val action = pickState(nextState, ruleResult)
        if (
            listOf(
                CaptureState.DELETE_IF_NO_FACE,
                CaptureState.FLARE_IF_NO_FACE_AND_DARK,
                CaptureState.RESTART
            ).contains(action)
        ) {
            resetState()
        }
        return Pair(action, nextRule)
    }

    /**
     * Priority order: FLARE_IF_NO_FACE_AND_DARK when it is listed and no_face_and_dark held, then
     * DELETE_IF_NO_FACE when it is listed and no_face held, then RESTART, then START_CAPTURE, then
     * the first listed state. For example, [PAUSE_CAPTURE, DELETE_IF_NO_FACE] with no_face unmet
     * gives PAUSE_CAPTURE.
     */
    private fun pickState(
        nextState: List<CaptureState>,
        stateAndResult: List<Pair<Rule, Boolean>>,
    ): CaptureState? {
        if (nextState.contains(CaptureState.FLARE_IF_NO_FACE_AND_DARK)) {
            val darkAndNoFace =
                stateAndResult.firstOrNull { it.first.messageKey == "no_face_and_dark" }?.second
                    ?: false
            if (darkAndNoFace) return CaptureState.FLARE_IF_NO_FACE_AND_DARK
        }
        if (nextState.contains(CaptureState.DELETE_IF_NO_FACE)) {
            val noFace =
                stateAndResult.firstOrNull { it.first.messageKey == "no_face" }?.second
                    ?: false
            if (noFace) return CaptureState.DELETE_IF_NO_FACE
        }
        return when {
            nextState.contains(CaptureState.RESTART) -> CaptureState.RESTART
            nextState.contains(CaptureState.START_CAPTURE) -> CaptureState.START_CAPTURE
            else -> nextState.firstOrNull()
        }
    }

    /**
     * Applies the rule's first transformation to the resolved inputs and compares the result with
     * threshold through the operator. The Boolean is always this rule's own outcome, even when a
     * met sub-rule is returned in its place.
     */
    fun evaluateRule(
        rule: Rule,
        values: Map<String, Tensor>,
        updatedCaptureValues: Map<CaptureValue, Float>,
    ): Pair<Rule, Boolean> {
        // Each name resolves in order: a prediction tensor, otherwise a constant group from
        // captureValues, otherwise captured and transformed groups matched in
        // updatedCaptureValues. Unresolved names are skipped, so the array can be shorter than
        // rule.output.
        val inputBuffer = rule.output.mapNotNull { key ->
            if (values.containsKey(key)) {
                values[key]?.let {
                    when (it) {
                        is Tensor.FloatBuffer2 -> it.value
                        is Tensor.Shape1 -> it.value
                        else -> null
                    }
                }
            } else {
                val captureKey = extractGroup("captured", key)
                val transformedKey = extractGroup("transformed", key)
                val staticKey = extractGroup("constant", key)
                if (staticKey == null) {
                    if (captureKey.isNullOrEmpty() || transformedKey.isNullOrEmpty()) {
                        null
                    } else {
                        val captureValue =
                            updatedCaptureValues.firstNotNullOfOrNull {
                                if (it.key.output == captureKey && it.key.transformation.firstOrNull()?.label == transformedKey) {
                                    it.value
                                } else {
                                    null
                                }
                            }
                        captureValue
                    }
                } else {
                    captureValues[staticKey]
                }
            }
        }.toFloatArray()
        val transformFunction = rule.transformation.firstOrNull()
        // A missing transformation, or an exception thrown by it, yields 0; a rule without an
        // operator is never met.
        val transformed = runCatching {
            transformFunction?.function?.invoke(inputBuffer) ?: 0F
        }.getOrDefault(0F)
        val operatorMet = rule.operator
            ?.predicate?.invoke(transformed, rule.threshold) ?: false
        // Only met rules look at sub-rules, and the first met sub-rule, evaluated recursively,
        // replaces the rule. For example, subRules [a unmet, b met] returns b with true.
        val finalRule = if (operatorMet) {
            rule.subRules
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.map { subRule ->
                    evaluateRule(subRule, values, updatedCaptureValues)
                }?.firstOrNull {
                    it.second
                }?.first ?: rule
        } else {
            rule
        }
        return finalRule to operatorMet
    }

    /**
     * Each call launches a coroutine that sends the frame into eventChannel, where it may replace
     * an unprocessed frame.
     */
    fun processFrame(tfImage: TfImage) {
        scope.launch(
            block = SubmitImageFlow(
                this, tfImage
            )
        )
    }

    /**
     * After the cancel, later processFrame calls launch into a cancelled scope and their blocks do
     * not run.
     */
    fun release() {
        scope.cancel()
        lastBitmap?.recycle()
        lastBitmap = null
    }

    fun getFrameFactor() = captureValues["frame"] ?: 0.6F

    /**
     * Clears histories, stable duration and best confidence; only when leaving a non-search mode
     * does it restart blankStartTime, log and switch to search.
     */
    fun resetState() {
        clearStates()
        stableDurationMs = 0
        bestConfidence = -1F
        if (MODE_SEARCH != mode) {
            blankStartTime = System.currentTimeMillis()
            PureLogger.log(
                TAG,
                "${this::class.java.simpleName}: mode changed to: ${
                    ModeLabels.label(
                        MODE_SEARCH
                    )
                }"
            )
            mode = MODE_SEARCH
        }
    }

    /**
     * A capture value with [MEAN, MAX] becomes two keys, each with an empty history; keys not
     * derived from stages keep their arrays.
     */
    fun clearStates() {
        stages.flatMap { captureValue ->
            captureValue.transformation.map {
                captureValue.copy(transformation = listOf(it))
            }
        }.forEach {
            stageStates[it] = FloatArray(0)
        }
    }

    /**
     * Outside search mode, a confidence above both 0.5 and the best so far becomes the new best.
     * stableDurationMs is then the time since scanStartTime; for example, a best reached 1200 ms
     * after scanStartTime gives 1200.
     */
    internal fun analyzeAndTrack(image: TfImage): Map<String, Tensor> {
        val results = analyzer.infer(image)
        val confidence = (results["confidence"] as? Tensor.FloatBuffer2)?.value
        if (confidence != null) {
            if (confidence > bestConfidence && confidence > minConfidence) {
                if (MODE_SEARCH != mode) {
                    bestConfidence = confidence
                    stableDurationMs = System.currentTimeMillis() - scanStartTime
                }
            }
        }
        return results
    }

    /**
     * Each collection runs one InspectRulesFlow over this analysis and frame.
     */
    internal fun createFrameFlow(
        analysis: Map<String, Tensor>,
        frame: Bitmap
    ) = flow(
        InspectRulesFlow(
            analysis,
            this,
            frame
        )
    )

    /**
     * Runs on the executor thread. Unnamed constants are skipped, and the frame constant takes the
     * rear_camera or front_camera entry according to SdkEntry.sdkConfig.isReady, falling back to
     * 0.6 when that entry fails its checks.
     */
    private fun loadConfig(context: Context) {
        val result = PodiumRulesManager
            .loadPodiumRules(context, action)
        stagesContainer = result.stages
        stages = result.captureValues
        result.constants.forEach { constant ->
            val name = constant.z("name")?.n() ?: return@forEach
            val valueObject = constant.z("value")
            captureValues[name] = if (name == "frame" && valueObject.q()) {
                val frameObject = valueObject.k().z(
                    if (SdkEntry.sdkConfig.isReady) "rear_camera" else "front_camera"
                )
                val camera =
                    if (frameObject.r() && frameObject.l().w()) {
                        frameObject
                    } else {
                        null
                    }
                camera?.l()?.h() ?: 0.6F
            } else {
                valueObject.l().h()
            }
        }
        // Shift the vertical factor by the configured position, 0.5 meaning centered
        val ymod = (
            SdkEntry.sdkConfig.settings.layout.verticalPosition / 100F
            ).coerceIn(0F, 1F)
        // With position 70 and defaults frame 0.6 and height_factor 1.44, stageTopY is about
        // 0.4167, and y_factor becomes 0.175 + (0.2083 + 0.7 times 0.5833 - 0.5) / 0.4167 = 0.455.
        // At 0.5 the shift is zero.
        if (ymod != 0.5F) {
            val yFactor = captureValues["y_factor"] ?: 0.175F
            val heightFactor = captureValues["height_factor"] ?: 1.44F
            val stageTopY = (getFrameFactor() / heightFactor)
            val newYFactor = yFactor + (
                ((stageTopY / 2) + (ymod * (1 - stageTopY))) - 0.5F
                ) / stageTopY
            captureValues["y_factor"] = newYFactor
        }
        clearStates()
    }

    /**
     * Does nothing for the current mode. Entering search restarts blankStartTime, and entering
     * idle restarts scanStartTime, the base of stableDurationMs.
     */
    internal fun setMode(w: Int) {
        if (w != mode) {
            when (w) {
                MODE_SEARCH -> {
                    blankStartTime = System.currentTimeMillis()
                }

                MODE_IDLE -> {
                    scanStartTime = System.currentTimeMillis()
                }
            }
            PureLogger.log(
                TAG,
                "${this::class.java.simpleName}: mode changed to: ${ModeLabels.label(w)}"
            )
            mode = w
        }
    }

    internal fun reportRestartAction(
        action: PureLiveAction,
        rule: Rule?,
        values: Map<String, Any?>,
        updatedCaptureValues: Map<CaptureValue, Float>
    ) {
        val actionName = action.name
        val signals = mergeValues(values, updatedCaptureValues)
        val messageKey = rule?.messageKey
        val context = EventContext(action = actionName, issue = messageKey, inputSignals = signals)
        PureLogger.logEvent(
            EventType.ACTION_RESTART,
            context,
            null,
        )
    }

    internal fun reportFacePositionChange(
        rule: Rule?,
        values: Map<String, Any?>,
        updatedCaptureValues: Map<CaptureValue, Float>
    ) {
        // A null rule counts as an empty key, so consecutive frames with the same rule, or with
        // none, log only once.
        val currentStage = rule?.messageKey.orEmpty()
        val changed = lastStageName != currentStage
        if (changed) {
            val context = EventContext(
                issue = rule?.messageKey,
                inputSignals = mergeValues(values, updatedCaptureValues)
            )
            PureLogger.logWithContext(
                EventType.ACTION_FACE_POSITION_RECOMMENDATION,
                context,
            )
            lastStageName = currentStage
        }
    }

    /**
     * On duplicate names the later entry wins in toMap, so a capture value overrides a tensor of
     * the same name, and of several transformations for one output only the last survives.
     */
    private fun mergeValues(
        values: Map<String, Any?>,
        updatedCaptureValues: Map<CaptureValue, Float>
    ) = values.entries
        .plus(
            updatedCaptureValues.mapKeys { it.key.output }.entries
        )
        .map { (key, value) ->
            key to if (value is Float) {
                value
            } else when (value) {
                is Tensor.FloatBuffer2 -> value.value
                is Tensor.Shape1 -> value.value
                is Tensor.Shape4 -> RectF(value.left, value.top, value.right, value.bottom)
                else -> null
            }
        }.toMap()

    enum class StageType {
        START,
        RESET,
        GESTURE,
    }

    companion object {
        private const val TAG = "PureLiveLivenessSDK"
        private const val MODE_SEARCH = 1
        private const val MODE_IDLE = 2
    }
}

/**
 * Predicts on the image, shares the predictions and inspects the rules for each of them.
 * A failed prediction continues with an empty map.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal val PodiumRulesInspector.rulesFlow: suspend (image: TfImage) -> Flow<RuleResult>
    get() = { image: TfImage ->
        predict(image)
            .conflate()
            .distinctUntilChanged()
            .catch { emit(emptyMap()) }
            .onEach { predictionFlow.emit(it) }
            .flatMapLatest { inspectRules(it, image.bitmap) }
    }

/**
 * Forwards every rule result to the inspector's result flow.
 */
internal val PodiumRulesInspector.actionCollector: FlowCollector<RuleResult>
    get() = object :
        FlowCollector<RuleResult> {
        // The getter builds a new collector on each read, and every result is passed straight to
        // resultFlow.
        override suspend fun emit(value: RuleResult) = resultFlow.emit(value)
    }
