package app.termination

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.enums.AccountLinkType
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
) {
    // How the first termination screen routes, read from the flags above once the SIM is loaded.
    /** The number's subscription is not active, so the operator takes no closure for it. */
    val isTerminationBlocked: Boolean get() = simDetails != null && !isNumberEligible
    val isTerminationOnHold: Boolean get() = isSuspensionScheduled
    val isTerminationRestricted: Boolean get() = isRenewalPending
    /** A number that sits under another account's primary number. */
    val isLinkedAccount: Boolean get() = simDetails != null && !isPrimaryNumber
    val canManageLinkedAccount: Boolean get() = simDetails?.accountType == AccountLinkType.CHILD
    /** Pausing is offered instead where the product allows a scheduled pause and no commitment or PAYG plan stands. */
    val isPausePlanEligible: Boolean get() = isSchedulePauseEnabled && !isPayg && !isCommitmentPlan
    /** The date the closure is taken again: the line's next renewal, by which what holds it up is settled. */
    val terminationAllowedDate: Date? get() = renewalDate

    // The new primary number screen: the number being closed as its header, the other numbers to pick from.
    fun getHeader(): String = shortNumber
    fun subAccounts(): List<SIMDetails> = activeSecondarySims
    fun mergedAccounts(): List<SIMDetails> = mergedSims
    fun hasSubAccount(): Boolean = hasActiveSecondarySims
    fun hasMergedAccounts(): Boolean = hasMergedSims
}
