/*
 * Shows the preferred payment method as a tappable row above a pay button. Tapping the row opens a
 * PaymentSelectionDialog built from the current state's methods and the amount. The method the
 * user picks is sent to the view model as SetPreferredPaymentMethod, and the row changes only when
 * a new paymentCardState is passed back in. The pay button needs both the caller's flag and a
 * default method.
 */
package payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.util.CreditCardStore
import payment.preferences.PaymentCardIntent
import payment.preferences.PaymentCardPreferencesUiState
import payment.preferences.PaymentCardViewModel

/**
 * The preferred payment method and the pay button for [amount]. Tapping the method lists the saved
 * methods; the one picked becomes the preferred method through [viewModel].
 */
@Composable
fun PaymentSection(
    viewModel: PaymentCardViewModel,
    supportFragmentManager: FragmentManager,
    paymentCardState: PaymentCardPreferencesUiState,
    amount: Float,
    isButtonEnabled: Boolean,
    onPayClick: () -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                // The dialog is built on each tap from the state at that moment. The methods are
                // copied into an ArrayList, the amount is wrapped in Price, and the saved card
                // details are read from CreditCardStore at tap time.
                val dialog = PaymentSelectionDialog.newInstance(
                    ArrayList(paymentCardState.paymentMethods), Price(amount), CreditCardStore.getCreditCardDetails(), null
                )
                // The dialog opens with the current default already selected, which may be null.
                dialog.setSelectedPaymentMethod(paymentCardState.defaultPaymentMethod)
                // Only the picked method's type is sent to the view model; the second callback
                // argument is ignored.
                dialog.setPaymentSelection { paymentMethod, _ ->
                    viewModel.proceed(PaymentCardIntent.SetPreferredPaymentMethod(paymentMethod.type))
                }
                // The class's simple name is used as the fragment tag.
                dialog.show(supportFragmentManager, PaymentSelectionDialog::class.java.simpleName)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An icon id of 0 means there is no icon, so both the image and its 8dp gap are
            // skipped and the text starts at the row's edge.
            if (paymentCardState.paymentMethodIcon != 0) {
                Image(painter = painterResource(paymentCardState.paymentMethodIcon), contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(text = paymentCardState.paymentMethodText, style = AppTypography.button14SemiBold())
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The button stays disabled while there is no default method. For example, isButtonEnabled
        // true with defaultPaymentMethod null still gives a disabled button.
        ActionButton.FilledButton(
            text = stringResource(R.string.btn_pay),
            modifier = Modifier.fillMaxWidth(),
            enabled = isButtonEnabled && paymentCardState.defaultPaymentMethod != null,
            onClick = onPayClick
        )
    }
}
