/*
 * Hosts the payment history screen and applies the cream status bar colour. It takes the payment
 * type to show from an intent extra and reads the business config to decide whether the wallet
 * entry appears. createIntent writes the type under the same key that resolvePaymentType reads, so
 * the two must stay in step.
 */
package com.dalnevan.uae.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryScreen
import com.dalnevan.uae.ui.payment.screen.PaymentType
import com.dalnevan.uae.util.BusinessConfigManager

class UDSPaymentHistoryDetailsActivity : PaymentHiltActivity() {

    /**
     * Resolved on first access from the launching intent, then kept for the life of this activity
     * instance.
     */
    private val paymentType: PaymentType by lazy {
        resolvePaymentType()
    }
    /**
     * Read once from the business config, so config changes made later do not reach an open
     * screen.
     */
    private val walletEnabled: Boolean by lazy {
        readWalletFlag()
    }

    private fun closeScreen() {
        finish()
    }

    private fun onPaymentAction(it: String) {
        onFaqClicked(it)
    }

    private fun readWalletFlag(): Boolean =
        BusinessConfigManager.getInstance().config.isWalletPaymentHistoryEnabled()

    private fun resolvePaymentType(): PaymentType = getIntent()
        .extras
        ?.let {
            // Before API 33 the untyped getParcelable is used with a safe cast. Missing extras, a
            // missing key or a value of another type all fall back to OTHER.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                it.getParcelable("ARG_PAYMENT_TYPE") as? PaymentType
            } else {
                it.getParcelable("ARG_PAYMENT_TYPE", PaymentType::class.java)
            }
        }
        ?: PaymentType.OTHER

    @Composable
    override fun RenderContent() {
        ApplySystemBarColors(ColorPalette.cream, Color.Transparent, false)
        PaymentHistoryScreen(
            showWallet = walletEnabled,
            selectedPayment = paymentType,
            onBackClick = { closeScreen() },
            onHelpClicked = { onPaymentAction(it) }
        )
    }

    companion object {

        /**
         * The cast to Parcelable selects the Parcelable overload of putExtra, which PaymentType
         * supports through its own writeToParcel.
         */
        fun createIntent(context: Context, paymentType: PaymentType): Intent =
            Intent(context, UDSPaymentHistoryDetailsActivity::class.java)
                .apply { putExtra("ARG_PAYMENT_TYPE", paymentType as Parcelable) }
    }
}
