/*
 * Renders the wallet's auto credit card: a header with a help icon and an on/off switch, then
 * either a summary of the current top-up amount and trigger balance or an editor for both.
 * AutoCreditScreen collects the view model's auto credit state and keeps a local three-way mode.
 * That mode decides which body is shown and whether the switch reads as on. Changes to auto credit
 * leave this file as SimScreenEvent values passed to viewModel.proceed, each carrying the SIM
 * details from NumberStore. AutoCreditEditor keeps its own picks and hands them out as doubles
 * only on confirm, while AutoCreditSection and AutoCreditFields lay out what they are given.
 */
package app.payment.mode

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.IncrementDecrementOptionsViewUiState as QuantityState
import com.dalnevan.uae.uds.QuantityStepper
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.AppTypography.body12Regular
import com.dalnevan.uae.uds.AppTypography.caption11Regular
import com.dalnevan.uae.uds.AppTypography.heading16SemiBold
import com.dalnevan.uae.util.UsageFormatter as AmountFormatter
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.NumberStore
import app.sim.events.SimScreenEvent
import alerts.ErrorDialogs
import app.ui.styles.ListLayout as Orientation
import app.ui.styles.ButtonSize
import payment4.AutoCreditUiState
import payment4.PaymentScreenViewModel

/**
 * The switch's checked flag and the body below it both come from the same local mode, so every
 * mode change redraws both. Help and add credit clicks go straight to the caller's callbacks.
 */
@Composable
fun AutoCreditScreen(
    viewModel: PaymentScreenViewModel,
    onHelpClicked: () -> Unit,
    onAddCredit: () -> Unit
) {
    // This is a delegated read, so each access, including those inside the click lambdas below,
    // gets the state current at that moment rather than the value seen at composition.
    val autoCreditDetailsUiState by viewModel.autoCreditState.collectAsState()

    // Seeded once from the first collected state. Later changes to enabled do not reset it; only
    // the switch and its dialog, the edit button and the editor callbacks change the mode.
    val autoCreditMode = remember {
        // Only an enabled value of exactly true starts in VIEWING; false, or null where the type
        // allows it, starts in OFF.
        mutableStateOf(
            if (autoCreditDetailsUiState.enabled == true) CardEditMode.VIEWING else CardEditMode.OFF
        )
    }

    Column {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.s7_1_1_Payments_WalletCard_AutoCredit_Label),
                style = heading16SemiBold()
            )
            Spacer(Modifier.width(4.dp))
            Icon(
                painter = painterResource(R.drawable.ic_notif_info),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .clickable {
                        onHelpClicked()
                    },
                tint = ColorPalette.white
            )

            // Takes the leftover width so the switch sits at the far end of the row.
            Spacer(Modifier.weight(1f))

            // The context is read here during composition because the dialog is opened from a
            // click callback, where composition locals cannot be read.
            val context = LocalContext.current
            // Only the dialog's primary button sends UpdateAutoCredit, with both amounts 0.0 and
            // the flag false. The switch already reads off before that because it follows the
            // mode, not the enabled flag.
            RadioButton2.ToggleSwitch(
                onCheckedChange = { checked ->
                    if (checked) {
                        // Turning on only opens the editor; nothing is sent until Confirm, and
                        // Cancel falls back to OFF or VIEWING by the enabled flag.
                        autoCreditMode.value = CardEditMode.EDITING
                    } else {
                        // The mode drops to OFF straight away, before the user answers the dialog.
                        // Declining puts it back as cancelling the editor does.
                        autoCreditMode.value = CardEditMode.OFF

                        // Confirming turns auto credit off; declining reloads the current details.
                        ErrorDialogs.showOptionsPopup(
                            context,
                            R.string.s7_1_1_Payments_DisableAutoCreditPopup_Label_Title,
                            R.string.s7_1_1_Payments_DisableAutoCreditPopup_Label_Text,
                            R.string.btn_yes,
                            onPrimaryClick = {
                                viewModel.proceed(
                                    SimScreenEvent.UpdateAutoCredit(
                                        NumberStore.getSimDetails(),
                                        0.0,
                                        0.0,
                                        false
                                    )
                                )
                            },
                            R.string.btn_no,
                            onSecondaryClick = {
                                if (autoCreditDetailsUiState.enabled == true) {
                                    // Declining while auto credit is enabled restores the summary;
                                    // otherwise the mode stays OFF. Either way a fetch is sent so
                                    // the details are reloaded through the view model.
                                    autoCreditMode.value = CardEditMode.VIEWING
                                }
                                viewModel.proceed(
                                    SimScreenEvent.FetchAutoCreditDetails(
                                        NumberStore.getSimDetails()
                                    )
                                )
                            },
                            orientation = Orientation.Horizontal
                        )
                    }
                },
                checked = autoCreditMode.value != CardEditMode.OFF
            )
        }

        Spacer(Modifier.height(8.dp))

        // Each branch leaves composition when the mode changes, so the editor's remembered picks
        // start fresh every time EDITING is entered.
        when (autoCreditMode.value) {
            // OFF and VIEWING share AutoCreditSection and differ only by isActive.
            CardEditMode.OFF -> AutoCreditSection(
                autoCreditDetailsUiState,
                false,
                onEditAutoCredit = {
                    autoCreditMode.value = CardEditMode.EDITING
                },
                onAddCredit = onAddCredit
            )

            CardEditMode.VIEWING -> AutoCreditSection(
                autoCreditDetailsUiState,
                true,
                onEditAutoCredit = {
                    autoCreditMode.value = CardEditMode.EDITING
                },
                onAddCredit = onAddCredit
            )

            // Cancel reads enabled at click time: true goes back to VIEWING, anything else to OFF,
            // which also turns the switch off. Confirm sends the two picked amounts with the flag
            // true and moves to VIEWING at once, without waiting for the update to come back in
            // the collected state.
            CardEditMode.EDITING -> AutoCreditEditor(
                autoCreditDetailsUiState,
                onCancel = {
                    if (autoCreditDetailsUiState.enabled == true) {
                        autoCreditMode.value = CardEditMode.VIEWING
                    } else {
                        autoCreditMode.value = CardEditMode.OFF
                    }
                },
                onConfirm = { autoTopUpValue, walletBalanceValue ->
                    viewModel.proceed(
                        SimScreenEvent.UpdateAutoCredit(
                            NumberStore.getSimDetails(), autoTopUpValue, walletBalanceValue, true
                        )
                    )

                    autoCreditMode.value = CardEditMode.VIEWING
                }
            )
        }
    }
}

