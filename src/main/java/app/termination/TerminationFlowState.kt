package app.termination

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import java.util.Date

/**
 * This state stores all the flags and data required for termination
 */
data class TerminationFlowState(

    val isLoading: Boolean = false,

    val simDetails: SIMDetailsResponse? = null,
    val hasPendingMNP: Boolean = false,
    val isScheduledForHibernation: Boolean = false,
    val continueWithTermination: Boolean = false,

    val isHibernated: Boolean = false,
    val hasFailedRenewal: Boolean = false,
    val isPAYG: Boolean = false,
    val isSexTwelveMonthPlan: Boolean = false,
    val isLastMonthPlan: Boolean = false,

    val isPausePlanActionRestricted: Boolean = false,
    val continueWithPausePlan: Boolean = false,

    val isZalveTix: Boolean = false,

    val isPrimaryNumber: Boolean = false,

    val isImmediateTermination: Boolean = false,

    val error: VirginError? = VirginError(Int.MAX_VALUE),

    val dateBefore30Day: Date? = null,

    val mobileNumber: String? = "",

    val mergedAccounts: List<SIMDetails> = listOf(),
    val subAccounts: List<SIMDetails> = listOf(),

    val hasSubAccount: Boolean = false,
    val hasMergedAccounts: Boolean = false,

    val simName: String? = "",

    val newPrimaryNumber: String? = "",
    val newPrimaryNumberName: String? = "",

    val selectedSim: SIMDetails? = null

)
