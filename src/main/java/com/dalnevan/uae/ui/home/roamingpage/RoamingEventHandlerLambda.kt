/*
 * Turns a dismissed preloading overlay into a Retry intent on the view model and ignores every
 * other PreloadingEvent.
 */
package com.dalnevan.uae.ui.home.roamingpage

import eventbus.PreloadingEvent

/**
 * Handles [PreloadingEvent] actions and dispatches intents.
 */
class RoamingEventHandlerLambda(private val viewModel: RoamingViewModel) {
    suspend fun handleEvent(event: PreloadingEvent) {
        if (event is PreloadingEvent.PreloadingDismissed) {
            viewModel.handleIntent(RoamingPassIntent.Retry)
        }
    }
}
