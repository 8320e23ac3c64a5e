/*
 * Routes preloading events to the home view model: show and hide set the preloading flag for the
 * event's SIM, and idle starts a fresh load.
 */
package app.cardactions

import eventbus.PreloadingEvent

class EventHandlerCollector(
    private val viewModel: HomeScreenViewModel
) {
    suspend fun handleEvent(event: PreloadingEvent) {
        // The checks are independent, so an event matching none of the three types does nothing.
        if(event is PreloadingEvent.ShowPreloading) {
            viewModel.setPreloading(event.simDetails, true)
        }

        if(event is PreloadingEvent.HidePreloading) {
            viewModel.setPreloading(event.simDetails, false)
        }

        if(event is PreloadingEvent.PreloadingIdle) {
            viewModel.handleIntent(SimAction.Load)
        }
    }
}
