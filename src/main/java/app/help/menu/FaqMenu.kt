/*
 * Shows a four-entry help context menu whose visibility is read from a caller-owned MutableState,
 * so the caller opens it by setting the flag to true. Each entry carries a HelpMenuItem code as
 * its id, and a click is routed by that code to a Navigator2 destination, after which the flag is
 * reset to close the menu. The FAQ entry passes faqSlug on to the help center router. Dismissing
 * the menu only clears the flag.
 */
package app.help.menu

import android.content.Context
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.navigation2.Navigator2
import app.ui.styles.HighlightStyle as HighlightMode
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.menu.ContextMenu

@Composable
fun FaqMenu(
    showMenu: MutableState<Boolean>,
    faqSlug: String,
    margin: IntOffset? = null
) {
    val context = LocalContext.current
    // Ids must match the codes checked in onItemClick, or clicking that entry does nothing.
    val menuData = listOf(
        ContextMenu.ContextMenuItem(titleRes = R.string.s6_14_2_Menu_Label_FAQ, id = HelpMenuItem.FAQ.code),
        ContextMenu.ContextMenuItem(titleRes = R.string.s6_14_2_Menu_Label_Contact_Us, id = HelpMenuItem.CONTACT_US.code),
        ContextMenu.ContextMenuItem(titleRes = R.string.s6_14_2_Menu_Label_Accessbility , id = HelpMenuItem.ACCESSIBILITY.code),
        ContextMenu.ContextMenuItem(titleRes = R.string.s6_14_2_Menu_Label_Feedback , id = HelpMenuItem.APP_FEEDBACK.code)
    )

    // The dismiss lambda is remembered with showMenu as its key, so the same instance is reused
    // across recompositions while the state object stays the same.
    ContextMenu.ContextMenu(
        modifier = Modifier.requiredWidth(200.dp),
        items = menuData,
        visible = showMenu.value,
        highlight = HighlightMode.HIGHLIGHT_TEXT,
        offset = margin ?: with(LocalDensity.current) {
            // With no margin given, the menu shifts 16dp left and 90dp down, converted to pixels
            // with the current density.
            IntOffset((-16).dp.roundToPx(), 90.dp.roundToPx())
        },
        onItemClicked = {
                item ->
            onItemClick(context, faqSlug, showMenu, item)
        },
        onDismissRequest = remember(showMenu) { {  hideMenu(showMenu) } }
    )

}

private fun hideMenu(showMenu: MutableState<Boolean>) {
    showMenu.value = false
}

private fun onItemClick(
    context: Context,
    faqSlug: String,
    showMenu: MutableState<Boolean>,
    item: ContextMenu.ContextMenuItem
) {
    // An id matching no branch falls through silently and leaves the menu open.
    when (item.id) {
        HelpMenuItem.FAQ.code -> {
            Navigator2.openHelpCenterRouter(context, faqSlug)
            // The menu is hidden only after navigation is started.
            showMenu.value = false
        }
        HelpMenuItem.CONTACT_US.code -> {
            Navigator2.openContactUs(context)
            showMenu.value = false
        }
        HelpMenuItem.ACCESSIBILITY.code -> {
            Navigator2.openAccessibilitySettings(context)
            showMenu.value = false
        }
        HelpMenuItem.APP_FEEDBACK.code -> {
            Navigator2.openHelpCenterFeedback(context)
            showMenu.value = false
        }
    }
}
