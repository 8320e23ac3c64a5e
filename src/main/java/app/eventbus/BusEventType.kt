/*
 * Event kinds that EventBus uses as keys for subscribers and queued events.
 */
package app.eventbus

enum class BusEventType {
    SCREENSHOT_SELECTED, CLIENT_BEHAVIOR
}
