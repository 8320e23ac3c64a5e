/*
 * Hands the placeholder blur state's list to clearList when Compose disposes the effect that
 * returned this result.
 */
package app.numbers3

import androidx.compose.runtime.DisposableEffectResult
import app.compose.util.clearList
import app.ui.placeholder.PlaceholderBlurState

class NumberEffectDisposable(private val instance: PlaceholderBlurState) : DisposableEffectResult {
    override fun dispose() {
        clearList(instance.list)
    }
}
