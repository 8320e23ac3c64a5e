/*
 * Wraps the inputs of one number list entry in a holder whose renderContent draws the card. It
 * passes all twelve constructor values unchanged to renderNumberCard, which does the drawing and
 * click handling. status pairs a NumberStatus with a String. The callbacks cover a tap, a long
 * press, a context menu item chosen by its Int argument, and a dismiss.
 */
package com.dalnevan.uae.uds.numbers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnevan.uae.uds.menu.ContextMenu
import numbermodel.NumberStatus
import numbermodel.NumberType

class NumbersListContent(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val type: NumberType,
    private val status: Pair<NumberStatus, String>,
    private val isLocked: Boolean,
    private val isExpanded: Boolean,
    private val menuItems: List<ContextMenu.ContextMenuItem>,
    private val onClick: () -> Unit,
    private val onMenuItemClick: (Int) -> Unit,
    private val onLongClick: () -> Unit,
    private val onDismiss: () -> Unit
) {

    /**
     * The parameters are forwarded by name, one to one, with no defaults or transformation. A new
     * field here must also be added to the call below.
     */
    @Composable
    fun renderContent() {
        renderNumberCard(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            type = type,
            status = status,
            isLocked = isLocked,
            isExpanded = isExpanded,
            menuItems = menuItems,
            onClick = onClick,
            onMenuItemClick = onMenuItemClick,
            onLongClick = onLongClick,
            onDismiss = onDismiss
        )
    }
}
