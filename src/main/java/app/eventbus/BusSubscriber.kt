/*
 * Receiver that EventBus calls for the event type it was registered under.
 */
package app.eventbus

interface BusSubscriber {
    fun <T> onEvent(event: BusEventType, payload: T)
}
