package com.sendbird.calls.internal.client

import com.sendbird.calls.internal.command.Command
import java.util.ArrayList

/**
 * Fans each command out to every registered listener in registration order. Listeners cannot be
 * removed, and all of them run under the list lock.
 */
internal class EventDispatcher {
    private val listeners: MutableList<(Command) -> Unit> = ArrayList()

    internal fun dispatch(command: Command) = synchronized(listeners) {
        listeners.forEach { it(command) }
    }

    internal fun listen(listener: (Command) -> Unit) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }
}
