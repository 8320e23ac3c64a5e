/*
 * Turns horizontal drag gestures on one quick-action item into a reorder of the shared actions
 * list. Start records the item's own index as the target; each drag step accumulates the offset,
 * predicts the slot under the item's centre and stores it as the dragged index; the end swaps the
 * target and dragged positions and clears all four states, while a cancel clears them without
 * swapping. The states are MutableState values shared with the composables that read them during
 * the drag.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import android.util.Log
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import util.swapItems
import com.dalnevan.uae.uds.navigation.NavigationItem
import kotlin.math.abs

/**
 * Only the x component of each drag step counts toward the slot; the prediction is clamped to
 * 0..actions.lastIndex, which needs a non-empty list, and until the total drag passes itemPx / 2
 * (integer division) the dragged index stays at index.
 */
internal suspend fun PointerInputScope.detectQuickActionDrag(
    index: Int,
    targetIndex: MutableState<Int?>,
    draggedIndex: MutableState<Int?>,
    actions: SnapshotStateList<NavigationItem>,
    dragOffset: MutableState<Offset>,
    totalDrag: MutableState<Float>,
    itemSize: MutableState<Dp>,
    spacingPx: Int,
    itemPx: Int
) {
    // The slot is where the dragged item's centre lands: (totalDrag + index*itemPx + itemPx/2 +
    // precedingSpace) / (itemPx + itemSize in px). For example, with itemPx=100, 10 px, index=1
    // and a drag of 120: 280/110 gives slot 2. Under half an item (50) it stays at 1.
    detectDragGestures(
        onDragStart = { offset ->

            setTargetIndex(targetIndex, index)
        },
        onDragEnd = {
            val target = getTargetIndex(targetIndex)
            if(target != null) {
                val dragged = getDraggedIndex(draggedIndex)
                // If no slot was recorded the list stays as it is, but the states below are still
                // cleared.
                if(dragged != null) {
                    if(target != dragged){
                        Log.d("!!!","ON DRAG END FROM ${target} to ${dragged}")
                        actions.swapItems(target, dragged)
                    }
                }

                // Clearing happens only when a target was recorded; with a null target the drag
                // end leaves every state as it was.
                setTargetIndex(targetIndex, null)
                setDraggedIndex(draggedIndex, null)
                setDraggedOffset(dragOffset, Offset.Zero)
                setTotalDragDistance(totalDrag, 0f)
            }

        },
        onDragCancel = {
            setTargetIndex(targetIndex, null)
            setDraggedIndex(draggedIndex, null)
            setDraggedOffset(dragOffset, Offset.Zero)
            setTotalDragDistance(totalDrag, 0f)
        },
        onDrag = { change, offset ->
            setDraggedOffset(dragOffset, dragOffset.value + offset)
            setTotalDragDistance(totalDrag, totalDrag.value + offset.x)
            val currentSpacePx = itemSize.value.toPx()

            val spaceX = if (index > 0) spacingPx else 0
            val precedingItems = if (index > 0) index else 0
            val totalItemWidth = (itemPx + currentSpacePx)

            // Slot under the dragged item, derived from the accumulated horizontal drag
            val startPosition = totalDrag.value + index * itemPx + itemPx / 2f
            val precedingSpace = precedingItems * currentSpacePx
            val predictedItemIndex = ((startPosition + precedingSpace) / totalItemWidth).toInt().coerceIn(0, actions.lastIndex)
            val threshold = itemPx / 2

            val currentIndex = if(abs(totalDrag.value) > threshold) predictedItemIndex else index;

            setDraggedIndex(draggedIndex, currentIndex)
            Log.d("!!!","TARGET IS ${getDraggedIndex(draggedIndex)}")
            change.consume()
        }
    )
}
