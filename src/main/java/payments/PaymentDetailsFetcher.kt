/*
 * observePayment returns the flow of PaymentApi.submitPaymentReceipt for the given id, wrapped by
 * asResult into Response2 of ReceiptSubmissionResult.
 */
package payments

import app.domain.PaymentApi
import app.result.Response2
import app.result.asResult
import common.ReceiptSubmissionResult
import kotlinx.coroutines.flow.Flow

class PaymentDetailsFetcher(private val paymentsRepository: PaymentApi) {
    fun observePayment(paymentId: String): Flow<Response2<ReceiptSubmissionResult>> {
        return paymentsRepository.submitPaymentReceipt(paymentId).asResult()
    }
}
