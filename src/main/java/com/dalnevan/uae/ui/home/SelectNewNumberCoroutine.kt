/*
 * Drives SIM selection state from an extended details result. Loading shows the preloading overlay
 * for this SIM and sets the loading flag. An error clears the flag and hides the overlay. Success
 * clears the flag and selects this SIM.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import eventbus.PreloadingEvent
import eventbus.SharedEventBus
import app.result.Result
import state.SimStateHolder

private class SelectNewNumberCoroutine constructor(
  private val simDetails: SIMDetails
) {
  suspend operator fun invoke(
    value: Result<SIMExtendedDetails>
  ) {
    when (value) {
      is Result.ResultLoading -> {
        // ShowPreloading and HidePreloading are the event kinds that SubscribeEventsCoroutine maps
        // to group visibility changes.
        SharedEventBus.send(PreloadingEvent.ShowPreloading(simDetails))
        SimStateHolder.setLoadingState(true)
      }
      is Result.ResultError -> {
        SimStateHolder.setLoadingState(false)
        SharedEventBus.send(PreloadingEvent.HidePreloading(simDetails))
      }

      is Result.ResultSuccess -> {
        SimStateHolder.setLoadingState(false)
        SimStateHolder.selectSimDetails(simDetails)
      }
    }
  }
}
