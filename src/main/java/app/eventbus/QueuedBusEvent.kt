/*
 * Event type and payload held in the EventBus queue until a subscriber registers.
 */
package app.eventbus

data class QueuedBusEvent<T>(val event: BusEventType, val payload: T)
