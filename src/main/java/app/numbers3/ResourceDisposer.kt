/*
 * Clears the placeholder items list when Compose disposes the effect that returned this result.
 */
package app.numbers3

import androidx.compose.runtime.DisposableEffectResult
import app.compose.util.clearList
import app.ui.placeholder.PlaceholderBlurState

class ResourceDisposer(private val placeholderState: PlaceholderBlurState) : DisposableEffectResult {
    override fun dispose() {
        placeholderState.items.clearList()
    }
}
