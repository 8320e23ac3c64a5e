package chat.usecase

import com.sendbird.desk.android.Ticket
import exception.SendbirdException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class OpenedEmptyListener(
    private val continuation: kotlin.coroutines.Continuation<Boolean>
) : Ticket.g_2 {
    override fun a(
        tickets: List<Ticket>?,
        hasNext: Boolean,
        e: SendbirdException?
    ) {
        // An error is passed on; a null list counts as empty, and hasNext is ignored.
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        continuation.resume(tickets.isNullOrEmpty())
    }
}
