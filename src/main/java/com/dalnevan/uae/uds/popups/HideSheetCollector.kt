/*
 * Turns each event from the dialog state into a hide-sheet sequence, so the sheet animates out on
 * request.
 */
package com.dalnevan.uae.uds.popups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableState
import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HideSheetCollector(
    scope: CoroutineScope,
    dialogState: DialogState,
    state: AnchoredDraggableState<SheetValue>,
    visible: MutableState<Boolean>,
    animatable: Animatable<Float, AnimationVector1D>,
    onDismiss: (() -> Unit)?,
) {
    // collectLatest cancels a running sequence when a newer event arrives, but coroutines it
    // already launched into the outer scope are not its children and keep running.
    dialogState.events.collectLatest { HideSheetSequence(scope, state, visible, animatable, dialogState, onDismiss) }
}
