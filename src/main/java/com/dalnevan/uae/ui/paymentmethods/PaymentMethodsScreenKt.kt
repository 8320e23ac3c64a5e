/*
 * Renders the payment-methods screen and turns each user choice into a PaymentAction passed to
 * PaymentMethodsViewModel.proceed. Two flows drive it: uiState supplies the list of methods and a
 * fetching flag, and formState supplies loading, error, order and card data for the add-card and
 * 3-D Secure steps. Adding a card starts with TokenizeCard. When formState then sets
 * isItTimeToSetupCardinal, the screen fetches a Cardinal session and sends AddCreditCard. When an
 * order arrives with show3DSecure, the screen either continues a Cardinal challenge or shows a 3-D
 * Secure web view, and both paths end in another action.
 */
package com.dalnevan.uae.ui.paymentmethods

import app.payment.action.PaymentAction
import alerts.ErrorDialogs
import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.payment2.CardinalAuthenticator
import app.cardinal.session.CardinalSession as Cardinal
import com.dalnevan.uae.R
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.ThreeDSecureVerificationResult
import com.dalnevan.uae.designsystem.normalTextStyle14
import com.dalnevan.uae.uds.CollapsingHeader
import com.dalnevan.uae.designsystem.white as ScreenBackgroundColor
import com.dalnevan.uae.designsystem.semiBoldTextStyle24
import com.dalnevan.uae.uds.cardinput.CardType
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.home.HomeUiState as NumbersUiState
import app.extensions.findActivity
import googlepay.GooglePayStatus
import googlepay.PlanActionHandler
import app.uistate.SimNumberStore
import app.payment.PaymentMethodType
import payment5.CardActionListener
import paymentitems.CardPaymentMethodItem
import paymentitems.GooglePayPaymentMethodItem
import paymentitems.VoucherPaymentMethodItem
import paymentitems.WalletPaymentMethodItem
import payment4.ExpiryStatus
import payment4.PaymentPreferencesUiState
import app.nav.AppNavigator
import app.ui.systembar.SystemBarsColor
import threedsecure.ThreeDSecureWebView
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import app.loading.DialogDefaults
import app.loading.FullScreenLoading
import app.ui.placeholder.SkeletonComponents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Owns the screen-level loading and error dialogs and both side effects. It draws one
 * PaymentMethodsContent row for each entry in uiState.paymentMethods.
 */
