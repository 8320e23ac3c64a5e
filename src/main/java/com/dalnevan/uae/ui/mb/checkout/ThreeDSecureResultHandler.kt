/*
 * Receives the 3-D Secure web form result for an order and hands it back to the checkout fragment
 * to confirm the payment. Success and failure take the same steps. The result is first stored on
 * the fragment, and then payment is confirmed through the CyberSource path or the standard one,
 * chosen by the order's isCyberSourceOrder flag.
 */
package com.dalnevan.uae.ui.mb.checkout

import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.ThreeDSecureVerificationResult

class ThreeDSecureResultHandler(
    private val fragment: MBCheckoutFragment,
    private val details: OrderDetails
) : ThreeDSecureWebFormFragment.AuthorizationListener {

    override fun onAuthorizationSucceeded(verificationResult: ThreeDSecureVerificationResult) {
        // Nothing happens if the holder activity is no longer alive. Otherwise the work is posted
        // with runOnUiThread, and a null activity also drops it.
        if (fragment.isHolderActivityAlive) {
            fragment.activity?.runOnUiThread {
                completeThreeDSecureFlow(fragment, verificationResult, details)
            }
        }
    }

    override fun onAuthorizationFailed(verificationResult: ThreeDSecureVerificationResult) {
        if (fragment.isHolderActivityAlive) {
            fragment.activity?.runOnUiThread {
                completeThreeDSecurePayment(fragment, verificationResult, details)
            }
        }
    }

    private fun completeThreeDSecurePayment(
        fragment: MBCheckoutFragment,
        verificationResult: ThreeDSecureVerificationResult,
        details: OrderDetails
    ) {
        fragment.threeDSecureVerificationResult = verificationResult
        // CyberSource confirms with the order's own ID and the paRes value, passing an empty first
        // argument and null last. The other path uses the order ID and response code taken from
        // the verification result.
        if (details.isCyberSourceOrder) {
            fragment.confirmCyberSource3DSPayment("", details.orderID, verificationResult.paRes, null)
        } else {
            fragment.confirm3DSPayment(verificationResult.orderID, verificationResult.responseCode)
        }
    }

    private fun completeThreeDSecureFlow(
        fragment: MBCheckoutFragment,
        verificationResult: ThreeDSecureVerificationResult,
        details: OrderDetails
    ) {
        fragment.threeDSecureVerificationResult = verificationResult
        if (details.isCyberSourceOrder) {
            fragment.confirmCyberSource3DSPayment("", details.orderID, verificationResult.paRes, null)
        } else {
            fragment.confirm3DSPayment(verificationResult.orderID, verificationResult.responseCode)
        }
    }
}
