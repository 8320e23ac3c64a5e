/*
 * Turns taps inside a pointer input block into handleNumberAction calls. handleTapGestures
 * suspends in detectTapGestures for as long as the pointer input coroutine runs, and each tap goes
 * through handleTap. handleTap passes on the shared state objects and does not read the tap
 * position. It has the same effect that dismissing a row's dropdown has in NumberListItemContent.
 */
package app.numbers3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.model.marketing.NumberDetails2
import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.CoroutineScope

/** Routes every tap on the overlay to [handleNumberAction]. */
internal suspend fun PointerInputScope.handleTapGestures(
    scope: CoroutineScope,
    focusedNumber: MutableState<NumberDetails2?>,
    editNameNumber: MutableState<NumberDetails2?>,
    isEditing: MutableState<Boolean>,
    numbers: List<NumberDetails2>,
    dialogState: DialogState,
    initialList: SnapshotStateList<Any>
): Unit =
    detectTapGestures(
        onTap = { offset: Offset ->
            handleTap(
                scope = scope, focusedNumber = focusedNumber, editNameNumber = editNameNumber,
                isEditing = isEditing, numbers = numbers,
                dialogState = dialogState, initialList = initialList, offset = offset
            )
        }
    )

/**
 * Forwards the caller's MutableState instances unchanged, so changes made by handleNumberAction
 * reach every composable reading them.
 */
private fun handleTap(
    scope: CoroutineScope,
    focusedNumber: MutableState<NumberDetails2?>,
    editNameNumber: MutableState<NumberDetails2?>,
    isEditing: MutableState<Boolean>,
    numbers: List<NumberDetails2>,
    dialogState: DialogState,
    initialList: SnapshotStateList<Any>,
    offset: Offset
) {
    handleNumberAction(
        scope,
        focusedNumber,
        editNameNumber,
        isEditing,
        numbers,
        dialogState,
        initialList
    )
}
