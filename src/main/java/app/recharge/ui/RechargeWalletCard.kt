/*
 * Builds the Compose pieces of a wallet recharge card: an amount row with minus and plus buttons
 * around a digits-only field, a payment row with the chosen method, a change link and a pay
 * button, and a fixed balance note. RechargeWalletCard cross-fades between a skeleton and a white
 * card whose body comes from RechargeWalletContent, switching on the payment-preferences loading
 * flag in uiState. Amount edits go from the field through filterAmountInput to onAmountChange, and
 * the caller's new value comes back as the amount parameter, which re-syncs the field. A reload
 * flag set by an OK activity result is passed to isFetching on each resume.
 */
package app.recharge.ui

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.dalnevan.uae.R
import com.dalnevan.uae.ui.recharge.RechargeActivity.RechargeActivityCallbacks
import com.dalnevan.uae.ui.recharge.RechargeViewModel
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.designsystem.AppTextField
import app.ui.styles.ButtonSize
import app.extensions.runIf
import app.ui.placeholder.SkeletonComponents

/**
 * Shows the amount the caller owns, but keeps its own TextFieldValue so the cursor position
 * survives recomposition; the plus and minus buttons only report clicks and rely on the caller to
 * send back a new amount.
 */
@Composable
fun AmountInputSection(
    amount: String,
    enablePlus: Boolean,
    enableMinus: Boolean,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onAmountChange: (String) -> Unit
) {
    // Remembered without a key, so only the first amount seeds it; later amounts arrive through
    // the LaunchedEffect below.
    val inputFieldValue = remember { mutableStateOf(TextFieldValue(amount)) }
    LaunchedEffect(amount) {
        // Replaces the text only when it differs, so an edit the parent echoes back unchanged does
        // not reset the cursor; for example, a plus click turning "50" into "60" swaps the text
        // and keeps the current selection.
        if (inputFieldValue.value.text != amount) {
            val currentSelection = inputFieldValue.value.selection
            inputFieldValue.value = TextFieldValue(amount, currentSelection)
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon-only button: the label is empty and the minus drawable is the start icon.
        CustomButton.GradientButton(
            text = "",
            startIcon = painterResource(R.drawable.ic_uds_minus),
            size = ButtonSize.ICON_MEDIUM,
            enabled = enableMinus,
            onClick = onMinusClick)
        Spacer(modifier = Modifier.width(24.dp))
        // The field gets the MutableState itself, and every edit goes through filterAmountInput
        // rather than being written directly.
        AppTextField(
            modifier = Modifier.width(150.dp),
            textValue = inputFieldValue,
            title = "",
            isScrollable = true,
            onValueChanged = {
                filterAmountInput(inputFieldValue, onAmountChange, it)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
        )
        Spacer(modifier = Modifier.width(24.dp))
        CustomButton.GradientButton(
            text = "",
            startIcon = painterResource(R.drawable.ic_uds_plus),
            size = ButtonSize.ICON_MEDIUM,
            enabled = enablePlus,
            onClick = onPlusClick)
    }
}

// Keeps digits only; the field accepts deletions at any length and growth up to 4 digits.
private fun filterAmountInput(
    inputFieldValue: MutableState<TextFieldValue>,
    onAmountChange: (String) -> Unit,
    it: TextFieldValue
) {
    // Drops every non-digit, so a pasted "1,2a3" becomes "123".
    val filtered = it.text.filter { ch: Char -> ch.isDigit() }
    // Collapses the selection to a cursor at the old selection end, clamped to the filtered
    // length; typing "12a" with the cursor at 3 gives "12" with the cursor at 2.
    val newValue = TextFieldValue(
        filtered,
        TextRange(minOf(filtered.length, it.selection.end))
    )
    // Compares against the text already in the field: a shorter result is always taken, any other
    // result only while it has at most 4 digits, so typing a fifth digit into "1234" leaves the
    // field at "1234".
    when {
        filtered.length < inputFieldValue.value.text.length -> inputFieldValue.value =
            newValue

        filtered.length <= 4 -> inputFieldValue.value = newValue
    }
    // Runs on every edit after the field state is handled, so the caller only ever receives
    // digits.
    onAmountChange.invoke(filtered)
}

/**
 * Stateless payment row; iconRes defaults to the Visa logo and paymentMethodLabel to empty text.
 */
@Composable
fun PaymentSection(
    amount: String,
    paymentMethodLabel: String = "",
    @DrawableRes iconRes: Int = R.drawable.ic_uds_cc_logo_visa,
    enabled: Boolean,
    onPayClick: () -> Unit,
    onChangeClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.s7_1_3_Payment_RechargeWallet_Label_PaymentMethods),
                style = AppTypography.overline11SemiBold
            )

            Spacer(modifier = Modifier.height(6.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A resource id of 0 is not a valid drawable, so it falls back to the Visa logo
                // instead of failing in painterResource.
                Image(
                    painter = painterResource(iconRes.takeIf { it != 0 } ?: R.drawable.ic_uds_cc_logo_visa),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.width(6.dp))

                Text(
                    text = paymentMethodLabel,
                    style = AppTypography.caption11Regular
                )
            }

            // The change link is plain text made clickable, and it forwards taps to onChangeClick.
            Text(
                text = stringResource(R.string.s7_1_3_Payment_RechargeWallet_Label_Change),
                style = AppTypography.overline11SemiBold.copy(color = ColorPalette.lightYellow),
                modifier = Modifier.clickable { onChangeClick() }
            )
        }
        // The secondary label formats the amount into the pay suffix string, and enabled alone
        // decides whether onPayClick can fire.
        CustomButton.GradientButton(
            text = stringResource(R.string.s7_1_3_Payment_RechargeWallet_Button_Pay),
            secondaryText = stringResource(R.string.s7_1_3_Payment_RechargeWallet_Button_Pay_Suffix, amount),
            size = ButtonSize.LARGE,
            enabled = enabled,
            onClick = onPayClick
        )
    }
}

