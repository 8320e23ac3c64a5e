/*
 * Draws a payment card that shows the current payment method, a link to change it, and a pay
 * button labelled with the formatted amount. While the UI state reports loading, a skeleton
 * placeholder crossfades in place of the card. Tapping the change link calls
 * showPaymentSelectionDialog, which builds a PaymentSelectionDialog, shows it through the passed
 * FragmentManager and sends the picked method's type back to the view model as a
 * SetPreferredPaymentMethod intent. The pay button only forwards to onPayClick, and the caller
 * decides whether it is enabled through payEnabled.
 */
package payment.preferences

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.util.UsageFormatter as AmountFormatter
import com.dalnevan.uae.uds.overline11SemiBoldTextStyle
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import app.ui.styles.ButtonSize
import app.ui.placeholder.SkeletonComponents
import modifiers.clickable

/**
 * Holds no state of its own: every value it draws comes from paymentPreferencesUiState, amount and
 * payEnabled, so new values from the caller recompose it.
 */
@Composable
fun PaymentPreferencesContent(viewModel: PaymentCardViewModel,
                              supportFragmentManager: FragmentManager,
                              paymentPreferencesUiState: PaymentCardPreferencesUiState,
                              amount:Double,
                              payEnabled: Boolean,
                              onPayClick: () -> Unit
                              ) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The animation is keyed on the loading flag alone, so a crossfade happens only when
        // loading flips. Changes to other state fields while the card is shown recompose it
        // without animation.
        AnimatedContent(targetState = paymentPreferencesUiState.loading, transitionSpec = { fadeIn().togetherWith(fadeOut()) }, label = ""){ isLoading ->
            if(isLoading){
                SkeletonComponents.skeletonOneLineSmallRightBox()
            } else {
                CardComponents.EmptyCard(
                    ColorPalette.white, 20.dp,
                    Modifier.fillMaxWidth()
                ) {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.s7_1_3_Payment_RechargeWallet_Label_PaymentMethods),
                                style = overline11SemiBoldTextStyle
                            )
                            Spacer(Modifier.height(6.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    painter = painterResource(
                                        id = if (paymentPreferencesUiState.paymentMethodIcon == 0) {
                                            // A paymentMethodIcon of 0 is treated as having no
                                            // icon. painterResource needs a real drawable id, so
                                            // the Visa logo is used as the fallback.
                                            R.drawable.ic_uds_cc_logo_visa
                                        } else {
                                            paymentPreferencesUiState.paymentMethodIcon
                                        }
                                    ),
                                    contentDescription = null,
                                    tint = Color.Unspecified
                                )
                                Spacer(Modifier.width(6.dp))
                                Text(
                                    text = paymentPreferencesUiState.paymentMethodText,
                                    style = TextStyles.caption11Regular
                                )
                            }
                            Text(
                                text = stringResource(R.string.s7_1_3_Payment_RechargeWallet_Label_Change),
                                modifier =
                                    Modifier.clickable {
                                        // The methods, state and amount passed to the dialog are
                                        // those captured in this composition at the moment of the
                                        // tap.
                                        showPaymentSelectionDialog(
                                            viewModel,
                                            supportFragmentManager,
                                            paymentPreferencesUiState.paymentMethods,
                                            paymentPreferencesUiState,
                                            amount
                                        )
                                    },
                                style = overline11SemiBoldTextStyle.copy(color = ColorPalette.accent)
                            )
                        }
                        ActionButton.GradientButton(
                            stringResource(R.string.s7_1_3_Payment_RechargeWallet_Button_Pay),
                            Modifier,
                            stringResource(R.string.s7_1_3_Payment_RechargeWallet_Button_Pay_Suffix, AmountFormatter.formatPrice(amount)),
                            ButtonSize.LARGE,
                            enabled = payEnabled,
                            onClick = {
                                onPayClick()
                            })
                    }
                }
            }
        }
    }
}

/**
 * Not a composable, so it can run from a click handler. It builds the dialog, preselects a method,
 * attaches the selection callback and then shows it.
 */
fun showPaymentSelectionDialog(
    viewModel: PaymentCardViewModel,
    supportFragmentManager: FragmentManager,
    paymentMethods: List<CustomerPaymentMethod>,
    paymentPreferencesUiState: PaymentCardPreferencesUiState,
    amount: Double
) {
    // The list is copied into an ArrayList to match the parameter type of newInstance. The Double
    // amount is narrowed to Float for Price, which keeps only about seven significant digits: for
    // example, 1234567.89 becomes 1234567.875.
    val paymentDialog: PaymentSelectionDialog =
        PaymentSelectionDialog.newInstance(
            paymentMethods.toCollection(
                ArrayList()
            ),
            Price(amount.toFloat()),
            CreditCardStore.getCreditCardDetails(), null
        )
    // Marks the state's default method as the dialog's current selection before it is shown.
    paymentDialog.setSelectedPaymentMethod(paymentPreferencesUiState.defaultPaymentMethod)
    // Of the two callback values, only the chosen method's type reaches the view model as a
    // SetPreferredPaymentMethod intent.
    paymentDialog.setPaymentSelection { customerPaymentMethod, selectedAmount ->
        viewModel.proceed(PaymentCardIntent.SetPreferredPaymentMethod(customerPaymentMethod.type))
    }
    // The dialog's class simple name is used as the fragment tag, so every dialog opened this way
    // shares the same tag in this FragmentManager.
    paymentDialog.show(
        supportFragmentManager, PaymentSelectionDialog::class.java.simpleName)
}
