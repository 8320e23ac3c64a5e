package com.dalnevan.uae.ui.home

import app.home.events.ViewAction
import com.dalnevan.uae.domain.models.sim.SIMDetails

/** One-off requests from the home view model to its screen. */
sealed class HomeEffect : ViewAction {
    companion object {
        /** Signed out: the screen restarts at the welcome screen (the event its collector handles). */
        val NavigateToLogin: ViewAction = NavigationEvent.RestartToWelcome
    }

    data object PreferenceFound : HomeEffect()
    data object PreferenceMissing : HomeEffect()
    data object TerminationCancelled : HomeEffect()
    data class OpenAddSimFlow(val data: Any?) : HomeEffect()
    data class ResumeAddSim(val data: Any?) : HomeEffect()
    data class OpenManageSim(val details: SIMDetails) : HomeEffect()
    data class NumberTermination(val details: SIMDetails) : HomeEffect()
}
