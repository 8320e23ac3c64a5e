/*
 * Disposal result that clears the blur state's item list when the effect is disposed, only if it
 * was constructed with enabled true.
 */
package com.dalnevan.uae.uds.popups

import androidx.compose.runtime.DisposableEffectResult
import util.clearList
import app.ui.placeholder.PlaceholderBlurState

class ConditionalDisposableEffect(
    private val enabled: Boolean,
    private val state: PlaceholderBlurState,
) : DisposableEffectResult {
    override fun dispose() {
        if (enabled) clearList(state.items)
    }
}
