package podium

import app.liveness2.RuleResult
import image.TfImage
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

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
        // Each rule result is passed on unchanged, in the order it arrives.
        override suspend fun emit(value: RuleResult) = resultFlow.emit(value)
    }
