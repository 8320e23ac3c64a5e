/*
 * Renders a payment bar that shows the preferred payment method and a pay button, driven by the
 * view model's UI state. The composable collects uiState with lifecycle awareness, shows a
 * skeleton while loading, and otherwise lays out the method icon and text, a change link and the
 * pay button. The change link calls showPaymentSelectionDialog, whose selection callback sends a
 * SetPreferredPaymentMethod intent back to the same view model. The dialog is shown through the
 * host activity's support fragment manager, so the composable must run inside a FragmentActivity.
 */
package app.payment3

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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.payment.PaymentMethodType
import app.ui.styles.ButtonSize
import app.ui.placeholder.SkeletonComponents as SkeletonLoaders
import modifiers.clickable as appClickable
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.uds.ActionButton as PrimaryButtonComposable
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.FormatUtils
import payment.preferences.PaymentCardPreferencesUiState

/**
 * The amount is both shown formatted on the button and handed to the selection dialog; onPayClick
 * gets the default method's type and the stored CVV, either of which is null when the state lacks
 * it.
 */
@Composable
fun PaymentWallet(
    viewModel: DevicesPaymentCardViewModel = hiltViewModel(),
    amount: Double,
    enabled: Boolean,
    onPayClick: (paymentMethod: PaymentMethodType?, cvv: String?) -> Unit
) {
    val preferencesState = viewModel.uiState.collectAsStateWithLifecycle()
    // Precondition: the hard cast throws ClassCastException if the local context is not a
    // FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    val supportFragmentManager = activity.supportFragmentManager
    // Only the loading flag is the animation target, so the crossfade runs when loading flips;
    // changes to other state fields just recompose the content in place.
    AnimatedContent(
        targetState = preferencesState.value.loading,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = ""
    ) { isLoading ->
        if (isLoading) {
            // Placeholder shown for the whole loading period, in place of the row below.
            SkeletonLoaders.twoLinesSmallRightBoxSkeleton()
        } else {
            // SpaceBetween keeps the method column at the start and the pay button at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The column stacks the heading, the icon-and-text row and the change link.
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Text(
                            text = stringResource(id = R.string.s7_1_3_Payment_RechargeWallet_Label_PaymentMethods),
                            style = AppTypography.semiBoldTextStyle14(),
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                Icon(
                                    painter = painterResource(
                                        id = if (preferencesState.value.paymentMethodIcon != 0) {
                                            // A nonzero resource id from state is used as is; 0
                                            // means no icon is set, so the Visa logo is shown
                                            // instead.
                                            preferencesState.value.paymentMethodIcon
                                        } else {
                                            R.drawable.ic_uds_cc_logo_visa
                                        }
                                    ),
                                    contentDescription = null,
                                    tint = Color.Unspecified
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                Text(
                                    text = preferencesState.value.paymentMethodText,
                                    style = AppTypography.normalTextStyle11(),
                                )
                            }
                        )
                        Text(
                            modifier = Modifier
                                .appClickable(onClick = {
                                    showPaymentSelectionDialog(
                                        viewModel = viewModel,
                                        supportFragmentManager = supportFragmentManager,
                                        paymentMethods = preferencesState.value.paymentMethods,
                                        paymentPreferencesUiState = preferencesState.value,
                                        amount
                                    )
                                }),
                            text = stringResource(id = R.string.s7_1_3_Payment_RechargeWallet_Label_Change),
                            style = AppTypography.semiBoldTextStyle14().copy(color = AppColors2.red())
                        )
                    })
                // The onClick lambda reads preferencesState.value when tapped, so it passes the
                // default method and CVV current at tap time, not those captured at composition.
                PrimaryButtonComposable.FilledButton(
                    text = stringResource(id = R.string.btn_pay),
                    secondaryText = stringResource(
                        id = R.string.s7_1_3_Payment_RechargeWallet_Button_Pay_Suffix,
                        FormatUtils.formatAmount(amount)
                    ),
                    size = ButtonSize.LARGE,
                    enabled = enabled,
                    onClick = {
                        onPayClick(
                            preferencesState.value.defaultPaymentMethod?.type,
                            preferencesState.value.creditCardDetails?.cvv
                        )
                    }
                )
            }
        }
    }

}


/**
 * Builds the selection dialog, preselects the current default method, wires the choice back to the
 * view model and shows it.
 */
fun showPaymentSelectionDialog(
    viewModel: DevicesPaymentCardViewModel,
    supportFragmentManager: FragmentManager,
    paymentMethods: List<CustomerPaymentMethod>,
    paymentPreferencesUiState: PaymentCardPreferencesUiState,
    amount: Double
) {
    // Stored card details are read from CreditCardStore each time the dialog opens.
    val financeListPaymentSelection = CreditCardStore.getCreditCardDetails()
    // Copies the methods into a new ArrayList, so the dialog does not hold the state's list
    // itself.
    val list = paymentMethods.toCollection(ArrayList())
    // The amount is narrowed from Double to Float for Price, which keeps about seven significant
    // digits, e.g. 1234567.89 becomes 1234567.9.
    val default = PaymentSelectionDialog.newInstance(
        list,
        Price(amount.toFloat()),
        financeListPaymentSelection,
        null
    )
    // The dialog opens with the state's default method selected; this is null when no default
    // exists.
    default.setSelectedPaymentMethod(paymentPreferencesUiState.defaultPaymentMethod)
    // Only the chosen method's type is forwarded; the callback's second argument is ignored. The
    // composable re-reads uiState, so any change the view model makes there is shown.
    default.setPaymentSelection { selectedPaymentMethod, _ ->
        viewModel.proceed(
            PaymentCardViewIntent.SetPreferredPaymentMethod(
                selectedPaymentMethod.type
            )
        )
    }
    // The class's simple name is used as the fragment tag.
    default.show(
        supportFragmentManager,
        PaymentSelectionDialog::class.java.getSimpleName()
    )
}
