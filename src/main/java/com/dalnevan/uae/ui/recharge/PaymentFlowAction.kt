/*
 * Packs the arguments of a payment submission into a no-argument function object, so a UI callback
 * can start the payment later. Invoking it forwards every captured value unchanged to
 * RechargeActivity.submitPayment. The amount and launcher refs themselves are passed, not their
 * contents, so submitPayment can see values stored in them after this object was built.
 */
package com.dalnevan.uae.ui.recharge

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

class PaymentFlowAction(
    val context: Context,
    val amountRef: Ref.ObjectRef<String?>,
    val activity: RechargeActivity,
    val launcherRef: Ref.ObjectRef<ManagedActivityResultLauncher<Intent, ActivityResult>?>,
    val paymentHandler: PaymentHandler,
    val state: State<RechargeActivityViewModel.RechargeUiStatus>,
) : () -> Unit {
    override fun invoke() {
        RechargeActivity.submitPayment(
            context,
            amountRef,
            activity,
            launcherRef,
            paymentHandler,
            state
        )
    }
}