@Composable
fun PaymentMethodsScreen(
    viewModel: PaymentMethodsViewModel = hiltViewModel(),
    googlePayManager: PlanActionHandler,
    onBackPressed: () -> Unit
) {
    // Both flows are collected with the lifecycle, so collection pauses while the screen is not at
    // least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val screenState by viewModel.formState.collectAsStateWithLifecycle()

    // dialogState is the full-screen loading overlay and dialogState2 is the error popup; each is
    // remembered across recompositions.
    val dialogState = rememberDialogState()
    val dialogState2 = rememberDialogState()
    val context = LocalContext.current
    val activity = LocalContext.current as Activity

    // Visibility is recomputed on every recomposition from the view model's flags, so these
    // dialogs follow formState rather than being toggled by callers.
    if (screenState.isLoading) dialogState.show() else dialogState.hide()

    // The error popup stays up as long as virginError is non-null; dismissing it runs
    // onErrorDismissed, which closes it and sends DismissError.
    if (screenState.virginError != null) dialogState2.show() else dialogState2.hide()

    if (dialogState.isVisible()) {
        DialogDefaults.FullScreenLoading(dialogState = dialogState)
    }

    if (dialogState2.isVisible()) {
        ErrorDialogs.showErrorPopupOnDismiss(
            context = context,
            errorState = screenState.virginError,
            dialogState = dialogState2,
            onDismissed = { onErrorDismissed(dialogState2, viewModel) }
        )
    }

    val orderDetails = screenState.orderDetails
    // The 3-D Secure step needs both an order and show3DSecure. CyberSource orders that are not
    // version one go through the Cardinal challenge; every other order, including version-one
    // CyberSource orders, goes to the web view.
    if (orderDetails != null && screenState.show3DSecure) {
        if (orderDetails.isCyberSourceOrder() && !orderDetails.isThreeDSVersionOne()) {
            // Keyed on orderDetails, so the challenge starts once per distinct order and
            // recompositions with the same order do not restart it. If creditCardDetails is null
            // the effect does nothing.
            LaunchedEffect(orderDetails) {
                screenState.creditCardDetails?.let { creditCardDetails ->
                    Cardinal.getInstance().continueChallenge(
                        orderDetails.authenticationTransactionId,
                        orderDetails.paymentAuthorizationRequest,
                        context.findActivity()
                    ) { _, validateResponse, _ ->
                        if (validateResponse.isValidated) {
                            // Month and four-digit year, for example March 2027 gives "03/2027".
                            // This differs from formatExpiryDate's "03/27", which is used only for
                            // the text field.
                            val expiryDate = SimpleDateFormat("MM/yyyy", Locale.US).format(creditCardDetails.expiryDate)
                            // Confirmation reuses the order's authentication transaction id and
                            // order id together with the card token and device fingerprint from
                            // formState; the third argument is passed as null.
                            viewModel.proceed(
                                PaymentAction.ConfirmCyberSourcePayment(
                                    orderDetails.authenticationTransactionId,
                                    orderDetails.orderID,
                                    null,
                                    creditCardDetails.cardJwtToken,
                                    expiryDate,
                                    screenState.deviceFingerprintId
                                )
                            )
                        } else {
                            // A challenge that does not validate sends DismissError, the same
                            // action used when the web view is cancelled.
                            viewModel.proceed(PaymentAction.DismissError)
                        }
                    }
                }
            }
        } else {
            val url = orderDetails.threeDSecureUrl
            // With a null or empty URL nothing is drawn for this step.
            if (!url.isNullOrEmpty()) {
                // The web view's result callback forwards the verification result, order and
                // success flag through onThreeDSecureResult; its cancel callback sends
                // DismissError.
                ThreeDSecureWebView(url, orderDetails.paymentAuthorizationRequest, orderDetails, { b, details, flag -> onThreeDSecureResult(viewModel, b, details, flag) }, { onThreeDSecureCancelled(viewModel) })
            }
        }
    }

    // Collects the device data needed to authorize the saved card with Cardinal
    LaunchedEffect(screenState.isItTimeToSetupCardinal) {
        // The effect relaunches whenever the flag changes and returns at once when it is false, so
        // only a change to true fetches a session.
        if (!screenState.isItTimeToSetupCardinal) return@LaunchedEffect
        // Any of session, sessionId and referenceId may come back null. A null session falls back
        // to the Cardinal singleton and null strings become "". Nothing is sent if
        // creditCardDetails is null by then.
        CardinalAuthenticator().fetchCyberSourceJwt(context.findActivity(), null) { session, sessionId, referenceId ->
            screenState.creditCardDetails?.let { details ->
                val locale = Locale.US
                // Month without padding and a four-digit year: March 2027 gives "3" and "2027".
                val month = SimpleDateFormat("M", locale).format(details.expiryDate)
                val year = SimpleDateFormat("yyyy", locale).format(details.expiryDate)
                viewModel.proceed(
                    PaymentAction.AddCreditCard(
                        details.cardJwtToken ?: "",
                        month,
                        year,
                        details.holderName ?: "",
                        details.cvv ?: "",
                        session ?: Cardinal.getInstance(),
                        sessionId ?: "",
                        referenceId ?: ""
                    )
                )
            }
        }
    }

    // The top spacer takes the system-bar height, so the header sits below the status bar, which
    // is drawn transparent over the white background.
    Column(modifier = Modifier.fillMaxSize().background(ScreenBackgroundColor)) {
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
        SystemBarsColor(ScreenBackgroundColor, Color.Transparent, true)
        CollapsingHeader.TopBar(
            title = stringResource(R.string.s7_1_Payments_Methods_NavBar_Title),
            onNavigationClick = { invokeBackPressed(onBackPressed) },
            trailingContent = {
                IconButton(onClick = { AppNavigator.openHelpCenterArticle(context, "payment-methods") }) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            }
        )
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(text = stringResource(R.string.s7_1_Payments_Methods_Title), modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = semiBoldTextStyle24())
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = stringResource(R.string.s7_1_Payments_Methods_Body), modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = normalTextStyle14())
            Spacer(modifier = Modifier.height(16.dp))

            // AnimatedContent swaps between skeleton rows and the method list on isFetching,
            // cross-fading through fadeTransition.
            val targetState = uiState.isFetching
            val transitionSpec: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = { fadeTransition(this) }
            val label = "PaymentMethodsList animation"

            AnimatedContent(
                targetState = targetState,
                modifier = Modifier,
                transitionSpec = transitionSpec,
                label = label
            ) { isFetching ->
                if (isFetching) {
                    // Three placeholder rows are shown while methods are being fetched.
                    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        SkeletonComponents.skeletonOneLineSmallRightBox()
                        Spacer(modifier = Modifier.height(8.dp))
                        SkeletonComponents.skeletonOneLineSmallRightBox()
                        Spacer(modifier = Modifier.height(8.dp))
                        SkeletonComponents.skeletonOneLineSmallRightBox()
                    }
                } else {
                    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // isDefault is passed as the row's isEnabled, which every row uses as its
                        // selected flag.
                        uiState.paymentMethods.forEach { type ->
                            val type2 = type.type
                            PaymentMethodsContent(uiState, viewModel, type2, type.isDefault, googlePayManager)
                        }
                        // Extra 60dp at the bottom so the last row can scroll clear of the screen
                        // edge.
                        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(60.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws the row for one payment method type; the four if-blocks are independent and a type
 * matching none of them draws nothing. Each call owns its own remove-card dialog state.
 */
@Composable
fun PaymentMethodsContent(
    uiState: PaymentPreferencesUiState,
    viewModel: PaymentMethodsViewModel, paymentMethodType: PaymentMethodType, isEnabled: Boolean, googlePayManager: PlanActionHandler) {
    // Read only for Google Pay, which needs the selected SIM's account number.
    val numbersUiState by SimNumberStore.uiStateFlow.collectAsStateWithLifecycle()
    val dialogState = rememberDialogState()

    // Confirming the removal popup runs onDeleteCardConfirmed, which sends RemoveCreditCard and
    // then hides the popup.
    if (dialogState.isVisible()) {
        ErrorDialogs.showRemoveCardPopup(
            dialogState = dialogState,
            onPrimaryClick = { onDeleteCardConfirmed(viewModel, dialogState) }
        )
    }

    if (paymentMethodType == PaymentMethodType.WALLET) {
        WalletPaymentMethodItem(balance = uiState.balanceDetailsUiState.remainingBalance, isOptionSelected = isEnabled, onSelected = { onWalletSelected(viewModel) })
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
    }

    if (paymentMethodType == PaymentMethodType.CARD) {
        // The four field states are seeded once from the saved card through remember, so later
        // changes to uiState.creditCardDetails do not refresh them while this row stays composed.
        // The cursor starts at position zero.
        val mutableState = remember {
            mutableStateOf(androidx.compose.ui.text.input.TextFieldValue(text = uiState.creditCardDetails?.cardNumber.orEmpty(), selection = androidx.compose.ui.text.TextRange.Zero, composition = null))
        }
        val mutableState2 = remember {
            // The saved expiry is shown as "MM/yy" via formatExpiryDate.
            mutableStateOf(androidx.compose.ui.text.input.TextFieldValue(text = uiState.creditCardDetails?.expiryDate?.let(::formatExpiryDate).orEmpty(), selection = androidx.compose.ui.text.TextRange.Zero, composition = null))
        }
        val mutableState3 = remember {
            mutableStateOf(androidx.compose.ui.text.input.TextFieldValue(text = uiState.creditCardDetails?.holderName.orEmpty(), selection = androidx.compose.ui.text.TextRange.Zero, composition = null))
        }
        val mutableState4 = remember {
            // CVV always starts empty, even for a saved card.
            mutableStateOf(androidx.compose.ui.text.input.TextFieldValue(text = "", selection = androidx.compose.ui.text.TextRange.Zero, composition = null))
        }

        // Sends the raw text of all four fields to TokenizeCard; this is the first step of the
        // add-card flow that later reaches AddCreditCard.
        val onAddCard = { viewModel.proceed(PaymentAction.TokenizeCard(
            cardNumber = mutableState.value.text,
            expiryDate = mutableState2.value.text,
            holderName = mutableState3.value.text,
            cvv = mutableState4.value.text
        )) }
        // Delete only opens the confirmation popup; removal happens when it is confirmed.
        val onDeleteCard = { dialogState.show() }
        val onResetCard = { viewModel.proceed(PaymentAction.ClearState) }
        val onSaveChanges = { /* no-op */ }
        val onSetPrimary = { viewModel.proceed(PaymentAction.SetPrimaryPaymentMethod(PaymentMethodType.CARD)) }

        // Adapts the card item's buttons to the lambdas above; the info click does nothing here.
        val listener = object : CardActionListener {
            override fun onClearClick() = onResetCard()
            override fun onSaveClick() = onSaveChanges()
            override fun onAddClick() = onAddCard()
            override fun onDeleteClick() = onDeleteCard()
            override fun onInfoClick() = Unit
            override fun onSetPrimaryClick() = onSetPrimary()
        }

        val creditCard = uiState.creditCardDetails
        // With no saved card the item is shown as a new-card form; otherwise it shows the saved
        // card with its expiry warnings.
        if (creditCard == null) {
            CardPaymentMethodItem(
                cardNumber = mutableState,
                cardExpiryDate = mutableState2,
                cvv = mutableState4,
                cardName = mutableState3,
                cardActionListener = listener,
                isNewCard = true
            )
        } else {
            val expiryState = uiState.creditCardExpiryState
            // daysToExpiry is set only when the state is AboutExpiry and is null for every other
            // state.
            val c = expiryState as? ExpiryStatus.AboutExpiry
            CardPaymentMethodItem(
                cardNumber = mutableState,
                cardExpiryDate = mutableState2,
                cvv = mutableState4,
                cardName = mutableState3,
                cardType = CardType.Visa,
                daysToExpiry = c?.daysToExpiry,
                autoRenewalInfoText = "Your card will be saved for future payments and your next plans will automatically renew.",
                cardActionListener = listener,
                isCardExpired = expiryState is ExpiryStatus.Expired,
                isCardAboutToExpire = expiryState is ExpiryStatus.AboutExpiry,
                isOptionSelected = isEnabled,
                isNewCard = false
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
    }

    if (paymentMethodType == PaymentMethodType.VOUCHER) {
        VoucherPaymentMethodItem(isOptionSelected = isEnabled, onSelected = { onVoucherSelected(viewModel) })
        Spacer(modifier = Modifier.height(8.dp))
    }

    if (paymentMethodType == PaymentMethodType.GOOGLE_PAY) {
        // A separate dialog state for Google Pay removal; confirming the popup runs
        // launchGooglePay with the current SIM state.
        val state = rememberDialogState()
        if (state.isVisible()) {
            ErrorDialogs.showGooglePayRemovePopup(state) { launchGooglePay(numbersUiState, googlePayManager, viewModel) }
        }

        val onGooglePayClick: () -> Unit = { onGooglePaySelected(viewModel) }
        // onRemove opens that removal popup through dismissDeleteDialog.
        val onDismiss: () -> Unit = { dismissDeleteDialog(state) }
        GooglePayPaymentMethodItem(isOptionSelected = isEnabled, onSelected = onGooglePayClick, onRemove = onDismiss)
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Closes the error popup before telling the view model to clear the error.
 */
private fun onErrorDismissed(dialogState: DialogState, viewModel: PaymentMethodsViewModel) {
    dialogState.dismiss()
    viewModel.proceed(PaymentAction.DismissError)
}

/**
 * Sends the removal action first, then hides the confirmation popup.
 */
private fun onDeleteCardConfirmed(viewModel: PaymentMethodsViewModel, dialogState: DialogState) {
    viewModel.proceed(PaymentAction.RemoveCreditCard)
    dialogState.hide()
}

/**
 * Forwards the web view's three values unchanged inside Process3DSecureResult.
 */
private fun onThreeDSecureResult(viewModel: PaymentMethodsViewModel, threeDSecureVerificationResult: ThreeDSecureVerificationResult, order: OrderDetails?, threeDSecureVerificationSuccess: Boolean) =
    viewModel.proceed(PaymentAction.Process3DSecureResult(threeDSecureVerificationResult, order, threeDSecureVerificationSuccess))

private fun onThreeDSecureCancelled(viewModel: PaymentMethodsViewModel) =
    viewModel.proceed(PaymentAction.DismissError)

/**
 * Wallet, voucher and Google Pay selection each send SetPrimaryPaymentMethod with their own type.
 */
private fun onWalletSelected(viewModel: PaymentMethodsViewModel) =
    viewModel.proceed(PaymentAction.SetPrimaryPaymentMethod(PaymentMethodType.WALLET))

private fun onVoucherSelected(viewModel: PaymentMethodsViewModel) =
    viewModel.proceed(PaymentAction.SetPrimaryPaymentMethod(PaymentMethodType.VOUCHER))

private fun onGooglePaySelected(viewModel: PaymentMethodsViewModel) =
    viewModel.proceed(PaymentAction.SetPrimaryPaymentMethod(PaymentMethodType.GOOGLE_PAY))

/**
 * Shows the given dialog; used as the Google Pay row's remove handler.
 */
private fun dismissDeleteDialog(dialogState: DialogState) =
    dialogState.show()

fun formatExpiryDate(date: Date): String {
    // Two-digit month and year in Locale.US, so the digits stay ASCII on any device locale. For
    // example, March 2027 gives "03/27".
    return SimpleDateFormat("MM/yy", Locale.US).format(date)
}

/**
 * The same plain fade in and fade out is used in both directions, whichever state is the target.
 */
private fun fadeTransition(ctx: AnimatedContentTransitionScope<Boolean>): ContentTransform {
    return androidx.compose.animation.fadeIn() togetherWith androidx.compose.animation.fadeOut()
}

/**
 * The lookup runs only when a SIM is selected and has an account number; otherwise the confirm
 * does nothing.
 */
private fun launchGooglePay(numbersUiState: NumbersUiState, googlePayManager: PlanActionHandler, viewModel: PaymentMethodsViewModel) {
    numbersUiState.selectedSimDetails?.accountNumber?.let { msisdn ->
        googlePayManager.requestLookup(msisdn) { onGooglePayResult(viewModel, it) }
    }
}

/**
 * Every lookup result sends SetPrimaryPaymentMethod with WALLET; the status value is not read
 * here.
 */
private fun onGooglePayResult(viewModel: PaymentMethodsViewModel, status: GooglePayStatus) =
    viewModel.proceed(PaymentAction.SetPrimaryPaymentMethod(PaymentMethodType.WALLET))

/**
 * Forwards the header's navigation click to the caller's back handler.
 */
private fun invokeBackPressed(onBackPressed: () -> Unit) =
    onBackPressed()