/**
 * Shows either the current amounts (isActive true) or a short disabled description, then a button
 * row. It has no root layout of its own, so both parts are emitted one after the other into the
 * caller's Column.
 */
@Composable
fun AutoCreditSection(
    autoCreditUiState: AutoCreditUiState,
    isActive: Boolean,
    onEditAutoCredit: () -> Unit,
    onAddCredit: () -> Unit
) {
    if (isActive) {
        Column {
            Row(
                modifier = Modifier
                    .background(ColorPalette.palePink, RoundedCornerShape(9.dp))
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    stringResource(R.string.s7_1_13_Payments_Methods_Wallet_AutoCredit_Label_Title),
                    style = caption11Regular()
                )

                Spacer(Modifier.width(10.dp))

                // The top-up amount is formatted with the currency label. Weight plus
                // TextAlign.End right-aligns it in whatever width the title leaves.
                Text(
                    AmountFormatter.formatCurrency(
                        autoCreditUiState.autoRechargeAmount,
                        stringResource(R.string.label_currency_uae)
                    ),
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.End,
                    style = caption11Regular()
                )
            }

            Spacer(Modifier.height(8.dp))

            Row(
                modifier = Modifier
                    .background(ColorPalette.palePink, RoundedCornerShape(9.dp))
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    stringResource(R.string.s7_1_13_Payments_Methods_Wallet_AutoCredit_BalanceDrops_Label_Title),
                    style = caption11Regular()
                )

                Spacer(Modifier.width(10.dp))

                // Same layout for the trigger balance, read from autoRechargeThreshold.
                Text(
                    AmountFormatter.formatCurrency(
                        autoCreditUiState.autoRechargeThreshold,
                        stringResource(R.string.label_currency_uae)
                    ),
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.End,
                    style = caption11Regular()
                )
            }
        }
    } else {
        val configuration = LocalConfiguration.current
        // screenWidthDp is the whole screen's width, not this card's. The description is therefore
        // half the device width, e.g. 180.dp on a 360dp-wide screen, whatever padding the parent
        // adds.
        val screenWidth = configuration.screenWidthDp.dp

        Text(
            stringResource(R.string.s7_1_1_Payments_WalletCard_AutoCredit_Disabeld_Desc_Label),
            modifier = Modifier.width(screenWidth * 0.5f),
            style = caption11Regular()
        )
    }
    // Built in both states; the leading weighted spacer pushes the buttons to the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(Modifier.weight(1f))

        // Edit appears only in the active summary. It logs an analytics event before calling back,
        // and in AutoCreditScreen that callback switches to the editor.
        if (isActive) {
            ActionButton.OutlinedButton(
                stringResource(R.string.s7_1_1_Payments_Methods_Wallet_Edit_AutoCredit_Button),
                size = ButtonSize.SMALL,
                onClick = {
                    AnalyticsTracker.logEvent2("Edit auto credit")
                    onEditAutoCredit()
                }
            )
        }

        // The gap is kept even when there is no edit button. The weighted spacer absorbs it, so
        // Add credit stays at the right edge either way.
        Spacer(Modifier.width(16.dp))

        ActionButton.FilledButton(
            stringResource(R.string.s7_1_1_Payments_WalletCard_Button_AddCredit),
            size = ButtonSize.SMALL,
            onClick = onAddCredit
        )
    }
}

/**
 * Lays out the top-up stepper first, then the trigger-balance stepper, each with its labels. It
 * keeps no state itself; each stepper gets its QuantityState and change callback unchanged.
 */
