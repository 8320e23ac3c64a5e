package events;

/** Posted on the EventBus when the selected account (SIM number) changes, so screens reload their data. */
public class AccountChangedEvent {
}
