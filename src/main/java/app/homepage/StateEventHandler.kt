/*
 * Routes screen events to the view model: activation applies details as a change, selection
 * applies them as not a change, a refresh request dispatches RefreshIntent, and other events do
 * nothing.
 */
package app.homepage

import app.events.ScreenEvent

class StateEventHandler(private val viewModel: HomeScreenViewModel) {
    suspend operator fun invoke(event: ScreenEvent) {
        if (event is ScreenEvent.SimActivated) {
            viewModel.applySimDetails(event.details, true)
        }
        if (event is ScreenEvent.SimSelected) {
            viewModel.applySimDetails(event.details, isChange = false)
        }
        if (event is ScreenEvent.RefreshRequested) {
            viewModel.handleIntent(HomeScreenIntent.RefreshIntent)
        }
    }
}
