package app.loading

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.placeholder.PlaceholderBlurState
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.VirginAlertDialog

/**
 * The app's Compose dialogs under the names screens call, drawn by the UDS popups
 * ([PlaceholderBlurState.FullScreen], [PlaceholderBlurState.VirginAlertDialog]).
 */
object DialogDefaults {

    /** A popup holding [content]; [trackShown] as the UDS popup takes it. */
    @Composable
    fun PopupDialog(
        modifier: Modifier = Modifier,
        dialogState: DialogState,
        trackShown: Boolean = true,
        contentPadding: PaddingValues = PaddingValues(),
        onDismissed: (() -> Unit?)? = null,
        content: @Composable BoxScope.() -> Unit = {},
    ) = PlaceholderBlurState.FullScreen(
        modifier = modifier, dialogState = dialogState, trackShown = trackShown,
        contentPadding = contentPadding, onDismiss = onDismissed?.let { f -> { f(); Unit } }, content = content,
    )

    @Composable
    fun FullScreen(modifier: Modifier = Modifier, dialogState: DialogState, content: @Composable BoxScope.() -> Unit = {}) =
        PlaceholderBlurState.FullScreen(modifier = modifier, dialogState = dialogState, content = content)

    /** A full-height sheet with [contentPadding] and no drag handle (the UDS popup opens expanded, without one). */
    @Composable
    fun FullScreen(
        modifier: Modifier = Modifier,
        dialogState: DialogState,
        contentPadding: PaddingValues,
        skipPartiallyExpanded: Boolean = true,
        showDragHandle: Boolean = false,
        content: @Composable BoxScope.() -> Unit = {},
    ) = PlaceholderBlurState.FullScreen(modifier = modifier, dialogState = dialogState, contentPadding = contentPadding, content = content)

    /**
     * A message dialog: [title], [body] and one or two buttons; a button with no action of its own
     * closes the dialog, and so does Back when [allowIntercept] lets the user cancel it; either way
     * [onDismissed] is called.
     */
    @Composable
    fun showDialog(
        dialogState: DialogState,
        title: String?,
        body: String?,
        primaryButtonText: String?,
        onPrimaryClick: (() -> Unit)? = null,
        secondaryButtonText: String? = null,
        onSecondaryClick: (() -> Unit)? = null,
        allowIntercept: Boolean = false,
        onDismissed: (() -> Unit?)? = null,
    ) {
        val close: () -> Unit = { dialogState.dismiss(); onDismissed?.invoke() }
        PlaceholderBlurState.VirginAlertDialog(
            dialogState = dialogState, title = title, message = body,
            positiveLabel = primaryButtonText, onPositive = onPrimaryClick ?: close,
            negativeLabel = secondaryButtonText, onNegative = onSecondaryClick ?: close,
            cancelable = allowIntercept, onCancel = onDismissed?.let { f -> { f(); Unit } },
        )
    }
}
