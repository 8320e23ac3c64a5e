/*
 * Gives a lifecycle resume/pause effect a pause-or-dispose result whose callback does nothing, for
 * effects needing no cleanup.
 */
package app.plandetails

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class PauseOrDisposeEffect(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    // Nothing to release on pause or dispose.
    override fun runPauseOrOnDisposeEffect() {
    }
}
