/*
 * Pause-or-dispose result for a lifecycle resume effect that does nothing on pause or disposal.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class EmptyPauseEffectResult(val scope: LifecycleResumePauseEffectScope) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {}
}
