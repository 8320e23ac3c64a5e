package app.zalvetix

import app.viewmodel.ViewIntent
import com.dalnevan.uae.domain.models.sim.SIMDetails

/** What the family accounts screen sends to its view model. */
sealed class SimAction : ViewIntent {
    data class SimToggle(val simDetail: SIMDetails) : SimAction()
    data object ContinueClick : SimAction()
    data object CancelClick : SimAction()
    data object ProceedAfterWarning : SimAction()
}
