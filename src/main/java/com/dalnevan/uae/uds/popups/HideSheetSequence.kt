/*
 * Sets visible to true, waits 200 ms, then runs three things together: the float fades to zero,
 * the dialog is dismissed 150 ms later, and the sheet animates to Hidden.
 */
package com.dalnevan.uae.uds.popups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.MutableState
import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun HideSheetSequence(
    scope: CoroutineScope,
    state: AnchoredDraggableState<SheetValue>,
    visible: MutableState<Boolean>,
    animatable: Animatable<Float, AnimationVector1D>,
    dialogState: DialogState,
    onDismiss: (() -> Unit)?,
) {
    visible.value = true
    delay(200)
    // Launched in the outer scope so the fade and the dismissal run alongside the sheet animation
    // instead of one after another.
    scope.launch { SheetFadeInAnimation(animatable) }
    scope.launch { DismissDialogAfterDelay(dialogState, onDismiss) }
    // Suspends until the sheet settles, so the dismissal may run before the sheet finishes moving.
    state.animateTo(SheetValue.Hidden)
}
