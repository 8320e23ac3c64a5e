/*
 * Gives a resume/pause lifecycle effect a pause-or-dispose result that does nothing when the
 * effect pauses or is disposed.
 */
package app.cardactions

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class EmptyPauseEffectResult(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        // no-op
    }
}
