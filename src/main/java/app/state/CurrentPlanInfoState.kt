/*
 * Plan snapshot that starts in the loading state, with the pause flag defaulting to false.
 */
package app.state

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo

data class CurrentPlanInfoState(
    val isPlanPaused: Boolean? = false,
    val nextRenewalInfo: NextRenewalInfo? = null,
    val isLoading: Boolean = true,
    val virginError: VirginError? = null
) {
    /**
     * Negation of isLoading, so it stays false until loading ends.
     */
    fun isNotLoading(): Boolean = !isLoading
}
