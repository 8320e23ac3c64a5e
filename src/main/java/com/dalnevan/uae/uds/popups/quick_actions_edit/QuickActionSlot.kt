/*
 * Draws one quick action as a QuickActionButton for the edit popup; a click forwards the slot's
 * own action and both shared lists to updateActionSelection with false, the same call the badge
 * icon makes.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalnevan.uae.uds.navigation.NavigationItem
import app.navigation4.QuickActionButton

/**
 * Implements the BoxScope extension-function type, so an instance can be passed wherever box
 * content is expected.
 */
class QuickActionSlot(
    private val action: NavigationItem,
    private val dynamicActions: SnapshotStateList<NavigationItem>,
    private val customizeActions: SnapshotStateList<NavigationItem>
): @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(itemBox: BoxScope) {
        QuickActionButton(
            item = action,
            onActionClick = { item ->
                onActionClicked(
                    action,
                    dynamicActions,
                    customizeActions,
                    item
                ) })
    }

    private fun onActionClicked(
        action: NavigationItem,
        dynamicActions: SnapshotStateList<NavigationItem>,
        customizeActions: SnapshotStateList<NavigationItem>,
        item: NavigationItem
    ) {
        updateActionSelection(dynamicActions, customizeActions, false, action)
    }

}
