/*
 * Defines the closed set of recharge actions that a view model receives as ViewIntent values. Some
 * actions carry a voucher number, amount text, payment method or error, and the sealed hierarchy
 * lets a `when` over them be exhaustive.
 */
package com.dalnevan.uae.ui.recharge

import app.viewmodel.ViewIntent
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod

sealed class RechargeState: ViewIntent {

    data class ValidateVoucherNumber(val voucherNumber: String): RechargeState()

    object Retry: RechargeState()

    data class RechargeError(val virginError: VirginError): RechargeState()

    object Reset: RechargeState()

    data class ChangePaymentMethod(val selectedPaymentMethod: CustomerPaymentMethod) : RechargeState()

    object Confirm : RechargeState()

    object Dismiss : RechargeState()

    object Cancel : RechargeState()

    /**
     * The new amount is carried exactly as the String given, not as a parsed number.
     */
    data class UpdateAmount(val newAmount: String) : RechargeState()

    data class SubmitVoucher(val voucherNumber: String) : RechargeState()
}
