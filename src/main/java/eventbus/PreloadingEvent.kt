/*
 * Defines the closed set of events sent over the shared bus. Only the show and hide events carry
 * data, and that SIM data may be null.
 */
package eventbus

import com.dalnevan.uae.domain.models.sim.SIMDetails

sealed class PreloadingEvent{
    data class ShowPreloading(val simDetails: SIMDetails?) : PreloadingEvent()
    object PreloadingIdle : PreloadingEvent()
    data class HidePreloading(val simDetails: SIMDetails?) : PreloadingEvent()
    object PreloadingDismissed : PreloadingEvent()
    object PlanDetailsChanged : PreloadingEvent()
    object NumbersChanged : PreloadingEvent()
}
