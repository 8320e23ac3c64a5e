/*
 * Receives the 3-D Secure authorization outcome from the web form and posts its handling onto the
 * activity's UI thread. Handling stores the verification result on the fragment and then confirms
 * the payment. CyberSource orders go through confirmCyberSource3DSPayment with the order ID from
 * details. Other orders go through confirm3DSPayment with the result's order ID and response code.
 * Nothing happens when the holder activity is no longer alive.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation

import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.ThreeDSecureVerificationResult

internal class ThreeDSecureCallback(fragment: NumberBookingConfirmationFragment,
									private val details: OrderDetails): ThreeDSecureWebFormFragment.AuthorizationListener{
	private val fragment: NumberBookingConfirmationFragment

	init {
		this.fragment = fragment
	}

	override fun onAuthorizationSucceeded(verificationResult: ThreeDSecureVerificationResult) {
		if (fragment.isHolderActivityAlive) {
			// The activity is read with !!, which relies on the isHolderActivityAlive check just
			// above.
			fragment.activity!!.runOnUiThread {
				handleSuccessfulVerification(
					fragment,
					verificationResult,
					details
				)
			}
		}
	}

	override fun onAuthorizationFailed(verificationResult: ThreeDSecureVerificationResult) {
		if (!fragment.isHolderActivityAlive) return
		fragment.activity!!.runOnUiThread {
			handleFailedVerification(
				fragment,
				verificationResult,
				details
			)
		}
	}

	companion object {
		private fun handleSuccessfulVerification(
			fragment: NumberBookingConfirmationFragment,
			verificationResult: ThreeDSecureVerificationResult, details: OrderDetails
		) {
			// The result is stored before either confirmation call, so it is already set when
			// confirmation begins.
			fragment.threeDSecureVerificationResult = verificationResult
			if (details.isCyberSourceOrder) {
				fragment.confirmCyberSource3DSPayment("",details.orderID, verificationResult.paRes,null)
			} else {
				fragment.confirm3DSPayment(verificationResult.orderID, verificationResult.responseCode)
			}
		}

		private fun handleFailedVerification(
			fragment: NumberBookingConfirmationFragment,
			verificationResult: ThreeDSecureVerificationResult, details: OrderDetails
		) {
			// Failure takes exactly the same steps as success, so only the stored
			// verificationResult tells the two outcomes apart.
			fragment.threeDSecureVerificationResult = verificationResult
			if (details.isCyberSourceOrder){
				fragment.confirmCyberSource3DSPayment("",details.orderID, verificationResult.paRes,null)
			} else {
				fragment.confirm3DSPayment(verificationResult.orderID, verificationResult.responseCode)
			}
		}
	}
}
