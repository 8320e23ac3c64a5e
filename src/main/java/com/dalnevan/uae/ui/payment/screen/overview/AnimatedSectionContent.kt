/*
 * Renders the body of the payment history card for one period, switching between a loading
 * placeholder and the loaded overview. The class holds the UI state, view model, period, numbers
 * state and dialog actions so that renderContent, called for each animated state, can read current
 * state and send the history fetch again. While loading, a failed state turns the upper skeleton
 * into an error with a retry. Once loaded, a custom period shows its range selector and hides the
 * overview until a range is chosen.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.ui.home.NumbersUiState
import com.dalnevan.uae.ui.payment.screen.HistoryPeriod
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsUiState
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsViewModel
import payment.PaymentHistoryIntent
import app.ui.placeholder.SkeletonComponents
import app.ui.placeholder.SkeletonComponents.SkeletonType
import app.ui.placeholder.SkeletonComponents.BarsSpec
import app.ui.placeholder.SkeletonComponents.LinesSpec

internal class AnimatedSectionContent(
    val uiState: State<PaymentHistoryDetailsUiState>,
    val viewModel: PaymentHistoryDetailsViewModel,
    val period: HistoryPeriod,
    val numbersState: State<NumbersUiState>,
    val dialogActions: PaymentDialogActions
) {
    /**
     * Sends a FetchPaymentHistoryDetails intent for the SIM selected in the current numbers state
     * and this period; the skeleton's retry calls it to repeat the fetch.
     */
    private fun requestPaymentHistory(
        viewModel: PaymentHistoryDetailsViewModel,
        period: HistoryPeriod,
        numbersState: State<NumbersUiState>
    ) {
        viewModel.proceed(
            PaymentHistoryIntent.FetchPaymentHistoryDetails(
                getNumbersState(numbersState).selectedSimDetails,
                period
            )
        )
    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun renderContent(
        scope: AnimatedContentScope,
        isLoading: Boolean, composer: Composer, changed: Int
    ) {
        // isLoading comes from the caller's animated target state, so this branch follows the
        // state being drawn rather than reading loading from uiState here.
        if (isLoading) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                // The error message is set only when the UI state reports failure, and null
                // otherwise; onRetry sends the fetch again with the view model, period and numbers
                // state held by the class.
                SkeletonComponents.skeletonWithType(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(270.dp),
                    errorMessage = if (getUiState(uiState).isFailed) stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
                    onRetry = {
                        requestPaymentHistory(
                            viewModel,
                            period,
                            numbersState
                        )
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
                SkeletonComponents.skeleton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    skeletonType = SkeletonType.ONE_LINE_SMALL_RIGHT_BOX,
                    linesSpec = LinesSpec(0),
                    barsSpec = BarsSpec(0, 0.dp),
                    subtitle = null,
                    title = ""
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                // Only the custom period needs a range chosen by the user, so only it gets the
                // selector and the extra 24 dp gap below it.
                if (period == HistoryPeriod.CUSTOM) {
                    showRangeSelector(
                        getUiState(uiState),
                        dialogActions
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // For example, any period other than CUSTOM always shows content, while CUSTOM
                // with selectedPeriod still null shows only the selector until a range is picked.
                val shouldShowContent = period != HistoryPeriod.CUSTOM || getUiState(uiState).selectedPeriod != null
                if (shouldShowContent) {
                    PaymentOverviewScreen.content(
                        getUiState(uiState)
                    )
                }
            }
        }
    }
}
