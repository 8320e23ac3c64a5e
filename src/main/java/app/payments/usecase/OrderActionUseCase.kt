/*
 * Forwards order details to PaymentApi.createOrder and returns its flow passed through
 * toResultFlow.
 */
package app.payments.usecase

import app.domain.PaymentApi
import app.result.Result2
import app.result.toResultFlow
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.enums.ChangeAction
import kotlinx.coroutines.flow.Flow

class OrderActionUseCase(
    private val paymentsRepository: PaymentApi
) {
    fun performOrderAction(
        packageForPayment: String?,
        currency: String?,
        transactionAmount: String?,
        transactionSource: String?,
        targetCustomerId: String?,
        orderId: String?,
        paymentDescription: String?,
        actionTypeId: ChangeAction,
        languageCode: String?,
        successUrl: String?
    ): Flow<Result2<OrderDetails>> {
        // createOrder takes the arguments in a different order from this method's parameters:
        // amount, source, customer ID and order ID come first, then currency and package. All are
        // String?, so a swap compiles without complaint.
        return paymentsRepository.createOrder(
            transactionAmount,
            transactionSource,
            targetCustomerId,
            orderId,
            currency,
            packageForPayment,
            paymentDescription,
            actionTypeId,
            languageCode,
            successUrl
        ).toResultFlow()
    }
}
