/*
 * Draws an alert dialog from plain strings and a padding given by the caller, and reports back
 * when it leaves composition. Content creates a dialog state that starts visible and draws the
 * body only while that state is visible. It also registers a disposable effect whose dispose step
 * runs the optional onDispose callback.
 */
package alerts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import app.ui.placeholder.PlaceholderBlurState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.uds.popups.dialog.alertDialogBody
import app.ui.styles.ListMarker as BulletPrefixType
import app.ui.styles.ListLayout as Orientation

/**
 * Alert dialog built from plain strings with custom padding; calls [onDispose]
 * when it leaves the composition.
 */
class PaddedContent(
    private val titleText: String?,
    private val messageText: String?,
    private val primaryText: String?,
    private val onPrimary: (() -> Unit)?,
    private val secondaryText: String?,
    private val onSecondary: (() -> Unit)?,
    private val tertiaryText: String?,
    private val onTertiary: (() -> Unit)?,
    private val orientation: Orientation,
    private val leadingIconRes: Int,
    private val trailingIconRes: Int,
    private val items: List<String>,
    private val bulletType: BulletPrefixType,
    private val itemIconRes: Int,
    private val padding: PaddingValues,
    private val onDispose: (() -> Unit)?
) {
    @Composable
    fun Content() {
        val dialogState = rememberDialogState(visible = true)
        
        if (dialogState.isVisible) {
            // Texts are passed through unchanged rather than resolved from resources, and the
            // padding is forwarded to the body.
            PlaceholderBlurState.alertDialogBody(
                state = dialogState,
                title = titleText,
                message = messageText,
                primaryLabel = primaryText,
                onPrimary = onPrimary,
                secondaryLabel = secondaryText,
                onSecondary = onSecondary,
                tertiaryLabel = tertiaryText,
                onTertiary = onTertiary,
                orientation = orientation,
                items = items,
                bulletType = bulletType,
                padding = padding
            )
        }
        
        // Keyed on dialogState, dispose runs when this composable leaves composition or the key
        // changes. Hiding the dialog alone does not trigger it, because the effect stays
        // registered either way.
        DisposableEffect(dialogState) {
            object : DisposableEffectResult {
                override fun dispose() {
                    // With a null onDispose, disposal does nothing.
                    onDispose?.invoke()
                }
            }
        }
    }
}
