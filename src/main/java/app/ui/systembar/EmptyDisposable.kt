/*
 * Supplies a disposable effect result whose dispose does nothing, for effects with nothing to
 * undo.
 */
package app.ui.systembar

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {
        // no op
    }
}
