/*
 * Starts a coroutine in the given scope that runs DelayedDismiss; launch returns without waiting
 * for it.
 */
package alerts

import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissEffectLauncher(
    private val scope: CoroutineScope,
    private val duration: Long,
    private val state: DialogState
) {
    fun launch() { scope.launch { DelayedDismiss(duration, state).run() } }
}
