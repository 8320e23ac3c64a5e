/*
 * Lazy-list card for the payment history that cross-fades between the loading placeholder and the
 * loaded overview. renderItem keys AnimatedContent on the isLoading flag read from uiState. For
 * each animated state it builds an AnimatedSectionContent from the same held values and lets it
 * draw with that state.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.dalnevan.uae.ui.home.NumbersUiState
import com.dalnevan.uae.ui.payment.screen.HistoryPeriod
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsUiState
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsViewModel

internal class PaymentHistoryCardItem(
    val uiState: State<PaymentHistoryDetailsUiState>,
    val viewModel: PaymentHistoryDetailsViewModel,
    val period: HistoryPeriod,
    val numbersState: State<NumbersUiState>,
    val dialogActions: PaymentDialogActions
) {
    /**
     * Both directions use the same spec: the entering state fades in while the leaving one fades
     * out at the same time.
     */
    private fun transitionSpec(scope: AnimatedContentTransitionScope<Boolean>) =
        fadeIn() togetherWith fadeOut()

    @Composable
    fun renderItem(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        AnimatedContent(
            targetState = getUiState(uiState).isLoading,
            label = "PaymentHistoryOtherCard animation",
            transitionSpec = { transitionSpec(this) }
        ) {
            // it is the loading flag of the state being drawn, which can differ from the current
            // one during the fade, so each side renders its own branch.
            AnimatedSectionContent(uiState, viewModel, period, numbersState, dialogActions).renderContent(this, it, composer, 8)
        }
    }
}
