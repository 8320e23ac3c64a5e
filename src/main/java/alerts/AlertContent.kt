/*
 * Renders an error dialog from optional string resource ids, button callbacks and list styling,
 * and can hide it on a timer. The dialog state starts visible. When a delay is given, an effect
 * passes that state to DismissEffectLauncher, which runs DelayedDismiss to wait and then dismiss.
 * After that the dialog is no longer composed.
 */
package alerts

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.uds.popups.dialog.UdsErrorDialog
import app.ui.styles.ListLayout
import app.ui.styles.ListMarker
import popupstyle.DialogDefaults

internal class AlertContent(
    private val autoDismissMillis: Long?,
    private val titleRes: Int?,
    @StringRes private val messageRes: Int?,
    @StringRes private val detailsRes: Int?,
    private val onPrimary: (() -> Unit)?,
    @StringRes private val primaryRes: Int?,
    private val onSecondary: (() -> Unit)?,
    @StringRes private val secondaryRes: Int?,
    private val onTertiary: (() -> Unit)?,
    private val layout: ListLayout,
    private val variant: Int,
    private val style: Int,
    private val items: List<String>,
    private val listMarker: ListMarker,
    private val itemStyle: Int
) {
    @Composable
    fun Content() {
        // Visibility lives in this one state object, and both the timer and the check below read
        // it.
        val state = rememberDialogState(initialVisible = true)
        // With a null delay no timer is started, so only other code can dismiss the dialog.
        autoDismissMillis?.let { delayMillis ->
            // Dismiss the dialog automatically after the given delay
            LaunchedEffect(Unit) {
                // Keyed on Unit, the effect starts once when it enters composition and is not
                // restarted by recomposition. The dismiss coroutine is a child of this effect's
                // scope, so it is cancelled if the effect leaves composition.
                DismissEffectLauncher(this, delayMillis, state).launch()
            }
        }
        // Once dismissed, the dialog is left out of composition entirely.
        if (state.isVisible) {
            // Each resource id is resolved only when present; a null id passes null to the dialog.
            DialogDefaults.UdsErrorDialog(
                state = state,
                title = titleRes?.let { stringResource(it) },
                message = messageRes?.let { stringResource(it) },
                additionalDetails = detailsRes?.let { stringResource(it) },
                onPrimaryClick = onPrimary,
                primaryButtonTitle = primaryRes?.let { stringResource(it) },
                onSecondaryClick = onSecondary,
                secondaryButtonTitle = secondaryRes?.let { stringResource(it) },
                onTertiaryClick = onTertiary,
                listLayout = layout,
                variant = variant,
                style = style,
                listItems = items,
                marker = listMarker,
                itemStyle = itemStyle
            )
        }
    }
}
