/*
 * Dispose result that invokes the optional callback; a null callback does nothing.
 */
package alerts

import androidx.compose.runtime.DisposableEffectResult

internal class DisposeCallback(private val callback: (() -> Unit)?) : DisposableEffectResult {
    override fun dispose() { callback?.invoke() }
}
