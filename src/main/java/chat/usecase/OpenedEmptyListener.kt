package chat.usecase

import com.sendbird.desk.android.Ticket as r0_2
import exception.SendbirdException
import kotlin.coroutines.resume

internal class OpenedEmptyListener(
    private val continuation: kotlin.coroutines.Continuation<Boolean>
) : r0_2.g_2 {
    override fun a(
        tickets: List<r0_2>?,
        hasNext: Boolean,
        e: SendbirdException?
    ) {
        // An error or a null list also counts as empty, and hasNext is ignored.
        continuation.resume(tickets.isNullOrEmpty())
    }
}
