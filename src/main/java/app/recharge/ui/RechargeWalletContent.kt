/*
 * Renders the wallet recharge screen as a column of title, amount controls, balance and payment
 * sections, fed by a RechargeViewModel status snapshot. Every user action goes through a private
 * method to one call on the activity callbacks. The class holds no state of its own beyond the
 * snapshot and listener passed at construction.
 */
package app.recharge.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.ui.recharge.RechargeActivity
import com.dalnevan.uae.ui.recharge.RechargeViewModel

/**
 * Wallet recharge content
 */
internal class RechargeWalletContent(
    private val uiState: RechargeViewModel.RechargeUiStatus,
    private val listener: RechargeActivity.RechargeActivityCallbacks
) {
    @Composable
    @Suppress("MagicNumber", "LongMethod")
    fun RenderWalletContent() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.s7_1_3_Payment_RechargeWallet_Label_Title),
                style = AppTypography.heading16SemiBold,
            )
            Spacer(modifier = Modifier.height(32.dp))

            // Plus calls listener.onCancel and minus calls listener.onBack, through onWalletClick
            // and onCloseClick.
            AmountInputSection(
                amount = uiState.amount,
                enablePlus = uiState.enablePlus,
                enableMinus = uiState.enableMinus,
                onPlusClick = ::onWalletClick,
                onMinusClick = ::onCloseClick,
                onAmountChange = ::onAmountChanged,
            )

            BalanceInfoSection()
            Spacer(Modifier.height(32.dp))

            // Pay calls listener.onSubmit, and change calls listener.onPlanSelected with the
            // current amount.
            PaymentSection(
                amount = uiState.amount,
                paymentMethodLabel = uiState.paymentPreferencesUiState
                    .paymentMethodText,
                iconRes = uiState.paymentPreferencesUiState
                    .paymentMethodIcon,
                enabled = uiState.enablePay,
                onPayClick = ::onRetryClick,
                onChangeClick = ::onAmountSubmit,
            )
        }
    }

    private fun onWalletClick() {
        listener.onCancel()
    }

    private fun onCloseClick() {
        listener.onBack()
    }

    private fun onAmountChanged(amount: String) {
        // Each edit is passed to listener.onNumberEntered unchanged; the displayed amount comes
        // from uiState, not from this text.
        listener.onNumberEntered(amount)
    }

    private fun onRetryClick() {
        listener.onSubmit()
    }

    private fun onAmountSubmit() {
        // The amount is converted with toFloat and wrapped in a Price. The value comes from
        // uiState at click time, which is the snapshot given to the constructor.
        listener.onPlanSelected(Price(uiState.amount.toFloat()))
    }
}
