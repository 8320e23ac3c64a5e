package alerts

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.delay

// Detaches the compose view from its parent shortly after the dialog is hidden
internal class RemoveViewAfterDelay(
    private val state: DialogState,
    private val view: ComposeView
) {
    suspend fun run() {
        // The first run, while visible, returns at once.
        if (state.isVisible) return
        // If cancelled here, the view stays attached. A view with no ViewGroup parent is left as
        // is.
        delay(200)
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
