/*
 * Builds the transaction details dialog body: a header with a title and close button, followed by
 * the transaction content. The dialogState given at construction is how the body closes itself,
 * since both the header button and the content's onClick call dismiss on it. The transaction
 * details and callbacks pass through untouched to TransactionDetailsScreen.showTransactionContent.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.popups.dialog.DialogState
import modifiers.paddingTop
import payment3.PaymentTransactionDetails

/**
 * Holds its inputs as private vals that Content reads on each recomposition, so showing different
 * details needs a new instance.
 */
internal class NavBarContent(
    private val transactionDetails: PaymentTransactionDetails,
    private val callbacks: OverviewCallbacks,
    private val dialogState: DialogState,
) {
    @Composable
    internal fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .paddingTop(16.dp),
        ) {
            // A Box rather than a Row lets the title center across the full padded width while the
            // 24 dp button overlays the top-right corner, so the button does not push the title
            // off center.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
            ) {
                // align(Center) overrides the Box's TopStart alignment for this child only.
                Text(
                    text = stringResource(R.string.s11_2_9_PaymentsTransactionDetails_NavBar_Title),
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyles.heading16SemiBold,
                )
                // Drawn after the title, so it sits on top where the two overlap.
                IconButton(
                    onClick = {
                        dialogState.dismiss()
                    },
                    modifier =
                        Modifier
                            .size(24.dp)
                            .align(Alignment.TopEnd),
                    content = CardSpendLimitUiState.closeIconContent,
                )
            }
            // Its onClick also dismisses the dialog, so whenever the content invokes onClick the
            // dialog closes, just as it does from the close button.
            TransactionDetailsScreen.showTransactionContent(
                transactionDetails = transactionDetails,
                callbacks = callbacks,
                onClick = {
                    dialogState.dismiss()
                },
            )
        }
    }
}
