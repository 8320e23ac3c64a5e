/*
 * Turns preloading events into view model visibility updates for the event's SIM: ShowPreloading
 * passes true, HidePreloading passes false, and any other event kind is ignored.
 */
package com.dalnevan.uae.ui.home

import eventbus.PreloadingEvent

private class SubscribeEventsCoroutine constructor(
  private val viewModel: UDSHomeViewModel
) {
  suspend operator fun invoke(
    value: PreloadingEvent
  ) {
    if (value is PreloadingEvent.ShowPreloading)
      viewModel.callUpdateGroupsVisibility(value.simDetails, true)
    if (value is PreloadingEvent.HidePreloading)
      viewModel.callUpdateGroupsVisibility(value.simDetails, false)
  }
}
