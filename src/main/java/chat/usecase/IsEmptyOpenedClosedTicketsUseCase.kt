/*
 * Reports whether the lists delivered by Ticket.d0 and Ticket.Y, each called with 0, are null or
 * empty, as one Pair emitted on the given dispatcher.
 */
package chat.usecase

import app.result.Response2 as Response
import app.result.asResult
import com.sendbird.desk.android.Ticket
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.suspendCoroutine

class IsEmptyOpenedClosedTicketsUseCase(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<Response<Pair<Boolean, Boolean>>> = flow {
        // The d0 query finishes before the Y query starts, and its result is the pair's first
        // element; an error from either ends the flow without emitting.
        emit(queryClosedEmpty() to queryOpenedEmpty())
    }
        .flowOn(coroutineDispatcher)
        .asResult()


    private suspend fun queryOpenedEmpty(): Boolean =
        suspendCoroutine { c ->
            Ticket.Y(0, OpenedEmptyListener(c))
        }

    private suspend fun queryClosedEmpty(): Boolean =
        suspendCoroutine { c ->
            Ticket.d0(0, ClosedEmptyListener(c))
        }
}
