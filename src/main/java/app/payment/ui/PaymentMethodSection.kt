package app.payment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import button.ButtonSize
import payment.preferences.PaymentCardPreferencesUiState

/**
 * Payment method row: the current payment method with an optional "Change" action on the left
 * and a buy button on the right. Nothing is shown while [uiState] is loading.
 *
 * @param onBuyClick called with the default payment method when the buy button is clicked.
 * @param onChangeClick called when "Change" is clicked.
 * @param showChangeAction whether the "Change" action is shown.
 * @param showBuyButton whether the buy button is enabled; it also needs a default payment method.
 * @param text text of the buy button.
 * @param buttonText label of the buy button.
 * @param uiState the [PaymentCardPreferencesUiState] with the payment card to show.
 */
@Composable
fun PaymentMethodSection(
    onBuyClick: (CustomerPaymentMethod?) -> Unit,
    onChangeClick: () -> Unit,
    showChangeAction: Boolean = true,
    showBuyButton: Boolean = false,
    text: String,
    buttonText: String = "",
    uiState: PaymentCardPreferencesUiState
) {
    // Returning early emits nothing, so the section takes no space while loading and no disabled
    // button shows before the payment method is known.
    if (uiState.isLoading) return

    // SpaceBetween keeps the details at the start and the button at the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Payment method",
                style = TextStyles.overline11SemiBold()
            )

            Spacer(modifier = Modifier.width(6.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Zero means no icon; painterResource needs a valid resource ID, so the Icon is
                // skipped instead.
                if (uiState.paymentMethodIcon != 0) {
                    Icon(
                        painter = painterResource(uiState.paymentMethodIcon),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
                // The spacer stays even without an icon, so the text keeps a 6dp indent either
                // way.
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = uiState.paymentMethodText,
                    style = TextStyles.caption11Regular()
                )
            }

            // When hidden, onChangeClick can never be called from this section.
            if (showChangeAction) {
                Text(
                    text = stringResource(R.string.s7_1_3_Payment_RechargeWallet_Label_Change),
                    modifier = Modifier.clickable(onClick = onChangeClick),
                    style = TextStyles.overline11SemiBold().copy(color = ColorPalette.lightYellow)
                )
            }
        }

        // Enabled only when the caller allows it and a default method exists, so a click passes
        // the non-null default seen in this composition.
        ActionButton.GradientButton(
            text = text,
            onClick = { onBuyClick(uiState.defaultPaymentMethod) },
            label = buttonText,
            size = ButtonSize.LARGE,
            enabled = showBuyButton && uiState.defaultPaymentMethod != null
        )
    }
}
