/*
 * Draws the badge for one action inside the delete-box animation, wrapping DeleteIconContent in a
 * 20 dp badge of the IMPORTANT button type.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.navigation.NavigationItem
import buttons.ButtonType

class DeleteBadgeContent (
    private val action: NavigationItem,
    private val dynamicActions: SnapshotStateList<NavigationItem>,
    private val customizeActions: SnapshotStateList<NavigationItem>
): @Composable AnimatedContentScope.(targetState: Int?) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, targetState: Int?) {
        // Shows the badge only for a null state; the drag handler clears targetIndex on drag
        // cancel and drag end, so a non-null state yields empty content and AnimatedContent
        // animates the badge away.
        if(targetState == null)
            UdsComponents.Badge(
                buttonType = ButtonType.IMPORTANT,
                contentPaddingH = "",
                buttonSize = 20.dp,
                content = DeleteIconContent(action, dynamicActions, customizeActions)

            )
    }
}
