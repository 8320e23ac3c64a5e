/*
 * Plan-info state that starts out loading, with a nullable paused flag defaulting to false and no
 * renewal info or error.
 */
package app.termination

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo

data class CurrentPlanInfoState(
    val isPlanPaused: Boolean? = false,
    val nextRenewalInfo: NextRenewalInfo? = null,
    val isLoading: Boolean = true,
    val virginError: VirginError? = null
)
