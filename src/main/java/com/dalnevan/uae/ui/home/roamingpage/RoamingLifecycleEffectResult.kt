/*
 * Wraps a resume/pause effect scope as a lifecycle effect result whose pause-or-dispose step runs
 * no cleanup.
 */
package com.dalnevan.uae.ui.home.roamingpage

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class RoamingLifecycleEffectResult(
    internal val scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {}
}
