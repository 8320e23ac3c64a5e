package ui

/** Posted on the event bus to ask the showing screens to reload their data. */
class RefreshEvent
