/*
 * Renders a payment-history overview for one payment type and period: a date-range card followed
 * by overview items, with dialogs for transaction details, range picking and full-screen loading.
 * The screen gets a Hilt view model keyed by the period, collects its UI state and the selected
 * SIM from SimStateHolder, and sends every change as an intent through viewModel.proceed. One
 * PaymentDialogActions listener ties the dialog states, the selected-transaction holder and the
 * view model together, and it is shared by the range card and addOverviewItems. On resume it
 * fetches history if the state reports fetching, and it passes view actions to PdfOpenCollector.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.UdsComponents as UdsLabels
import com.dalnevan.uae.uds.TextStyles.body12SemiBold
import com.dalnevan.uae.uds.TextStyles.caption11Regular
import com.dalnevan.uae.uds.AppTypography.heading26SemiBold
import com.dalnevan.uae.uds.ColorPalette.ice
import com.dalnevan.uae.uds.ColorPalette.white
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.payment.screen.HistoryPeriod
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsViewModel
import com.dalnevan.uae.ui.payment.screen.PaymentType
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsUiState
import com.dalnevan.uae.R
import java.time.format.DateTimeFormatter
import java.util.Locale
import payment3.PaymentTransactionDetails
import payment.PaymentHistoryIntent
import app.extensions.ifTrue
import dates.daysBetween
import state.SimStateHolder
import app.ui.placeholder.FullScreenLoading
import app.ui.placeholder.PlaceholderBlurState
import tokens.TextSize

/**
 * Screen entry point; paymentType is pushed to the view model through a keyed effect, while
 * paymentHistoryPeriod both keys the view model and goes into each fetch and period-update intent.
 */
@Composable
fun PaymentHistoryDetailsOverview(
    paymentType: PaymentType,
    paymentHistoryPeriod: HistoryPeriod,
) {
    val context = LocalContext.current
    // Using the period's string as the key gives each period its own view model instance under the
    // same owner, so two periods shown at once keep separate state.
    val viewModel = hiltViewModel<PaymentHistoryDetailsViewModel>(key = paymentHistoryPeriod.toString())
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val numbersUiState by SimStateHolder.numbersStateFlow.collectAsStateWithLifecycle()
    val isVisible = rememberDialogState()
    val isRangeVisible = rememberDialogState()
    // Holds the transaction the details dialog shows; it starts as an empty
    // PaymentTransactionDetails and is handed to PaymentDialogActions, so the dialog shows
    // whatever that listener stores here.
    val getData = remember { mutableStateOf(PaymentTransactionDetails()) }
    val fullScreenLoadingState = rememberDialogState()

    // The loading dialog follows uiState.showFullScreenLoading on every recomposition, so its
    // visibility always matches the latest state rather than being toggled once.
    if (uiState.showFullScreenLoading) {
        fullScreenLoadingState.show()
    } else if (!uiState.showFullScreenLoading) {
        fullScreenLoadingState.dismiss()
    }


    // Built anew on each recomposition from the same remembered states and view model, so callers
    // always get a listener bound to the current dialog holders.
    val listener = PaymentDialogActions(isVisible, getData, viewModel, isRangeVisible)

    // Composed only while visible, and reads getData.value at that moment, so the transaction must
    // be stored before the dialog state is shown.
    if (isVisible.isVisible()) {
        TransactionDetailsDialog(
            transactionDetails = getData.value,
            dialogState = isVisible,
            onTextChanged = listener,
        )
    }

    if (fullScreenLoadingState.isVisible()) {
        PlaceholderBlurState.FullScreenLoading(
            dialogState = fullScreenLoadingState
        )
    }

    // The picked range is sent with the SIM selected at the time of the pick and this screen's
    // period, so the view model can tell which history it applies to.
    if (isRangeVisible.isVisible()) {

        PaymentHistoryDatePickerDialog(dialogState = isRangeVisible) { selection ->
            viewModel.proceed(
                PaymentHistoryIntent.UpdatePaymentPeriod(
                    simDetails = numbersUiState.selectedSimDetails,
                    paymentHistoryPeriod = paymentHistoryPeriod,
                    selection = selection
                )
            )
        }
    }

    // The range card comes first, then the overview items, all spaced 16dp apart with 16dp bottom
    // padding so the last item clears the screen edge.
    LazyColumn(
       modifier = Modifier.padding(horizontal = 16.dp),
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        item {
            PaymentHistoryRangeSelector(
                uiState = uiState,
                callbacks = listener
            )
        }

        // Adds the remaining overview entries after the range card; they share the same listener,
        // so their taps reach the same dialogs and view model.
        addOverviewItems(uiState, listener)
    }

    // Runs on every resume, not just the first, and reads uiStateFlow.value directly to test the
    // current flag at that moment instead of the last collected uiState; a fetch is sent only when
    // isFetching is true.
    LifecycleResumeEffect(Unit) {
        viewModel.uiStateFlow.value.isFetching.ifTrue {
            viewModel.proceed(
                PaymentHistoryIntent.FetchPaymentHistoryDetails(
                    simDetails = numbersUiState.selectedSimDetails,
                    paymentHistoryPeriod = paymentHistoryPeriod
                )
            )
        }

        // Nothing needs undoing on pause, but the effect block must end with this call.
        onPauseOrDispose { }
    }

    // Runs on first composition and again each time paymentType changes, so the view model always
    // has the type currently shown.
    LaunchedEffect(key1 = paymentType) {
        viewModel.proceed(
            PaymentHistoryIntent.UpdatePaymentType(paymentType),
        )
    }

    // Collects view actions for as long as this screen is composed, and PdfOpenCollector gets the
    // current context to handle each one.
    LaunchedEffect(key1 = Unit) {
        viewModel.viewActions.collect(PdfOpenCollector<Unit>(context))
    }
}


