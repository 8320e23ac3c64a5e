package app.termination

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import java.util.Date

/**
 * Without a value, renewalDate is the moment this state was built.
 */
data class TerminationState(
    val isLoading: Boolean = false,
    val isImmediateTermination: Boolean = false,
    val error: VirginError? = null,
    val renewalDate: Date? = Date(),
    val onTimeSessionID: String? = null,
    // What the termination screens show about the number being terminated and its account.
    val isSubmitting: Boolean = false,
    val simDetailsResponse: SIMDetailsResponse? = null,
    val simDetails: SIMDetails? = null,
    val simName: String = "",
    val shortNumber: String = "",
    val isNumberEligible: Boolean = false,
    val isSuspensionScheduled: Boolean = false,
    val isPlanPaused: Boolean = false,
    val isRenewalPending: Boolean = false,
    val isPayg: Boolean = false,
    val isCommitmentPlan: Boolean = false,
    val isRenewalWithinMonth: Boolean = false,
    val isSchedulePauseEnabled: Boolean = false,
    val hasMultipleSims: Boolean = false,
    val isPrimaryNumber: Boolean = false,
    val mergedSims: List<SIMDetails> = emptyList(),
    val activeSecondarySims: List<SIMDetails> = emptyList(),
    val hasActiveSecondarySims: Boolean = false,
    val hasMergedSims: Boolean = false,
)
