/*
 * Pulls the view model's special source and forwards everything its observe() flow emits into the
 * collector, ignoring the Unit value.
 */
package app.cardactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestCoroutine(private val viewModel: HomeScreenViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, value: Unit) {
        val source = viewModel.specialSource()
        return collector.emitAll(source.observe())
    }
}
