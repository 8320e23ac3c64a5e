/*
 * Receives the outcome of the 3-D Secure web form and forwards it to PaymentProcessor on the UI
 * thread, as long as the processor's activity is still alive. CyberSource orders confirm with the
 * order id from the original PaymentResponse and the form's paRes, adding the processor's payment
 * token only for Google Pay. Other orders confirm with the order id and response code reported by
 * the form.
 */
package app.payment2

import app.payment.PaymentMethodType
import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment
import com.dalnevan.uae.model.PaymentResponse
import com.dalnevan.uae.model.ThreeDSecureVerificationResult

class ThreeDSecureCallback(
    private val coordinator: PaymentProcessor,
    private val paymentResponse: PaymentResponse
) : ThreeDSecureWebFormFragment.AuthorizationListener {
    override fun onAuthorizationSucceeded(result: ThreeDSecureVerificationResult) {
        // Callbacks that arrive while the activity is finishing or destroyed are dropped, so no
        // confirm call is made.
        if (!this.coordinator.activity.isFinishing && !this.coordinator.activity.isDestroyed) {
            this.coordinator.activity.runOnUiThread {
                ThreeDSecureCallback.handleAuthSuccess(this.paymentResponse, this.coordinator, result)
            }
        }
    }

    override fun onAuthorizationFailed(result: ThreeDSecureVerificationResult) {
        if (!this.coordinator.activity.isFinishing && !this.coordinator.activity.isDestroyed) {
            this.coordinator.activity.runOnUiThread {
                ThreeDSecureCallback.handleAuthFailure(this.paymentResponse, this.coordinator, result)
            }
        }
    }

    companion object {
        private fun handleAuthSuccess(response: PaymentResponse, processor: PaymentProcessor, result: ThreeDSecureVerificationResult) {
            if (response.isCyberSourceOrder) {
                val orderId = response.orderID
                val type = if (processor.paymentMethod == PaymentMethodType.GOOGLE_PAY) processor.paymentToken else null
                PaymentProcessor.invokeConfirmPaymentWithDetails(processor, "", orderId, result.paRes, null, type)
                return
            }
            PaymentProcessor.invokeConfirmPayment(processor, result.orderID, result.responseCode)
        }

        /**
         * Failure follows exactly the same path as success, so the confirm call receives the form
         * result in both cases.
         */
        private fun handleAuthFailure(response: PaymentResponse, processor: PaymentProcessor, result: ThreeDSecureVerificationResult) {
            if (response.isCyberSourceOrder) {
                val orderId = response.orderID
                val type = if (processor.paymentMethod == PaymentMethodType.GOOGLE_PAY) processor.paymentToken else null
                PaymentProcessor.invokeConfirmPaymentWithDetails(processor, "", orderId, result.paRes, null, type)
                return
            }
            PaymentProcessor.invokeConfirmPayment(processor, result.orderID, result.responseCode)
        }
    }
}
