package com.dalnevan.uae.ui.recharge

import android.content.Context
import app.navigation2.Navigator2

/**
 * Callback handler for verification events within RechargeActivity.
 * Implements the VerificationCallbacks interface to handle store locator or voucher flow.
 */
class VoucherListener(
    private val context: Context,
    private val viewModel: RechargeActivityViewModel
) : RechargeActivity.VerificationCallbacks {

    /**
     * Forwards the voucher number unchanged for submission.
     */
    override fun onVerified(voucherNumber: String) {
        viewModel.dispatch(RechargeState.SubmitVoucher(voucherNumber))
    }

    /**
     * A failed verification sends the user to the store locator rather than retrying.
     */
    override fun onVerificationFailed() {
        Navigator2.openStoreLocator(context)
    }
}
