/*
 * Receives 3-D Secure web form results for the checkout fragment, stores each result on the
 * fragment and confirms the payment on the UI thread. CyberSource orders go through
 * confirmCyberSource3DSPayment with the order ID from the order details and the result's paRes.
 * Other orders go through confirm3DSPayment with the result's order ID and response code. Received
 * and completed events take the same path.
 */
package com.dalnevan.uae.ui.mb.checkout

import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.ThreeDSecureVerificationResult

class ThreeDSecureCallback(
    private val fragment: MBCheckoutFragment,
    private val details: OrderDetails
) : ThreeDSecureWebFormFragment.ResultListener {

    override fun onVerificationReceived(verificationResult: ThreeDSecureVerificationResult) {
        if (fragment.isHolderActivityAlive) {
            // The work runs on the activity's UI thread; a null activity skips it entirely.
            fragment.activity?.runOnUiThread {
                fragment.threeDSecureVerificationResult = verificationResult
                // In this branch the order ID comes from details, while the else branch takes it
                // from verificationResult.
                if (details.isCyberSourceOrder) {
                    fragment.confirmCyberSource3DSPayment(
                        "",
                        details.orderID,
                        verificationResult.paRes, null
                    )
                } else {
                    fragment.confirm3DSPayment(
                        verificationResult.orderID,
                        verificationResult.responseCode
                    )
                }
            }
        }
    }

    override fun onVerificationCompleted(verificationResult: ThreeDSecureVerificationResult) {
        if (fragment.isHolderActivityAlive) {
            fragment.activity?.runOnUiThread {
                fragment.threeDSecureVerificationResult = verificationResult
                if (details.isCyberSourceOrder) {
                    fragment.confirmCyberSource3DSPayment(
                        "",
                        details.orderID,
                        verificationResult.paRes, null
                    )
                } else {
                    fragment.confirm3DSPayment(
                        verificationResult.orderID,
                        verificationResult.responseCode
                    )
                }
            }
        }
    }
}
