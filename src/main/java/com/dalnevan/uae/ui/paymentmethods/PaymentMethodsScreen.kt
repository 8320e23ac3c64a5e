/*
 * Renders the payment-methods screen and runs its flows for saving a card, 3-D Secure checks and
 * adding or removing Google Pay. PaymentMethodsScreen collects two view-model flows: uiState holds
 * the method list and its loading flag, and formState holds the operation in progress, with its
 * loading, error, order and saving flags. The screen mirrors those flags into dialog states and
 * side effects. PaymentMethodsContent draws one row for each method type. Nearly every action goes
 * back to the view model as a PaymentIntent through handleIntent, and launchGooglePayCheckout
 * turns Google Pay results into such intents.
 */
package com.dalnevan.uae.ui.paymentmethods

import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.UpdateOperation
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.designsystem.normalTextStyle14
import com.dalnevan.uae.designsystem.semiBoldTextStyle24
import com.dalnevan.uae.designsystem.white
import com.dalnevan.uae.uds.cc.CardType
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import alerts.ErrorPopups
import cardinal.CardinalClient
import app.logout.PaymentTokenizer
import checkout.launch
import app.extensions.findActivity
import googlepay.AuthenticationResult
import googlepay.GooglePayManager
import intents.PaymentIntent
import loading.DialogDefaults
import app.loading.FullScreenLoading
import app.loading.SkeletonLoaders
import app.nav.AppNavigator
import app.uistate.SimNumberStore
import app.payment.PaymentMethodType
import paymentcards.CardFormListener
import paymentcards.cardForm
import paymentcards.show
import paymentcards.voucher
import paymentcards.wallet
import paymentstate.CreditCardExpiryState
import paymentstate.PaymentMethodsUiState
import systembars.SystemBarsColor
import threeds.ThreeDSecureDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Root screen composable. Besides laying out the list, it reacts to formState on every
 * recomposition: it shows the loading and error dialogs, starts card authentication for a pending
 * order, and starts tokenization when a save is requested.
 */
