/*
 * Shows an alert dialog whose title, message, button labels and list come from the values held by
 * this class, with labels resolved from string resource ids. Content creates a dialog state that
 * starts visible and collects its events so that any event hides the dialog. When a delay is set,
 * it also schedules a dismiss. The body is drawn only while the state reports visible.
 */
package alerts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.ui.placeholder.PlaceholderBlurState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.uds.popups.dialog.alertDialogBody
import app.ui.styles.ListMarker as BulletPrefixType
import app.ui.styles.ListLayout as Orientation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Alert dialog built from string resources; dismisses itself after
 * [autoDismissMillis] when that is set.
 */
class AlertDialogContent(
    private val autoDismissMillis: Long?,
    private val titleRes: Int?,
    private val messageRes: Int?,
    private val primaryRes: Int?,
    private val onPrimary: (() -> Unit)?,
    private val secondaryRes: Int?,
    private val onSecondary: (() -> Unit)?,
    private val tertiaryRes: Int?,
    private val onTertiary: (() -> Unit)?,
    private val orientation: Orientation,
    private val startIconRes: Int,
    private val endIconRes: Int,
    private val items: List<String>,
    private val bulletType: BulletPrefixType,
    private val itemIconRes: Int
) {
    @Composable
    fun Content() {
        val dialogState = rememberDialogState(visible = true)
        // A button's dismiss (or the timer's) hides the dialog.
        LaunchedEffect(dialogState) { dialogState.getEvents.collect { dialogState.hide() } }
        // With no autoDismissMillis the dialog stays until a button or other event hides it.
        if (autoDismissMillis != null) {
            // Keyed on Unit, the timer starts once when this composable enters composition and is
            // cancelled if it leaves first. For example, 3000 dismisses the dialog after three
            // seconds.
            LaunchedEffect(Unit) {
                launch {
                    delay(autoDismissMillis)
                    dialogState.dismiss()
                }
            }
        }
        if (dialogState.isVisible()) {
            // Each absent resource id becomes a null label instead of being resolved, so that part
            // is passed to alertDialogBody as null.
            PlaceholderBlurState.alertDialogBody(
                state = dialogState,
                title = titleRes?.let { stringResource(it) },
                message = messageRes?.let { stringResource(it) },
                primaryLabel = primaryRes?.let { stringResource(it) },
                onPrimary = onPrimary,
                secondaryLabel = secondaryRes?.let { stringResource(it) },
                onSecondary = onSecondary,
                tertiaryLabel = tertiaryRes?.let { stringResource(it) },
                onTertiary = onTertiary,
                orientation = orientation,
                items = items,
                bulletType = bulletType
            )
        }
    }
}
