package popups

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.placeholder.PlaceholderBlurState
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.VirginAlertDialog

/** The UDS popups by the names the profile's dialogs call them: a full-screen sheet and a two-button message. */
object Popups {
    /** A full-screen popup with [content]; [isCancelable] lets back close it. */
    @Composable
    fun FullScreen(
        modifier: Modifier = Modifier,
        dialogState: DialogState,
        contentPadding: PaddingValues = PaddingValues(16.dp, 0.dp, 16.dp, 16.dp),
        shouldFillMaxWithMargin: Boolean = false,
        isDialogVisibilityEnable: Boolean = true,
        isCancelable: Boolean = true,
        content: @Composable BoxScope.() -> Unit,
    ) = PlaceholderBlurState.FullScreen(
        modifier = modifier, dialogState = dialogState, contentPadding = contentPadding,
        dismissOnBackPress = isCancelable, content = content,
    )

    /** A message with a primary and a secondary button. */
    @Composable
    fun TwoButtonDialog(
        dialogState: DialogState,
        title: String?,
        message: String?,
        primaryButtonText: String?,
        onPrimaryClick: () -> Unit,
        secondaryButtonText: String?,
        onSecondaryClick: () -> Unit,
    ) = PlaceholderBlurState.VirginAlertDialog(
        dialogState = dialogState, title = title, message = message,
        positiveLabel = primaryButtonText, onPositive = onPrimaryClick,
        negativeLabel = secondaryButtonText, onNegative = onSecondaryClick,
    )
}
