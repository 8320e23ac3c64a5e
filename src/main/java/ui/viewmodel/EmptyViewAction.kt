package ui.viewmodel

/**
 * Carries no data; it only overwrites the replayed action in viewActions.
 */
class EmptyViewAction : ViewAction
