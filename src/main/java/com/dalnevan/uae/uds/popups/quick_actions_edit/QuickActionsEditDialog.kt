/*
 * A snapshot-state list holds the choice, so each toggle recomposes the rows and their check
 * marks. Confirming passes out a plain copy before dismissing.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.placeholder.PlaceholderBlurState
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.navigation.NavigationItem
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState

/**
 * Lets the user pick which of the available actions are quick actions, in the order tapped;
 * saving hands the new list to [onSave] and closes the dialog.
 */
@Composable
fun QuickActionsEditDialog(
    dialogState: DialogState,
    quickActions: List<NavigationItem>,
    availableActions: List<NavigationItem>,
    onSave: (List<NavigationItem>) -> Unit
) {
    // The list is seeded once from quickActions; remember has no key, so a later quickActions
    // passed in while shown is ignored. Entries that are not among availableActions get no row, so
    // they stay selected and are saved.
    val selected = remember { mutableStateListOf<NavigationItem>().apply { addAll(quickActions) } }
    PlaceholderBlurState.FullScreen(modifier = Modifier, dialogState = dialogState) {
        Column {
            availableActions.forEach { action ->
                val marked = if (action in selected) "✓ " else ""
                Text(marked + stringResource(action.title), Modifier.fillMaxWidth().clickable {
                    // Membership uses NavigationItem's equals. Removal drops the first equal
                    // entry, and a re-added action goes to the end, which fixes its place in the
                    // saved order.
                    if (action in selected) selected.remove(action) else selected.add(action)
                }.padding(12.dp))
            }
            Text(stringResource(R.string.btn_confirm), Modifier.fillMaxWidth().clickable {
                // toList copies the list, so onSave's caller does not hold the live state list.
                onSave(selected.toList())
                dialogState.dismiss()
            }.padding(12.dp))
        }
    }
}
