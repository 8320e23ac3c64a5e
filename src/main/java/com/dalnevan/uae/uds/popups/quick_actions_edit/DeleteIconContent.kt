/*
 * Renders a 12.5 dp clickable icon inside the badge; a tap hands the action and both shared lists
 * to updateActionSelection with false as the third argument.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.navigation.NavigationItem

class DeleteIconContent(
    private val action: NavigationItem,
    private val dynamicActions: SnapshotStateList<NavigationItem>,
    private val customizeActions: SnapshotStateList<NavigationItem>,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Color.Unspecified applies no tint, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(DrawableRes2.ic_add),
            contentDescription = "Add",
            modifier = Modifier
                .size(12.5.dp)
                .clickable {
                    onAddClicked(
                        action,
                        dynamicActions,
                        customizeActions
                    ) },
            tint = Color.Unspecified
        )
    }

    /**
     * Receives the same three values the class holds as fields and forwards them unchanged; since
     * the lists are SnapshotStateList, changes made through them trigger recomposition of any
     * composable reading them.
     */
    private fun onAddClicked(
        action: NavigationItem,
        dynamicActions: SnapshotStateList<NavigationItem>,
        customizeActions: SnapshotStateList<NavigationItem>
    ) {
        updateActionSelection(dynamicActions, customizeActions, false, action)
    }

}
