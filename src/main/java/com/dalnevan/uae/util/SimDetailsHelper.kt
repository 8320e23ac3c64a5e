/*
 * Answers SIM and number questions from NumberStore, SessionManager, ProductStore and PlanCache
 * through companion functions. Number-level answers go through findMatchingNumberDetails and fall
 * back to 0 or false when any link in the chain is null. getCurrentSimDetails prefers the stored
 * SIMDetails and otherwise builds one from the active number and the profile.
 */
package com.dalnevan.uae.util

import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.model.ScheduledAction
import com.dalnevan.uae.model.enums.AccountLinkType
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.RequestStatus as SubmissionStatus
import com.dalnevan.uae.model.enums.OrderState as SubscriptionState

/**
 * Helper class for SIM details operations.
 * Centralizes common logic like SIM lookup and pending operation checks.
 */
class SimDetailsHelper {
    companion object {

        /**
         * Returns the first SIM whose mobileNumber2.number equals mobileNumber, and later
         * duplicates are ignored. With ==, a null argument can only match a null number.
         */
        fun SIMDetailsResponse.findSimByNumber(
            mobileNumber: String?,
        ): SIMDetails? =
            this
                .simDetailsList
                .firstOrNull { sim -> sim.mobileNumber2.number == mobileNumber }

        /**
         * A committed transfer is a client number with a non-null transferringMobileNumber and
         * COMMITTED status. Only the first such number is returned.
         */
        fun findCommittedTransfer(): NumberDetails? =
            NumberStore
                .getClientNumbers()
                .firstOrNull { number ->
                    number.transferringMobileNumber != null &&
                        number.status == SubscriptionState.COMMITTED
                }

        fun getBlockingChangeDays(details: SIMDetails?): Int =
            details?.findMatchingNumberDetails()?.blockingStatusChangeDays ?: 0

        fun isNumberFrozen(details: SIMDetails?): Boolean =
            details?.findMatchingNumberDetails()?.isSubscriptionFrozen ?: false

        /**
         * Pending means no status is COMPLETED, REJECTED or FAILED_TO_SUBMIT. Since none is true
         * on an empty list, an empty statuses list counts as pending, while null details,
         * mnpDetails or statuses give false.
         */
        fun hasPendingMnp(details: NumberDetails?): Boolean =
            details?.mnpDetails?.statuses?.none { statusDetails ->
                statusDetails.status == SubmissionStatus.COMPLETED ||
                    statusDetails.status == SubmissionStatus.REJECTED ||
                    statusDetails.status == SubmissionStatus.FAILED_TO_SUBMIT
            } ?: false

        fun getCurrentSimDetails(): SIMDetails? {
            NumberStore.simDetails?.let { return it }
            // Fallback: build from the user profile and the active number
            val activeNumber = NumberStore.getActiveNumber() ?: return null
            // The fallback needs both the active number and the profile; if either is missing the
            // result is null rather than a partial object.
            val profile = SessionManager.getUserProfile() ?: return null
            return SIMDetails(
                profile.accountNumber ?: "",
                AccountLinkType.PRIMARY,
                ProductStore.loadCurrentProduct()?.productCategory ?: CustomerSegment.UNKNOWN,
                mobileNumber = activeNumber.mobileNumber,
                name = activeNumber.numberName ?: "",
                simExtendedDetails = SIMExtendedDetails(
                    ScheduledAction(
                        profile.accountScheduledAction,
                        profile.scheduledActionDate
                    ),
                    NumberStore.getClientNumbers(),
                    ProductStore.loadCurrentProduct(),
                    PlanCache.getNextRenewalInfo(),
                ),
            )
        }
    }
}
