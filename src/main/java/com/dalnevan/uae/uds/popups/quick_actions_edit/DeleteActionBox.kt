/*
 * Supplies BoxScope content that shows a delete badge through AnimatedContent, keyed on the shared
 * targetIndex state that the drag handler also writes. The target state is what getTargetIndex
 * returns for that state, so a change in it swaps the content, and DeleteBadgeContent gets each
 * state value with the action and both lists.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalnevan.uae.uds.navigation.NavigationItem

class DeleteActionBox(
    private val targetIndex: MutableState<Int?>,
    private val transform: ContentTransform,
    private val action: NavigationItem,
    private val dynamicActions: SnapshotStateList<NavigationItem>,
    private val customizeActions: SnapshotStateList<NavigationItem>
): @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(appBleuBox: BoxScope) {
        AnimatedContent(
            targetState = getTargetIndex(targetIndex)
            ,
            transitionSpec  = { transitionFor(transform) },
            label = "Animation for delete action",
            content = DeleteBadgeContent(action, dynamicActions, customizeActions)
        )
    }

    /**
     * Keeps the enter and exit parts of the given transform but puts in SizeTransform(clip =
     * false), so content is not clipped to the animated bounds while the size changes.
     */
    private fun transitionFor(
        animaitonItem: ContentTransform
    ): ContentTransform =
        ContentTransform(
            targetContentEnter = animaitonItem.targetContentEnter,
            initialContentExit = animaitonItem.initialContentExit,
            sizeTransform = SizeTransform(clip = false)
        )

}
