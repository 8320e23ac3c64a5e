package events;

/** Posted on the EventBus when an inbox message changed (e.g. was read), so inbox lists refresh. */
public class InboxUpdatedEvent {
}
