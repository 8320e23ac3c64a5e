/*
 * Shows an action as a QuickActionButton whose click hands the action captured at construction,
 * with the shared dynamicActions and customizeActions lists, to updateActionSelection.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalnevan.uae.uds.navigation.NavigationItem
import app.navigation4.QuickActionButton

internal class DynamicActionBadge(
    private val action: NavigationItem,
    private val dynamicActions: SnapshotStateList<NavigationItem>,
    private val customizeActions: SnapshotStateList<NavigationItem>,
) {
    @Composable
    fun BoxScope.AddBadgeContent() {
        QuickActionButton(action) { addActionOnClick(action, dynamicActions, customizeActions, it) }
    }

    /**
     * Calls updateActionSelection with true, the same call BadgedActionContent makes from its add
     * icon, so both entry points go through one path.
     */
    private fun addActionOnClick(
        action: NavigationItem,
        dynamicActions: SnapshotStateList<NavigationItem>,
        customizeActions: SnapshotStateList<NavigationItem>,
        it: NavigationItem,
    ) {
        updateActionSelection(dynamicActions, customizeActions, true, action)
    }
}
