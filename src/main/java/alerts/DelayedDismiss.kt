/*
 * Suspends for the given number of milliseconds, then dismisses the dialog state.
 */
package alerts

import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.delay

internal class DelayedDismiss(private val duration: Long, private val state: DialogState) {
    suspend fun run() { delay(duration); state.dismiss() }
}