@Composable
fun RechargeWalletCard(
    uiState: RechargeViewModel.RechargeUiStatus,
    rechargeWalletListener: RechargeActivityCallbacks,
) {
    val context = LocalContext.current
    // Set when an activity result returns RESULT_OK and handed to isFetching on the next resume.
    var shouldReload by remember { mutableStateOf(false) }
    val addCardCheckoutFormLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (Activity.RESULT_OK == result.resultCode) {
            shouldReload = true
        }
    }
    // Keyed on the loading boolean only, so content changes within the same state do not start a
    // fade.
    AnimatedContent(
        targetState = uiState.paymentPreferencesUiState.loading,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        }, label = "RechargeWalletCard animation"
    ) { isLoading ->
        if (isLoading) {
            // A failure title appears only when the preferences failed while still marked loading;
            // otherwise the skeleton has no text.
            val title = if (uiState.paymentPreferencesUiState.failed) {
                stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title)
            } else {
                null
            }

            // The skeleton's click handler does nothing, so the failure state offers no retry from
            // here.
            SkeletonComponents.cardWithFooterSkeleton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = title,
                onClick = { }
            )
        } else {
            CardComponents.EmptyCard(
                color = ColorPalette.white,
                radius = 20.dp,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The content object is built from the current uiState and listener on each
                // recomposition, then rendered inside the card.
                RechargeWalletContent(uiState, rechargeWalletListener).RenderWalletContent()
            }
        }
    }

    // Reload payment preferences when the user comes back.
    LifecycleResumeEffect(Unit) {
        // The flag is passed to isFetching and cleared inside the runIf block, so a resume with no
        // new result passes false.
        runIf(uiState.paymentPreferencesUiState.isFetching(shouldReload)) {
            shouldReload = false
        }
        // Nothing to undo on pause, but LifecycleResumeEffect requires this call to end the block.
        onPauseOrDispose { }
    }
}

/**
 * Takes no parameters: two fixed, centered labels separated by 6dp spacers.
 */
@Composable
fun BalanceInfoSection() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(6.dp))
        Text(
            text = stringResource(R.string.s7_1_3_Payment_RechargeWallet_Label_AED),
            style = AppTypography.body12Regular
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = stringResource(R.string.s7_1_3_Payment_RechargeWallet_Label_NoVatApplies),
            style = AppTypography.body12Regular
        )
    }
}
