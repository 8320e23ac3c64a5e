/*
 * Shows an error dialog built from already-resolved strings, button callbacks, list styling and
 * padding. It also runs an optional callback when its disposable effect is disposed. The effect is
 * keyed on the dialog state, and createEffect wraps the callback in DisposeCallback. So the
 * callback fires when this composable leaves composition, or when a different state instance
 * restarts the effect.
 */
package alerts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.uds.popups.dialog.UdsErrorDialog
import app.ui.styles.ListLayout
import app.ui.styles.ListMarker
import app.loading.DialogDefaults

// Alert that calls onEffect when its effect is disposed
internal class AlertWithEffect(
    private val title: String?,
    private val message: String?,
    private val primary: String?,
    private val onPrimary: (() -> Unit)?,
    private val secondary: String?,
    private val onSecondary: (() -> Unit)?,
    private val tertiary: String?,
    private val onTertiary: (() -> Unit)?,
    private val layout: ListLayout,
    private val variant: Int,
    private val style: Int,
    private val items: List<String>,
    private val marker: ListMarker,
    private val itemStyle: Int,
    private val padding: PaddingValues,
    private val onEffect: (() -> Unit)?
) {
    @Composable
    fun Content() {
        val state = rememberDialogState(visible = true)
        // While hidden nothing is drawn, but the disposable effect below stays registered.
        if (state.isVisible()) {
            DialogDefaults.UdsErrorDialog(
                state = state,
                title = title,
                message = message,
                onPrimaryClick = onPrimary,
                primaryButtonTitle = primary,
                onSecondaryClick = onSecondary,
                secondaryButtonTitle = secondary,
                onTertiaryClick = onTertiary,
                listLayout = layout,
                variant = variant,
                style = style,
                listItems = items,
                marker = marker,
                itemStyle = itemStyle,
                padding = padding
            )
        }
        // This effect sits outside the visibility check, so hiding the dialog alone does not run
        // the callback. The callback runs only on dispose.
        DisposableEffect(state) { createEffect(onEffect) }
    }

    /**
     * A null callback still yields a result; disposing it then does nothing.
     */
    private fun createEffect(callback: (() -> Unit)?): DisposableEffectResult =
        DisposeCallback(callback)
}
