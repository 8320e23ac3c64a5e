/*
 * Continues a finished 3-D Secure check by confirming the order through one of two view-model
 * calls, chosen by whether the order details report a CyberSource order. The CyberSource path
 * needs the card details held in primaryUiState for the expiry date. A missing card or an
 * unformattable date is reported as an error in primaryUiState, and no confirmation is made.
 */
package com.dalnevan.uae.ui.paymentmethods

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.ThreeDSecureVerificationResult
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.update

/** Тело корутины process3DSecureResult: заказ CyberSource подтверждается с датой истечения карты, иначе — по коду ответа 3-D Secure. */
internal fun process3DSecureResult(
    viewModel: PaymentMethodsViewModel,
    details: OrderDetails?,
    result: ThreeDSecureVerificationResult,
) {
    // Without order details, the function returns with no state change.
    val d = details ?: return
    val isCyberSource = d.isCyberSourceOrder()
    if (isCyberSource) {
        val cardDetails = viewModel.primaryUiState.value.creditCardDetails
        if (cardDetails == null) {
            viewModel.primaryUiState.update {
                it.copy(
                    isLoading = false,
                    virginError = VirginError().apply { errorMessage = "Credit card details not found" },
                    show3DSecure = false,
                )
            }
            return
        }
        // Locale.US keeps the digits ASCII whatever the device locale. A failure sets the error
        // and stops before any confirmation call.
        val expiryDateStr = try {
            SimpleDateFormat("MM/yyyy", Locale.US).format(cardDetails.expiryDate)
        } catch (_: Exception) {
            viewModel.primaryUiState.update {
                it.copy(
                    isLoading = false,
                    virginError = VirginError().apply { errorMessage = "Invalid expiry date" },
                    show3DSecure = false,
                )
            }
            return
        }
        viewModel.confirmCyberSourcePayment(
            jwt = "",
            orderId = d.orderID,
            paRes = result.paRes,
            pares = null,
            expiryDate = expiryDateStr,
            fingerprintSessionId = viewModel.primaryUiState.value.deviceFingerprintId,
        )
    } else {
        // The CyberSource branch takes the order id from details. This call takes both the order
        // id and the response code from the verification result.
        viewModel.confirm3DSecureTransaction(result.orderID, result.responseCode)
    }
}
