package simcard

import com.dalnevan.uae.domain.models.sim.SIMDetails

/** What a [SimCardView] tells its screen: the card or one of its actions was tapped, or the SIM was renamed. */
interface SimDetailsListener {
    fun onSimDetailsClicked(simDetails: SIMDetails)

    /** Terminate, or cancel a pending termination. */
    fun onSimActionClicked(simDetails: SIMDetails)

    fun onParentalControlClicked(simDetails: SIMDetails)

    /** Renaming was cancelled. */
    fun onSimHelpClicked(simDetails: SIMDetails)

    fun onSimRenamed(simDetails: SIMDetails, name: String)

    fun openMinorSimSettings(simDetails: SIMDetails)
}
