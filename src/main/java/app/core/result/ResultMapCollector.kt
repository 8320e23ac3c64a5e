/*
 * Forwards Result2 values to a downstream collector and runs the transform only on Success data;
 * Failure passes through unchanged and Loading is re-emitted, because neither carries a T.
 */
package app.core.result

import kotlinx.coroutines.flow.FlowCollector

class ResultMapCollector<T, R>(
    private val collector: FlowCollector<Result2<R>>,
    private val transform: (T) -> R
) : FlowCollector<Result2<T>> {

    override suspend fun emit(data: Result2<T>) {
        val result = when (data) {
            is Result2.Failure ->
                data

            Result2.Loading ->
                Result2.Loading

            is Result2.Success ->
                Result2.Success(transform(data.data))
        }
        collector.emit(result)
    }
}
