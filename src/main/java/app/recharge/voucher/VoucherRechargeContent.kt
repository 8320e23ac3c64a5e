/*
 * Renders the voucher recharge form in Compose and sends its events to the view model and the
 * verification callbacks. Each keystroke is filtered, written back into the shared inputFieldValue
 * state and sent to the view model as a ValidateVoucherNumber step. The voucherState passed in
 * then drives the field's error display and whether the use-voucher button is enabled. The scan
 * button opens the scanner through the given launcher, while the use-voucher and info buttons
 * report to the verification callbacks.
 */
package app.recharge.voucher

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.CardNumberVisualTransformation
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.designsystem.AppTextField
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.ui.recharge.RechargeActivity
import com.dalnevan.uae.ui.recharge.RechargeState
import com.dalnevan.uae.ui.recharge.RechargeViewModel
import app.ui.styles.ButtonSize
import app.navigation2.Navigator2

/**
 * Voucher recharge form: voucher number input with a scan button, the use-voucher button
 * and an info box.
 */
class VoucherRechargeContent(
    private val voucherState: RechargeViewModel.VoucherRechargeUiState,
    private val inputFieldValue: MutableState<TextFieldValue>,
    private val viewModel: RechargeViewModel,
    private val activity: Activity?,
    private val voucherScannerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val voucherRechargeListener: RechargeActivity.VerificationCallbacks,
) {

    /**
     * The error and validity flags are read from the voucherState given at construction, so the
     * field's error and the button's enabled state only change when a new instance is built with
     * newer state; typed text changes through the MutableState and recomposes on its own.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = stringResource(R.string.s7_1_3_Payment_RechargeVoucher_Label_Title),
                style = TextStyles.heading16SemiBold
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Voucher Number
            Text(
                text = stringResource(R.string.s7_1_3_Payment_RechargeVoucher_Label_VoucherNumber),
                style = TextStyles.heading16SemiBold
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Voucher Number Field with scan button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both the error text and the error flag come from voucherState.error, so a
                // non-null error turns the field red and shows the message together; the visual
                // transformation changes only how the text is drawn, not the stored value.
                AppTextField(
                    Modifier.weight(1f),
                    title = "",
                    textValue = inputFieldValue,
                    placeholder = stringResource(R.string.s7_1_3_Payment_RechargeVoucher_PlaceHolder_EnterVoucherNumber),
                    errorMessage = if (voucherState.error != null) voucherState.error else null,
                    isError = voucherState.error != null,
                    onValueChanged = { value ->
                        onVoucherInputChanged(inputFieldValue, viewModel, value)
                    },
                    visualTransformation = CardNumberVisualTransformation()
                )

                Spacer(modifier = Modifier.width(8.dp))

                // Icon-only button: the empty text leaves just the scan icon.
                ActionButton.OutlinedButton(
                    text = "",
                    size = ButtonSize.ICON_MEDIUM,
                    startIcon = painterResource(id = R.drawable.ic_uds_scan),
                    onClick = { onScanVoucherClick(activity, voucherScannerLauncher) }
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The button below is enabled only while voucherState.isValidVoucherNumber is true,
            // and its click hands the current field text to the callbacks.
            Spacer(modifier = Modifier.height(24.dp))

            // Use Voucher Button
            ActionButton.GradientButton(
                text = stringResource(R.string.s7_1_3_Payment_RechargeVoucher_Button_UseVoucher),
                modifier = Modifier.fillMaxWidth(),
                enabled = voucherState.isValidVoucherNumber,
                onClick = { onUseVoucherClick(voucherRechargeListener, inputFieldValue) }
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Info Box
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(9.dp))
                    .background(ColorPalette.sage)
                    .padding(10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(verticalAlignment = Alignment.Top) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_recharge_voucher_card),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(R.string.s7_1_3_Payment_RechargeVoucher_InfoBox_Body),
                            style = TextStyles.body12SemiBold,
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // Sits at the end of the info box, and its click is routed through
                    // onInfoCtaClick.
                    ActionButton.OutlinedButton(
                        text = stringResource(R.string.s7_1_3_Payment_RechargeVoucher_InfoBox_CTA),
                        modifier = Modifier
                            .align(Alignment.End)
                            .height(32.dp),
                        size = ButtonSize.SMALL,
                        onClick = { onInfoCtaClick(voucherRechargeListener) }
                    )
                }
            }
        }
    }

    /**
     * Routes the info box CTA to onVerificationFailed on the callbacks, not to any view model
     * step.
     */
    private fun onInfoCtaClick(voucherRechargeListener: RechargeActivity.VerificationCallbacks) {
        voucherRechargeListener.onVerificationFailed()
    }

    private fun onClearInput() {
    }

    /**
     * Keeps only characters for which isLetterOrDigit is true, which includes non-ASCII letters
     * and digits, and then cuts the text to 12. For example, "ab-12 34!cd" becomes "ab1234cd", and
     * 15 valid characters keep only the first 12. The view model receives the same filtered string
     * that is stored, so validation and the later onVerified call see identical text.
     */
    private fun onVoucherInputChanged(
        inputFieldValue: MutableState<TextFieldValue>,
        viewModel: RechargeViewModel,
        value: TextFieldValue
    ) {
        // Filter out non-alphanumeric characters and limit to 12
        val filtered = value.text
            .filter { it.isLetterOrDigit() }
            .take(12)

        // Create new TextFieldValue with filtered text
        inputFieldValue.value = value.copy(text = filtered)

        // Update ViewModel
        viewModel.proceed(RechargeState.ValidateVoucherNumber(filtered))
    }

    /**
     * Starts the scan flow only. The result goes to the callback the launcher was registered with,
     * not back into this class.
     */
    private fun onScanVoucherClick(
        activity: Activity?,
        voucherScannerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) {
        // With a null activity the scan click does nothing.
        activity?.let {
            Navigator2.openQrCodeScanner(it, voucherScannerLauncher)
        }
    }

    /**
     * Sends the stored text, which is the filtered characters without display formatting, to
     * onVerified. It does no validity check of its own and relies on the button being disabled
     * while the number is invalid.
     */
    private fun onUseVoucherClick(
        voucherRechargeListener: RechargeActivity.VerificationCallbacks,
        inputFieldValue: MutableState<TextFieldValue>
    ) {
        voucherRechargeListener.onVerified(inputFieldValue.value.text)
    }
}