@Composable
fun AutoCreditFields(
    autoTopUpUiState: QuantityState,
    autoTopUpOptionOnValueChanged: (Int) -> Unit,
    walletBalanceUiState: QuantityState,
    walletBalanceOnValueChanged: (Int) -> Unit
) {
    // The first padding lies outside the ice background and leaves 16.dp above the card; the
    // second lies inside it. Swapping their order would move the spacing into or out of the
    // coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
            .background(ColorPalette.ice, RoundedCornerShape(9.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.s7_1_13_Payments_Methods_Wallet_AutoCredit_Label_Title),
            style = heading16SemiBold()
        )

        Spacer(Modifier.height(16.dp))

        QuantityStepper(autoTopUpUiState, autoTopUpOptionOnValueChanged)

        Spacer(Modifier.height(4.dp))

        Text(
            stringResource(R.string.s7_1_13_Payments_Methods_Wallet_AutoCredit_BalanceDrops_Label_AED),
            style = body12Regular()
        )

        Spacer(Modifier.height(4.dp))

        Text(
            stringResource(R.string.s7_1_13_Payments_Methods_Wallet_AutoCredit_Label_NoVATapplies),
            style = caption11Regular()
        )

        Spacer(Modifier.height(32.dp))

        Text(
            stringResource(R.string.s7_1_13_Payments_Methods_Wallet_AutoCredit_BalanceDrops_Label_Title),
            style = heading16SemiBold()
        )

        Spacer(Modifier.height(16.dp))

        QuantityStepper(walletBalanceUiState, walletBalanceOnValueChanged)

        Spacer(Modifier.height(4.dp))

        Text(
            stringResource(R.string.label_currency_uae),
            style = body12Regular()
        )
    }
}

/**
 * Holds the picks for one editing session: an index state per stepper, handed to the stepper, and
 * a text state per amount that the change callbacks overwrite. Confirm reads only the text states,
 * so it sends the last value reported through a callback, or the starting amount if none was.
 */
@Composable
fun AutoCreditEditor(
    autoCreditUiState: AutoCreditUiState,
    onCancel: () -> Unit,
    onConfirm: (Double, Double) -> Unit
) {
    // indexOf compares doubles exactly and gives -1 when the current amount is not in
    // autoRechargeValues; that -1 reaches the stepper as is. remember has no key, so new state
    // arriving while editing does not move the pick.
    val autoTopUpState = remember {
        mutableIntStateOf(
            autoCreditUiState.autoRechargeValues.indexOf(
                autoCreditUiState.autoRechargeAmount
            )
        )
    }

    // The threshold is looked up in the same autoRechargeValues list as the top-up, so both
    // steppers offer identical options.
    val walletBalanceState = remember {
        mutableIntStateOf(
            autoCreditUiState.autoRechargeValues.indexOf(autoCreditUiState.autoRechargeThreshold)
        )
    }

    Column {
        // toInt drops any fraction, so an amount of 12.5 starts as the text 12 and is confirmed as
        // 12.0 if left untouched.
        val autoTopUpValueTextState = remember { mutableStateOf(
            TextFieldValue(autoCreditUiState.autoRechargeAmount.toInt().toString())
        ) }

        val walletBalanceValueTextState =
            remember { mutableStateOf(
                TextFieldValue(autoCreditUiState.autoRechargeThreshold.toInt().toString())
            ) }

        // The option list is cut to Ints the same way. Only the index state is remembered; this
        // wrapper is rebuilt around it on every recomposition.
        val autoTopUpUiState = QuantityState(
            autoCreditUiState.autoRechargeValues.map { it.toInt() },
            autoTopUpState
        )
        val autoTopUpOnValueChanged: (Int) -> Unit = { value ->
            autoTopUpValueTextState.value =
                autoTopUpValueTextState.value.copy(
                    text = value.toString()
                )
        }

        val walletBalanceUiState = QuantityState(
            autoCreditUiState.autoRechargeValues.map { it.toInt() },
            walletBalanceState
        )
        val walletBalanceOnValueChanged: (Int) -> Unit = { value ->
            walletBalanceValueTextState.value =
                walletBalanceValueTextState.value.copy(
                    text = value.toString()
                )
        }

        AutoCreditFields(
            autoTopUpUiState,
            autoTopUpOnValueChanged,
            walletBalanceUiState,
            walletBalanceOnValueChanged
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(Modifier.weight(1f))

            // Cancel passes no values; the picks are dropped once the caller leaves EDITING.
            ActionButton.OutlinedButton(
                stringResource(R.string.s7_1_1_Payments_CardLimit_Button_Cancel),
                size = ButtonSize.SMALL,
                onClick = onCancel
            )

            Spacer(Modifier.width(16.dp))

            // Sends the texts as doubles, e.g. "50" becomes 50.0, top-up first and threshold
            // second, matching the parameter order that AutoCreditScreen's onConfirm expects.
            ActionButton.FilledButton(
                stringResource(R.string.s7_1_1_Payments_CardLimit_Button_Confirm),
                size = ButtonSize.SMALL,
                onClick = {
                    onConfirm(
                        autoTopUpValueTextState.value.text.toDouble(),
                        walletBalanceValueTextState.value.text.toDouble()
                    )
                }
            )
        }
    }
}
