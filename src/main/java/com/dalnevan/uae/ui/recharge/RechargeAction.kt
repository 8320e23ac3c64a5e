/*
 * Actions the recharge screen sends as view intents. They cover payment method changes, voucher
 * entry and checks, amount edits, and the confirm, cancel, retry and reset steps; errors also
 * travel as an action.
 */
package com.dalnevan.uae.ui.recharge

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import app.viewmodel.ViewIntent

sealed class RechargeAction : ViewIntent {
    data class ChangePaymentMethod(
        val selectedPaymentMethod: CustomerPaymentMethod,
    ) : RechargeAction()

    object ClearVoucherAction : RechargeAction()
    object RetryRechargeAction : RechargeAction()
    object ConfirmPaymentAction : RechargeAction()

    object CancelRechargeAction : RechargeAction()

    /**
     * Wraps an error as an action, so it goes through the same handling path as user input.
     */
    data class RechargeError(val virginError: VirginError) : RechargeAction()

    object ResetRechargeAction : RechargeAction()

    data class SubmitVoucher(
        val voucherNumber: String,
    ) : RechargeAction()

    data class UpdateAmount(
        val newAmount: String,
    ) : RechargeAction()

    data class ValidateVoucherNumber(
        val voucherNumber: String,
    ) : RechargeAction()
}
