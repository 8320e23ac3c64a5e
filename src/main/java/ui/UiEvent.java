package ui;

/**
 * Posted on the event bus when something shown in the side menu changed, so the menu redraws.
 */
public class UiEvent {
}