@Composable
fun PaymentMethodsScreen(
    viewModel: PaymentMethodsViewModel = hiltViewModel(),
    googlePayManager: GooglePayManager,
    onBackPressed: () -> Unit
) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state. Because these are delegated locals, each read of paymentState, even
    // inside a later callback, returns the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val paymentState by viewModel.formState.collectAsStateWithLifecycle()

    val loading = rememberDialogState()
    val errorDialogState = rememberDialogState()

    val context = LocalContext.current
    val activity = LocalContext.current as Activity

    // Passed to AppScaffold as its actions slot; it opens help under the "payment-methods" key.
    val helpButton: @Composable () -> Unit = {
        IconButton(onClick = { AppNavigator.openHelp(context, "payment-methods") }) {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        }
    }

    // show and hide run during composition, so the full-screen loader follows paymentState.visible
    // on each recomposition without a separate effect.
    if (paymentState.visible) loading.show()
    else loading.hide()

    // The error dialog stays up while error is non-null. Confirming dismisses it and sends Cancel,
    // but if error is still set at the next recomposition, show runs again.
    if (paymentState.error != null) errorDialogState.show()
    else errorDialogState.hide()

    if (loading.isVisible) {
        DialogDefaults.FullScreenLoading(loading)
    }

    if (errorDialogState.isVisible) {
        ErrorPopups.showGenericErrorPopup(
            context,
            paymentState.error,
            errorDialogState,
            onConfirm = {
                errorDialogState.dismiss()
                viewModel.handleIntent(PaymentIntent.Cancel)
            },
        )
    }

    val order = paymentState.orderDetails
    // Authentication UI appears only while an order exists and the form state reports
    // authenticating.
    if (order != null && paymentState.authenticating) {
        // CyberSource orders that are not 3-D Secure version one authenticate through the Cardinal
        // client. Other orders fall back to the web dialog, which needs threeDSecureUrl.
        if (order.isCyberSourceOrder && !order.isThreeDSVersionOne) {
            // Keyed on order, so authenticate runs once per order object rather than on every
            // recomposition, and a new order restarts it.
            LaunchedEffect(order) {
                // Without card details there is nothing to confirm, so the effect ends and sends
                // no intent.
                val creditCardDetails = paymentState.creditCardDetails ?: return@LaunchedEffect
                // The callback reads only validateResponse. A valid result sends
                // CyberSourceConfirm with the expiry as MM/yyyy, so March 2027 gives "03/2027",
                // plus the referenceId current at callback time. An invalid result sends Cancel.
                CardinalClient.instance().authenticate(
                    order.authenticationTransactionId,
                    order.paymentAuthorizationRequest,
                    context.findActivity(),
                ) { _, validateResponse, _ ->
                    if (validateResponse.isValid) {
                        viewModel.handleIntent(
                            PaymentIntent.CyberSourceConfirm(
                                order.authenticationTransactionId,
                                order.orderID,
                                null,
                                creditCardDetails.cardJwtToken,
                                SimpleDateFormat(
                                    "MM/yyyy",
                                    Locale.US,
                                ).format(creditCardDetails.expiryDate),
                                paymentState.referenceId,
                            ),
                        )
                    } else {
                        viewModel.handleIntent(PaymentIntent.Cancel)
                    }
                }
            }
        } else if (order.threeDSecureUrl.isNullOrEmpty()) {
            // Nothing to show without a 3-D Secure URL.
        } else {
            // Completion forwards the result, the returned order details and the authenticated
            // flag to the view model. Cancelling sends Cancel.
            ThreeDSecureDialog(
                order.threeDSecureUrl,
                order.paymentAuthorizationRequest,
                order,
                onCompleted = { result, orderDetails, authenticated ->
                    viewModel.handleIntent(PaymentIntent.ThreeDSecureResult(result, orderDetails, authenticated))
                },
                onCancelled = { viewModel.handleIntent(PaymentIntent.Cancel) },
            )
        }
    }

    // Keyed on saving, so this runs each time the flag changes. A change to false returns at once,
    // so only a change to true starts tokenization.
    LaunchedEffect(paymentState.saving) {
        if (!paymentState.saving) return@LaunchedEffect
        // Tokenizes with no SIM number. The callback supplies an authentication manager, mobile
        // and challenge, which are forwarded to SaveCard.
        PaymentTokenizer().tokenize(
            context.findActivity(),
            null,
        ) { authenticationManager, mobile, challenge ->
            val creditCardDetails = paymentState.creditCardDetails ?: return@tokenize
            // Pattern "M" does not pad, so March gives "3", and "yyyy" gives "2027". This split
            // form differs from the single MM/yyyy string sent on 3-D Secure confirmation.
            val expiryMonthFormat = SimpleDateFormat("M", Locale.US).format(
                creditCardDetails.expiryDate,
            )
            val expiryYearFormat =
                SimpleDateFormat("yyyy", Locale.US).format(creditCardDetails.expiryDate)
            // Missing token, holder name or CVV become empty strings, a missing authentication
            // manager falls back to the CardinalClient instance, and missing mobile or challenge
            // become empty strings, so SaveCard always receives non-null values.
            val tokenCC = creditCardDetails.cardJwtToken ?: ""
            val cardHolder = creditCardDetails.holderName ?: ""
            val cvv = creditCardDetails.cvv ?: ""
            viewModel.handleIntent(
                PaymentIntent.SaveCard(
                    tokenCC,
                    expiryMonthFormat,
                    expiryYearFormat,
                    cardHolder,
                    cvv,
                    authenticationManager ?: CardinalClient.instance(),
                    mobile ?: "",
                    challenge ?: "",
                ),
            )
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(white()),
    ) {
        // The spacer takes the system-bar inset height, since the line below sets the status bar
        // to white with dark icons.
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
        SystemBarsColor(white(), Color.Transparent, true)
        AppScaffold(
            title = stringResource(R.string.s7_1_Payments_Methods_NavBar_Title),
            showBackButton = true,
            onBackClick = { onBackPressed() },
            actions = helpButton,
        )
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize().padding(24.dp),
        ) {
            Text(
                text = stringResource(R.string.s7_1_Payments_Methods_Title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = semiBoldTextStyle24(),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.s7_1_Payments_Methods_Body),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = normalTextStyle14(),
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Crossfades between skeleton placeholders and the real list each time
            // paymentMethodsLoading flips.
            AnimatedContent(
                targetState = uiState.paymentMethodsLoading,
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                },
                label = "PaymentMethodsList animation",
            ) { paymentMethodLoading ->
                if (paymentMethodLoading) {
                    // Three fixed skeleton rows stand in for the list while it loads.
                    Column {
                        SkeletonLoaders.showLayout()
                        Spacer(modifier = Modifier.height(8.dp))
                        SkeletonLoaders.showLayout()
                        Spacer(modifier = Modifier.height(8.dp))
                        SkeletonLoaders.showLayout()
                    }
                } else {
                    Column {
                        // One PaymentMethodsContent call per entry, in list order. An empty list
                        // renders only the bottom spacer.
                        for (i in 0 until uiState.paymentMethods.size) {
                            PaymentMethodsContent(
                                uiState,
                                viewModel,
                                uiState.paymentMethods[i].type,
                                uiState.paymentMethods[i].isDefault,
                                googlePayManager,
                            )
                        }

                        Spacer(modifier = Modifier.height(60.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws the row for a single method type. Each call keeps its own dialog states, so confirmation
 * dialogs belong to the row that opened them.
 */
@Composable
fun PaymentMethodsContent(
    uiState: PaymentMethodsUiState,
    viewModel: PaymentMethodsViewModel,
    paymentMethodType: PaymentMethodType,
    isDefault: Boolean,
    googlePayManager: GooglePayManager,
) {
    // The selected SIM's account number is needed to add or remove Google Pay.
    val numbersUiState by SimNumberStore.uiStateFlow.collectAsStateWithLifecycle()
    val activity = LocalContext.current as Activity
    val loadingState = rememberDialogState()
    val addGooglePayConfirmationDialogState = rememberDialogState()
    val deleteCreditCardConfirmationDialogState = rememberDialogState()

    // Tokenizer callback for adding Google Pay. If no SIM with an account number is selected, it
    // returns without starting checkout.
    fun onNumberSelected(authenticationManager: CardinalClient?, mobile: String?, challenge: String?) {
        val number = numbersUiState.selectedSimDetails?.accountNumber ?: return
        launchGooglePayCheckout(
            activity = activity,
            googlePayManager = googlePayManager,
            authenticationManager = authenticationManager,
            mobile = mobile,
            challenge = challenge,
            accountNumber = number,
            loadingState = loadingState,
            viewModel = viewModel,
        )
    }

    // Runs the tokenizer with no SIM number and routes its result to onNumberSelected.
    fun showNumberPicker() {
        PaymentTokenizer().tokenize(
            activity = activity,
            simNumber = null,
            onResultCallback = ::onNumberSelected,
        )
    }

    if (deleteCreditCardConfirmationDialogState.isVisible) {
        // Confirming sends DeleteCard first and then hides the dialog.
        ErrorPopups.showRemoveCardPopup(
            dialogState = deleteCreditCardConfirmationDialogState,
            onPrimaryClick = {
                viewModel.handleIntent(PaymentIntent.DeleteCard)
                deleteCreditCardConfirmationDialogState.hide()
            },
        )
    }

    if (loadingState.isVisible) DialogDefaults.FullScreenLoading(loadingState)

    if (addGooglePayConfirmationDialogState.isVisible) {
        // The primary action starts tokenization, which then leads into Google Pay checkout.
        ErrorPopups.showGooglePayAddedPopup(
            dialogState = addGooglePayConfirmationDialogState,
            onPrimaryClick = ::showNumberPicker,
        )
    }

    // Wallet row. Tapping it makes the wallet the selected payment type.
    if (paymentMethodType == PaymentMethodType.WALLET) {
        show(
            balance = uiState.wallet.balance,
            default = isDefault,
            onClick = { viewModel.handleIntent(PaymentIntent.SelectPaymentType(PaymentMethodType.WALLET)) },
        )

        Spacer(modifier = Modifier.height(8.dp))
    }

    if (paymentMethodType == PaymentMethodType.CARD) {
        // These remember calls have no keys, so the fields are seeded from the saved card only on
        // first composition. Later changes to creditCardDetails do not reset text the user has
        // typed.
        val number = remember { mutableStateOf(TextFieldValue(uiState.creditCardDetails?.cardNumber ?: "")) }
        val expiry = remember { mutableStateOf(TextFieldValue(uiState.creditCardDetails?.expiryDate?.let { date -> formatExpiryDate(date) } ?: "")) }
        val holderName = remember { mutableStateOf(TextFieldValue(uiState.creditCardDetails?.holderName ?: "")) }
        // CVV always starts blank, even for a saved card.
        val cvv = remember { mutableStateOf(TextFieldValue("")) }
        // The listener is rebuilt on each recomposition, but onSave reads each field's value when
        // called, so it submits the current text.
        val cardFormListenerActions = object : CardFormListener {
            override fun onValueChange() {
            }

            override fun onSave() {
                viewModel.handleIntent(
                    PaymentIntent.CardFormSubmit(
                        number.value.text,
                        expiry.value.text,
                        holderName.value.text,
                        cvv.value.text,
                    ),
                )
            }

            override fun onSelect() {
                viewModel.handleIntent(PaymentIntent.SelectPaymentType(paymentType = PaymentMethodType.CARD))
            }

            override fun onCancel() {
                viewModel.handleIntent(PaymentIntent.Dismiss)
            }

            override fun onDelete() {
                // Delete opens a confirmation dialog. The actual DeleteCard intent is sent only
                // from that dialog.
                deleteCreditCardConfirmationDialogState.show()
            }

            override fun onEdit() {
            }
        }

        // With no saved card, a blank entry form is shown. Otherwise the saved card is shown with
        // its expiry status.
        if (uiState.creditCardDetails == null) {
            cardForm(
                cardNumber = number,
                expiry = expiry,
                securityCode = cvv,
                cardHolder = holderName,
                listener = cardFormListenerActions,
                isNewCard = true,
            )
        } else {
            // A Valid expiry supplies cardImageId and marks the card active. An Invalid expiry
            // sets invalidExpiry. Any other state sets neither.
            val expiryState = uiState.expiryState
            cardForm(
                cardNumber = number,
                expiry = expiry,
                securityCode = cvv,
                cardHolder = holderName,
                cardType = CardType.Visa,
                cardImageId = (expiryState as? CreditCardExpiryState.Valid)?.value,
                cardText = "Your card will be saved for future payments and your next plans will automatically renew.",
                listener = cardFormListenerActions,
                invalidExpiry = expiryState is CreditCardExpiryState.Invalid,
                activeCard = expiryState is CreditCardExpiryState.Valid,
                default = isDefault,
                isNewCard = false,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
    }

    if (paymentMethodType == PaymentMethodType.VOUCHER) {
        // Voucher row. Tapping it makes the voucher the selected payment type.
        voucher(
            default = isDefault,
            onClick = { viewModel.handleIntent(PaymentIntent.SelectPaymentType(PaymentMethodType.VOUCHER)) },
        )

        Spacer(modifier = Modifier.height(8.dp))
    }

    if (paymentMethodType == PaymentMethodType.GOOGLE_PAY) {
        // Remove-confirmation state for this row only; it is separate from the add confirmation
        // owned by the whole row.
        val deleteConfirmationDialogState = rememberDialogState()
        if (deleteConfirmationDialogState.isVisible) {
            ErrorPopups.showGooglePayRemovePopup(
                dialog = deleteConfirmationDialogState,
                onConfirm = {
                    numbersUiState.selectedSimDetails?.let { simDetail ->
                        val number = simDetail.accountNumber ?: return@let

                        googlePayManager.removeGooglePay(number) {
                            viewModel.handleIntent(PaymentIntent.SelectPaymentType(PaymentMethodType.WALLET))
                        }
                    }
                },
            )
        }

        // Tapping the row starts the add flow only when Google Pay is not already the default. The
        // delete icon always opens the remove confirmation.
        wallet(default = isDefault, onClick = {
            if (!isDefault) {
                addGooglePayConfirmationDialogState.show()
            }
        }, onDeleteClick = {
            deleteConfirmationDialogState.show()
        })

        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Adds Google Pay for the given account with the REPLACE operation and maps each
 * AuthenticationResult from the manager to a UI effect or an intent.
 */
fun launchGooglePayCheckout(
    activity: Activity?,
    googlePayManager: GooglePayManager,
    authenticationManager: CardinalClient?,
    mobile: String?,
    challenge: String?,
    accountNumber: String,
    loadingState: DialogState,
    viewModel: PaymentMethodsViewModel,
) {
    // Cancelled carries a boolean that drives the loader, true showing it and false hiding it.
    // Success selects Google Pay as the payment type. Error and Dismissed both end with Dismiss.
    val onGPLaunch: (result: AuthenticationResult) -> Unit = { callback ->
        when (callback) {
            is AuthenticationResult.Cancelled ->
                if (callback.value) loadingState.show()
                else loadingState.hide()

            is AuthenticationResult.Success ->
                viewModel.handleIntent(PaymentIntent.SelectPaymentType(PaymentMethodType.GOOGLE_PAY))

            is AuthenticationResult.Error -> {
                // The error value is handed to launch with the activity before Dismiss is sent.
                launch(activity, callback.value)
                viewModel.handleIntent(PaymentIntent.Dismiss)
            }

            AuthenticationResult.Dismissed ->
                viewModel.handleIntent(PaymentIntent.Dismiss)
        }
    }
    googlePayManager.addGooglePay(
        authenticationManager,
        mobile,
        challenge,
        accountNumber,
        UpdateOperation.REPLACE.value,
        onGPLaunch,
    )
}

/**
 * Used to pre-fill the expiry text field from a saved card. It uses a two-digit year, unlike the
 * four-digit year used when confirming 3-D Secure.
 */
fun formatExpiryDate(date: Date): String {
    // Uses Locale.US, like the patterns above, so the digits stay ASCII on any device locale;
    // e.g. March 2027 gives "03/27".
    val formatter: DateFormat = SimpleDateFormat("MM/yy", Locale.US)
    return formatter.format(date)
}
