/*
 * Function object that, when invoked, starts the recharge payment flow with the values it captured
 * at construction.
 */
package com.dalnevan.uae.ui.recharge

import android.content.Context
import androidx.compose.runtime.State
import kotlin.jvm.internal.v0_2

internal class RechargeActivityCaller(
    val context: Context,
    val pinCodeValue: v0_2<String?>,
    val total: State<Double>,
    val activity: RechargeActivity,
    val isPaymentStarted: v0_2<Boolean>,
    val paymentCallbacks: RechargeActivity.PaymentCallback,
) : () -> Unit {
    override fun invoke() {
        // total is passed as a State holder, not as a number, so startPaymentFlow reads its
        // current value when it runs.
        RechargeActivity.startPaymentFlow(
            context,
            pinCodeValue,
            total,
            activity,
            isPaymentStarted,
            paymentCallbacks,
        )
    }
}
