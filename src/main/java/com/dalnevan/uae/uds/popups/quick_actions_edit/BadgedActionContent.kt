/*
 * Builds the add badge drawn on a quick action tile: a 20 dp badge around a 12.5 dp add icon whose
 * click passes the tile's action, both shared snapshot lists and true to updateActionSelection.
 * The badge state is recomputed from dynamicActions on every recomposition, so it follows whatever
 * that list currently holds.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import buttons.ButtonType
import com.dalnevan.uae.uds.DrawableRes
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.navigation.NavigationItem

/**
 * Holds no state of its own; both lists come from the caller and are passed through as they are,
 * so this badge reads the same lists as the rest of the row.
 */
internal class BadgedActionContent(
    private val dynamicActions: SnapshotStateList<NavigationItem>,
    private val action: NavigationItem,
    private val customizeActions: SnapshotStateList<NavigationItem>,
) {
    @Composable
    fun BoxScope.BadgeContent() {
        UdsComponents.Badge(
            // Shown as disabled once four actions are selected.
            state = if (dynamicActions.size == 4) ButtonType.DISABLED else ButtonType.ACTIVE,
            text = "",
            size = 20.dp
        ) {
            Icon(
                painter = painterResource(DrawableRes.addIcon),
                contentDescription = "Add",
                modifier = Modifier
                    .size(12.5.dp)
                    .clickable { updateActionSelection(dynamicActions, customizeActions, true, action) },
                tint = Color.Unspecified
            )
        }
    }
}
