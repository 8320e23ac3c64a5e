package state

/** A state a screen's view model reports to its view. */
interface ViewState
