/*
 * Builds the selectable payment option cards for wallet, voucher, Google Pay and bank card. All
 * four go through the private PaymentMethodItem, which draws the shared header row (icon, title,
 * toggle) and then the option's own content below it. The caller owns which option is selected:
 * each item only shows isOptionSelected and reports taps. The card item also writes into four
 * caller-owned MutableState fields and reports its buttons through a CardActionListener.
 */
package paymentitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTextField
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.cardinput.CardType
import payment5.CardActionListener

/** A payment method card: icon, title and a radio button that calls [onSelected], then [content]. */
@Composable
private fun PaymentMethodItem(@DrawableRes icon: Int, title: String, isOptionSelected: Boolean, onSelected: () -> Unit, content: @Composable () -> Unit = {}) {
    CardComponents.ToggleCard(ColorPalette.white, 20.dp) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
                Spacer(Modifier.width(8.dp))
                // The weight gives the title all the width left in the row, so the toggle stays at
                // the end however long the title is.
                Text(title, style = AppTypography.heading16SemiBold, modifier = Modifier.weight(1f))
                // The toggle only shows isOptionSelected; a tap calls onSelected, and it flips
                // only when the caller passes a new value.
                UdsComponents.TextButton(checked = isOptionSelected, onCheckedChange = onSelected)
            }
            // Extra content goes under the header in the same padded column. It defaults to empty,
            // which is what the voucher item uses.
            content()
        }
    }
}

/** The wallet with its [balance]. */
@Composable
fun WalletPaymentMethodItem(balance: String, isOptionSelected: Boolean, onSelected: () -> Unit) =
    PaymentMethodItem(R.drawable.ic_payment_wallet, stringResource(R.string.label_payment_method_wallet), isOptionSelected, onSelected) {
        Spacer(Modifier.height(8.dp))
        // The balance arrives as an already formatted string and is placed into the label_price
        // text.
        Text(stringResource(R.string.label_price, balance), style = AppTypography.body14Regular)
    }

/**
 * The voucher has only the header row, with no content beneath it.
 */
@Composable
fun VoucherPaymentMethodItem(isOptionSelected: Boolean, onSelected: () -> Unit) =
    PaymentMethodItem(R.drawable.ic_payment_voucher, stringResource(R.string.payment_option_voucher), isOptionSelected, onSelected)

/** Google Pay; [onRemove] asks to remove it. */
@Composable
fun GooglePayPaymentMethodItem(isOptionSelected: Boolean, onSelected: () -> Unit, onRemove: () -> Unit) =
    PaymentMethodItem(R.drawable.ic_google_pay, stringResource(R.string.label_payment_method_google_pay), isOptionSelected, onSelected) {
        Spacer(Modifier.height(8.dp))
        // Remove only calls onRemove and does not change the selection.
        ActionButton.OutlinedButton(text = stringResource(R.string.s4_16_Promotions_Button_Remove), size = ButtonSize.SMALL, onClick = onRemove)
    }

/**
 * The card: a new card shows the four fields with clear and add; a saved card shows its number and
 * expiry, its expiry warning and [autoRenewalInfoText], with delete. Selecting it calls onSetPrimaryClick.
 */
@Composable
fun CardPaymentMethodItem(
    cardNumber: MutableState<TextFieldValue>,
    cardExpiryDate: MutableState<TextFieldValue>,
    cvv: MutableState<TextFieldValue>,
    cardName: MutableState<TextFieldValue>,
    cardActionListener: CardActionListener,
    isNewCard: Boolean,
    cardType: CardType = CardType.Visa,
    daysToExpiry: Int? = null,
    autoRenewalInfoText: String? = null,
    isCardExpired: Boolean = false,
    isCardAboutToExpire: Boolean = false,
    isOptionSelected: Boolean = false,
) = PaymentMethodItem(if (isNewCard) R.drawable.ic_cc_logo_mastercard else cardType.smallIconRes, stringResource(R.string.label_payment_method_cc), isOptionSelected, { cardActionListener.onSetPrimaryClick() }) {
    Spacer(Modifier.height(8.dp))
    // A new card shows the Mastercard logo in its header, and a saved card shows its cardType's
    // small icon. Selecting either one calls onSetPrimaryClick rather than an onSelected lambda.
    if (isNewCard) {
        // The fields appear in the order number, expiry, name, CVV, with fixed English titles.
        // Each edit writes straight into the caller's MutableState, so the caller sees the text
        // without a save step.
        for ((title, field) in listOf("Card number" to cardNumber, "Expiration" to cardExpiryDate, "Name on card" to cardName, "CVV" to cvv)) {
            AppTextField(title = title, textValue = field, onValueChanged = { field.value = it })
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Neither button reads or checks the fields here. Cancel calls onClearClick and Add
            // calls onAddClick, and whatever either does is up to the listener.
            ActionButton.OutlinedButton(text = stringResource(R.string.btn_cancel), size = ButtonSize.SMALL, onClick = cardActionListener::onClearClick)
            ActionButton.GradientButton(text = stringResource(R.string.btn_add_card), size = ButtonSize.SMALL, onClick = cardActionListener::onAddClick)
        }
    } else {
        // Only the last four characters of the number text are shown; takeLast returns shorter
        // text whole. For example, "4111 1111 1111 1234" with expiry "12/27" shows "**** 1234
        // 12/27".
        Text("**** ${cardNumber.value.text.takeLast(4)}  ${cardExpiryDate.value.text}", style = AppTypography.body14Regular)
        // Expired takes precedence: when both flags are true, only the expired label shows. A null
        // daysToExpiry is shown as 0 days.
        if (isCardExpired) Text(stringResource(R.string.s7_1_1_Payments_MethodCard_Label_Expired), style = AppTypography.caption11Regular.copy(color = ColorPalette.coral))
        else if (isCardAboutToExpire) Text(stringResource(R.string.s7_1_1_Payments_MethodCard_Label_ExpiresIn, daysToExpiry ?: 0), style = AppTypography.caption11Regular.copy(color = ColorPalette.coral))
        if (autoRenewalInfoText != null) Text(autoRenewalInfoText, style = AppTypography.caption11Regular)
        Spacer(Modifier.height(8.dp))
        // A saved card offers only remove, which calls onDeleteClick.
        ActionButton.OutlinedButton(text = stringResource(R.string.s4_16_Promotions_Button_Remove), size = ButtonSize.SMALL, onClick = cardActionListener::onDeleteClick)
    }
}
