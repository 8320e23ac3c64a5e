/*
 * Streams one gesture to block. Every pointer event first consumes the changes that moved, then
 * reports a Move at the first change's position. When no pointer is pressed any more, the loop
 * ends and a single Up follows, so the release position arrives as a final Move just before Up.
 */
package modifiers

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import modifiers.PointerEvent2.Move
import modifiers.PointerEvent2.Up

internal suspend fun AwaitPointerEventScope.touchEventLoop(
    block: (PointerEvent2) -> Unit
) {
    while (true) {
        val event = awaitPointerEvent()

        event.changes.forEach { pointerInputChange ->
            // Consume pointers that have moved
            if (pointerInputChange.positionChange() != Offset.Zero) pointerInputChange.consume()
        }

        // Only the first change is reported; any other pointers of a multi-touch gesture are
        // ignored.
        val pointerPosition = event.changes.first().position
        block(Move(pointerPosition))

        // Stop once no pointer is pressed any more
        if (!event.changes.any { it.pressed }) {
            break
        }
    }
    block(Up)
}