/**
 * Card showing the selected start and end dates; tapping anywhere on it calls onReset, and with
 * null callbacks the tap does nothing.
 */
@Composable
private fun PaymentHistoryRangeSelector(
    uiState: PaymentHistoryDetailsUiState,
    callbacks: OverviewCallbacks?,
) {
    // Remembered so they are built once per composition, using the default locale at that time:
    // MMMM gives the full month name and EEEE the full weekday name.
    val monthFormatter =
        remember { DateTimeFormatter.ofPattern("MMMM", Locale.getDefault()) }
    val dayFormatter =
        remember { DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        contentAlignment = Alignment.TopStart
    )
    {
        CardComponents.ToggleCard(
            color = white,
            radius = 20.dp,
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .clickable { callbacks?.onReset() },
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows the start day of the month as a large number, for example 5 for a
                    // range starting on the fifth, or the From label when no period is selected.
                    Text(
                        text = uiState.selectedPeriod?.from?.dayOfMonth?.toString()
                            ?: stringResource(
                                R.string.s7_3_2_PaymentsHistoryDetails_Overview_RangeSelector_Label_From
                            ),
                        textAlign = TextAlign.Center,
                        style = heading26SemiBold()
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // With a period, the month and weekday are stacked beside the day number;
                    // without one, a single start-date hint stands in for both.
                    if (uiState.selectedPeriod != null) {
                        Column(horizontalAlignment = Alignment.Start) {
                            Text(
                                text = uiState.selectedPeriod.from.format(monthFormatter),
                                style = body12SemiBold()
                            )
                            Text(
                                text = uiState.selectedPeriod.from.format(dayFormatter),
                                style = caption11Regular()
                            )
                        }
                    } else {
                        Text(
                            text = stringResource(
                                R.string.s7_3_2_PaymentsHistoryDetails_Overview_RangeSelector_Label_StartDate
                            ),
                            textAlign = TextAlign.Start,
                            style = caption11Regular()
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))
                }

                // The divider and the arrow icon share one Box, so the arrow sits centred on top
                // of the line between the two halves.
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    VerticalDivider(
                        modifier = Modifier.height(80.dp),
                        thickness = 1.dp,
                        color = ice
                    )
                    // Unspecified tint keeps the drawable's own colours instead of the content
                    // colour; the icon is decorative, so it has no content description.
                    Icon(
                        painter = painterResource(R.drawable.ic_uds_arrows_right),
                        contentDescription = null,
                        modifier = Modifier
                            .background(
                                ice,
                                shape = CircleShape
                            )
                            .size(24.dp),
                        tint = Color.Unspecified
                    )
                }

                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Mirrors the start half for the end date, falling back to the To label when
                    // no period is selected.
                    Text(
                        text = uiState.selectedPeriod?.to?.dayOfMonth?.toString()
                            ?: stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Overview_RangeSelector_Label_To),
                        textAlign = TextAlign.Center,
                        style = heading26SemiBold()
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    if (uiState.selectedPeriod != null) {
                        Column(horizontalAlignment = Alignment.Start) {
                            Text(
                                text = uiState.selectedPeriod.to.format(monthFormatter),
                                style = body12SemiBold()
                            )
                            Text(
                                text = uiState.selectedPeriod.to.format(dayFormatter),
                                style = caption11Regular()
                            )
                        }
                    } else {
                        Text(
                            text = stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Overview_RangeSelector_Label_EndDate),
                            textAlign = TextAlign.Start,
                            style = caption11Regular()
                        )
                    }
                }
            }
        }

        //range label
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = (-8).dp),
            contentAlignment = Alignment.Center
        ) {
            // With a period, the label shows daysBetween(from, to) placed into the range string;
            // otherwise the no-range text. Its Box is offset up 8dp, into the outer Box's top
            // padding, so the label overlaps the card's top edge.
            UdsLabels.PlainText(
                text = uiState.selectedPeriod?.let {
                    stringResource(
                        R.string.s7_3_2_PaymentsHistoryDetails_Overview_RangeSelector_Label_Range,
                        daysBetween(
                            it.from,
                            it.to
                        )
                    )
                }
                    ?: stringResource(
                        R.string.s7_3_2_PaymentsHistoryDetails_Overview_RangeSelector_Label_NoRange
                    ),
                textSize = TextSize.SMALL
            )
        }
    }
}
