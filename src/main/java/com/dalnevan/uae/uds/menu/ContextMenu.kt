/*
 * Shows a popup menu that follows the visible flag while keeping it composed until its hide
 * animation has finished. A remembered MutableTransitionState gets visible as its target on every
 * recomposition. The popup stays in the tree while either the current or target state is true.
 * Item clicks and dismiss requests pass straight through to DropDownMenuContent, which receives
 * the same state object.
 */
package com.dalnevan.uae.uds.menu

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.ui.styles.HighlightStyle as ContextMenuHighlight

object ContextMenu {

  @Composable
  fun ContextMenu(
    modifier: Modifier = Modifier,
    items: List<ContextMenuItem> = emptyList(),
    visible: Boolean,
    highlight: ContextMenuHighlight = ContextMenuHighlight.HIGHLIGHT_BACKGROUND,
    alignment: Alignment = Alignment.TopEnd,
    onItemClicked: (ContextMenuItem) -> Unit,
    onDismissRequest: () -> Unit,
    offset: IntOffset = IntOffset(0, 0),
  ) {

    // The remembered state survives recompositions, so only its target changes here and the
    // current value can lag behind while a transition runs.
    val expandedStates = remember { MutableTransitionState(false) }.also {
      it.targetState = visible
    }

    // After visible turns false, currentState stays true until a transition driven by this state
    // settles, so the popup remains for the exit animation.
    if (expandedStates.currentState || expandedStates.targetState) {

      // An outside click only calls onDismissRequest; the menu closes once the caller sets visible
      // to false.
      val popUpProperties = PopupProperties(dismissOnClickOutside = true)

      Popup(
        alignment = alignment,
        offset = offset,
        onDismissRequest = onDismissRequest,
        properties = popUpProperties
      ) {

        DropDownMenuContent(
          state = expandedStates,
          modifier = modifier,
          items = items,
          onItemClick = onItemClicked,
          onDismiss = onDismissRequest,
          highlightMode = highlight
        ).invoke()
      }
    }

  }


  /**
   * Item data handed back unchanged to onItemClicked; every field is optional, and id defaults to
   * 0.
   */
  data class ContextMenuItem(
    val title: String? = null,
    val icon: Int? = null,
    val titleRes: Int? = null,
    val isSensitiveAction: Boolean = false,
    val id: Int = 0
  )

}
