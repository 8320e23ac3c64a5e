/*
 * Static helpers that answer questions about the user's SIM and numbers from NumberStore,
 * UserSession and FeatureFlags. They find the number in a committed transfer and the SIMDetails
 * matching a number, and report how many days status changes are blocked. They also tell whether
 * an MNP request is pending and whether the subscription is frozen. getCurrentSimDetails prefers
 * the stored SIMDetails and otherwise assembles one from the active number, user profile, current
 * product and renewal info. Each lookup returns null, 0 or false when its input is missing.
 */
package com.dalnevan.uae.util

import com.dalnevan.uae.util.RenewalUtils as PlanPreferences

import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.model.ScheduledAction
import com.dalnevan.uae.model.enums.AccountLinkType
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.OrderState
import com.dalnevan.uae.model.enums.RequestStatus

class SimNumberHelper {

    companion object {
        /**
         * Returns NumberDetails with non-null transferringMobileNumber and status COMMITTED
         */
        fun findCommittedNumber(): NumberDetails? {
            val numberDetailsList = NumberStore.getClientNumbers()

            // Returns the first match in list order; any later committed transfer is ignored.
            for(numberDetails in numberDetailsList) {
                if(numberDetails.transferringMobileNumber != null && numberDetails.status == OrderState.COMMITTED)
                    return numberDetails
            }

            return null
        }

        /**
         * Returns SIMDetails reference instance from SIMDetailsResponse.simDetailsList with given number
         */

        fun SIMDetailsResponse.findSimDetailsByNumber(number : String?) : SIMDetails?
        {

            for (simDetails in getSIMDetailsList())
            {
                val mobileNumber = simDetails.mobileNumber2.number
                // Exact string comparison, so differently formatted numbers do not match; the
                // first matching SIM is returned.
                if (mobileNumber == number)
                {
                    return simDetails
                }
            }
            return null
        }

        /**
         * Returns number of days for which user cannot change his subscription status
         */
        fun getBlockingStatusChangeDays(simDetails : SIMDetails?) : Int {
            // Stays zero when the SIM is null or has no matching number details.
            var blockingStatusChangeDays = 0


            if (null != simDetails) {
                val numberDetails = simDetails.findMatchingNumberDetails()

                if (null != numberDetails) {
                    blockingStatusChangeDays =  numberDetails.blockingStatusChangeDays
                }
            }
            return blockingStatusChangeDays
        }

        /**
         * Returns SIMDetails reference instance from SessionManager.currentSimDetails with fallback to one built
         * from the selected number and the user profile.
         */
        fun getCurrentSimDetails() : SIMDetails? {
            val currentSimDetails = NumberStore.simDetails
            if (null != currentSimDetails)
                return currentSimDetails

            // Without an active number or a user profile there is nothing to build from, so null
            // is returned.
            val number = NumberStore.getActiveNumber() ?: return null

            UserSession.getUserProfile() ?: return null

            // A missing account number becomes an empty string and a missing product category
            // becomes CustomerSegment.UNKNOWN; the link type is always PRIMARY.
            return SIMDetails(
                UserSession.getUserProfile()?.accountNumber ?: "",
                AccountLinkType.PRIMARY,
                FeatureFlags.getCurrentProduct()?.productCategory ?: CustomerSegment.UNKNOWN,
                    mobileNumber = number.mobileNumber,
                    name = number.numberName ?: "",
                    simExtendedDetails = SIMExtendedDetails(
                        ScheduledAction(
                            UserSession.getUserProfile()!!.accountScheduledAction,
                            UserSession.getUserProfile()!!.scheduledActionDate
                        ),
                        NumberStore.getClientNumbers(),
                        FeatureFlags.getCurrentProduct(),
                        PlanPreferences.getNextRenewalInfo()
                    )
                )
        }

        /**
         * Returns `true` if number has pending MNP status, and `false` otherwise
         */
        fun hasPendingMnpStatus(numberDetails: NumberDetails?) : Boolean {
            val statuses = numberDetails?.mnpDetails?.statuses

            // A number without MNP details counts as not pending.
            if(statuses == null)
                return false

            for(status in statuses) {
                // Any status in a terminal state ends the check as not pending; for example, a
                // list whose second entry is REJECTED gives false whatever the first entry is.
                when(status.status) {
                    RequestStatus.COMPLETED,
                    RequestStatus.REJECTED,
                    RequestStatus.FAILED_TO_SUBMIT -> {
                        return false
                    }

                    else -> {}
                }
            }

            // Reached only when no status is terminal, including an empty list, which therefore
            // counts as pending.
            return true
        }

        /**
         * Returns `true` if user's subscription is frozen, and `false` otherwise
         */
        fun isSubscriptionFrozen(simDetails: SIMDetails?): Boolean {
            // A null SIM or one with no matching number details counts as not frozen.
            return simDetails
                ?.findMatchingNumberDetails()
                ?.isSubscriptionFrozen() ?: false
        }
    }
}
