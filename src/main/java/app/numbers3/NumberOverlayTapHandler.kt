/*
 * Turns every tap on the surface into an onOverlayAction call with the given state, the same call
 * NumberItemsContent makes when an edit finishes. The tap position is ignored.
 */
package app.numbers3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import app.model.marketing.NumberDetails2
import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.CoroutineScope

internal suspend fun PointerInputScope.handleOverlayTaps(
    scope: CoroutineScope,
    focusedNumber: MutableState<NumberDetails2?>,
    editNumber: MutableState<NumberDetails2?>,
    editVisible: MutableState<Boolean>,
    numbers: List<NumberDetails2>,
    dialogState: DialogState,
    initialList: SnapshotStateList<NumberDetails2>
) {
    // detectTapGestures suspends while the pointer input block runs, so taps keep being handled
    // until that block is cancelled.
    detectTapGestures { _ ->
        onOverlayAction(
            scope,
            focusedNumber,
            editNumber,
            editVisible,
            numbers,
            dialogState,
            initialList
        )
    }
}
