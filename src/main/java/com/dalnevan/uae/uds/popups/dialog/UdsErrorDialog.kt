package com.dalnevan.uae.uds.popups.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.designsystem.normalTextStyle14
import androidx.compose.runtime.Composable
import app.loading.DialogDefaults
import app.ui.placeholder.PlaceholderBlurState
import app.ui.styles.ListLayout
import app.ui.styles.ListMarker

/** The error dialog's parts. */
object UdsErrorDialog {
    /** One line of a list, led by a bullet or by its number (from [index] 0) as [listMarker] says. */
    @Composable
    fun MarkedListItem(text: String, index: Int, listMarker: ListMarker, iconRes: Int) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(if (listMarker == ListMarker.Numbers) "${index + 1}." else "\u2022", style = normalTextStyle14())
            Text(text, style = normalTextStyle14())
        }
    }
}

/** An error or confirmation dialog: [message] and up to two buttons; a button with no action closes it. */
@Composable
fun DialogDefaults.UdsErrorDialog(
    dialogState: DialogState,
    title: String?,
    message: String?,
    primaryButtonText: String?,
    onPrimaryClick: () -> Unit = { dialogState.dismiss() },
    secondaryButtonText: String? = null,
    onSecondaryClick: () -> Unit = { dialogState.dismiss() },
) = showDialog(dialogState, title, message, primaryButtonText, onPrimaryClick, secondaryButtonText, onSecondaryClick)

/**
 * The full error dialog: [message] with [additionalDetails] beneath, an optional list of
 * [listItems] marked by [marker], and up to three actions laid out as [listLayout].
 */
@Composable
fun DialogDefaults.UdsErrorDialog(
    state: DialogState,
    title: String?,
    message: String?,
    additionalDetails: String? = null,
    onPrimaryClick: (() -> Unit)? = null,
    primaryButtonTitle: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
    secondaryButtonTitle: String? = null,
    onTertiaryClick: (() -> Unit)? = null,
    listLayout: ListLayout = ListLayout.Vertical,
    variant: Int = 0,
    style: Int = 0,
    listItems: List<String> = emptyList(),
    marker: ListMarker = ListMarker.BulletPoints,
    itemStyle: Int = 0,
    padding: PaddingValues? = null,
) {
    val body = listOfNotNull(message, additionalDetails).joinToString("\n\n").ifEmpty { null }
    if (padding != null) {
        PlaceholderBlurState.VirginAlertDialog(
            dialogState = state, title = title, message = body,
            positiveLabel = primaryButtonTitle, onPositive = onPrimaryClick ?: { state.dismiss() },
            negativeLabel = secondaryButtonTitle, onNegative = onSecondaryClick ?: { state.dismiss() },
            onNeutral = onTertiaryClick ?: {}, orientation = listLayout, items = listItems,
            itemsPrefixType = marker, paddingValues = padding,
        )
    } else {
        PlaceholderBlurState.VirginAlertDialog(
            dialogState = state, title = title, message = body,
            positiveLabel = primaryButtonTitle, onPositive = onPrimaryClick ?: { state.dismiss() },
            negativeLabel = secondaryButtonTitle, onNegative = onSecondaryClick ?: { state.dismiss() },
            onNeutral = onTertiaryClick ?: {}, orientation = listLayout, items = listItems,
            itemsPrefixType = marker,
        )
    }
}
