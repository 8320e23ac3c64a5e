/*
 * Shows a balance breakdown in a full-screen dialog whose state is created visible, with the
 * wallet breakdown fragment as its only content. The dialog can be dismissed by touching outside
 * it, and once its state stops reporting visible, nothing is composed at all.
 */
package app.cardactions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import app.ui.placeholder.PlaceholderBlurState

@Composable
fun BalanceDialogContent(balance: Balance) {
    val dialogState = rememberDialogState(true)
    // When visibility turns false, the dialog leaves the composition rather than staying hidden.
    if (dialogState.isVisible) {
        // Zero padding lets the content reach the container edges.
        PlaceholderBlurState.FullScreen(
            dialogState = dialogState,
            modifier = Modifier.wrapContentHeight(),
            dismissByOutSide = true,
            checkDismissOnActionTrivial = true,
            isOutTouchable = true,
            containerPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = 0.dp
            ),
            content = {
                WalletBreakdownContent(balance)
            }
        )
    }
}
