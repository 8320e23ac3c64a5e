/*
 * Process-wide bus with at most one subscriber per event type that delivers posts synchronously.
 * Posts with no subscriber wait in a shared queue, which subscribe drains for its own type.
 */
package app.eventbus

object EventBus {
    val subscribers = LinkedHashMap<BusEventType, BusSubscriber>()
    val queue = arrayListOf<QueuedBusEvent<*>>()

    // Events without a subscriber are queued until one subscribes.
    fun <T> post(event: BusEventType, payload: T) {
        val subscriber = subscribers[event]
        if (subscriber != null) subscriber.onEvent(event, payload)
        else queue.add(QueuedBusEvent(event, payload))
    }

    fun subscribe(event: BusEventType, subscriber: BusSubscriber) {
        // The first subscriber for a type wins, and a later one is ignored without replacing it.
        if (subscribers.containsKey(event)) return
        // Registering before the replay lets each replayed post deliver at once; otherwise the
        // events would be queued again and then dropped by the removeAll below.
        subscribers[event] = subscriber
        queue
            .filter { it.event == event }
            .forEach { post(it.event, it.payload) }

        queue.removeAll { it.event == event }
    }

    fun unsubscribe(event: BusEventType) {
        subscribers.remove(event)
    }
}
