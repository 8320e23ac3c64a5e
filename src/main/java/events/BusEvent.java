package events;

/**
 * An event posted on the app's EventBus to the screens that subscribe to it.
 */
public class BusEvent {
}
