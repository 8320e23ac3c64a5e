/*
 * Turns pointer input on one menu item into a pressed flag plus a click followed by dismissal.
 * Being an extension on PointerInputScope, the handler is meant to run inside a pointer-input
 * block. Within each gesture, state is cleared, set true on the first down, and on a release
 * cleared again before the item is reported and dismissal is requested.
 */
package com.dalnevan.uae.uds.menu

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ContextMenuGestureHandler(
  private val state: MutableState<Boolean>,
  private val onItemClicked:
  (ContextMenu.ContextMenuItem) -> Unit,
  private val item: ContextMenu.ContextMenuItem,
  private val onDismissRequest: () -> Unit
) {

  // Tracks the pressed state of the item and reports a click when the press is released.
  suspend operator fun PointerInputScope.invoke() {
    awaitEachGesture {
      awaitDragOrCancellation(PointerId(1))?.consume()
      // Resets the pressed flag before a new press begins.
      state.value = false
      awaitFirstDown().consume()
      state.value = true
      // A cancelled press returns null, so no click is reported, and the flag is only cleared at
      // the start of the next gesture.
      waitForUpOrCancellation()?.run {
        consume()
        state.value = false
        // The click is reported before the dismiss callback.
        onItemClicked(item)
        onDismissRequest()
      }
    }
  }
}
