/*
 * Wraps each plain value in Result2.Success before passing it to the downstream collector.
 */
package app.core.result

import kotlinx.coroutines.flow.FlowCollector

class ResultWrapCollector<T>(private val collector: FlowCollector<Result2<T>>) : FlowCollector<T> {
    override suspend fun emit(data: T) {
        collector.emit(Result2.Success(data))
    }
}
