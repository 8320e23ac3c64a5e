/*
 * Receives the result of a 3-D Secure authorization and hands it back to PaymentDetailsActivity to
 * carry on with the order. Each listener method first checks that the activity is not finishing
 * and is still active, then routes the result on the UI thread. Routing depends only on the order
 * type. CyberSource orders restart the card payment with the PaRes, and other orders continue
 * paying for services with the result's order ID and response code. Success and failure take the
 * same two routes with the same arguments.
 */
package com.dalnevan.uae.ui.payment

import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment.AuthorizationListener
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.ThreeDSecureVerificationResult

class VerificationCallback(
    private val activity: PaymentDetailsActivity,
    private val details: OrderDetails
) : AuthorizationListener {

    override fun onAuthorizationSucceeded(verificationResult: ThreeDSecureVerificationResult) {
        // When the activity is going away, the result is dropped rather than kept, so no payment
        // step starts on a closing screen.
        if (!activity.isFinishing && activity.isActivityActive()) {
            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise, so the activity is only touched from the UI thread.
            activity.runOnUiThread {
                finishVerificationPrimary(details, activity, verificationResult)
            }
        }
    }

    override fun onAuthorizationFailed(verificationResult: ThreeDSecureVerificationResult) {
        if (!activity.isFinishing && activity.isActivityActive()) {
            activity.runOnUiThread {
                finishVerificationAlternate(details, activity, verificationResult)
            }
        }
    }

    companion object {
        private fun finishVerificationPrimary(
            orderDetails: OrderDetails,
            activity: PaymentDetailsActivity,
            verificationResult: ThreeDSecureVerificationResult
        ) {
            // CyberSource orders continue with the card payment using the PaRes
            if (orderDetails.isCyberSourceOrder) {
                // Takes the order ID from the local order details, not from the verification
                // result, and passes an empty string and null for the remaining arguments.
                PaymentDetailsActivity.startCardPayment(
                    activity,
                    "",
                    orderDetails.orderID,
                    verificationResult.paRes,
                    null
                )
            } else {
                // For non-CyberSource orders, both the order ID and the response code come from
                // the verification result.
                PaymentDetailsActivity.startPayForServices(
                    activity,
                    verificationResult.orderID,
                    verificationResult.responseCode
                )
            }
        }

        /**
         * Identical to finishVerificationPrimary, so callers cannot tell a failed authorization
         * from a successful one by the route taken.
         */
        private fun finishVerificationAlternate(
            orderDetails: OrderDetails,
            activity: PaymentDetailsActivity,
            verificationResult: ThreeDSecureVerificationResult
        ) {
            // CyberSource orders continue with the card payment using the PaRes
            if (orderDetails.isCyberSourceOrder) {
                PaymentDetailsActivity.startCardPayment(
                    activity,
                    "",
                    orderDetails.orderID,
                    verificationResult.paRes,
                    null
                )
            } else {
                PaymentDetailsActivity.startPayForServices(
                    activity,
                    verificationResult.orderID,
                    verificationResult.responseCode
                )
            }
        }
    }
}
