/*
 * Shows a 200 dp context menu with four help entries and sends each tap to the matching callback
 * in HelpContextMenuActions. Visibility is read from showMenu, which the menu also sets to false
 * after any handled tap or a dismiss. The anchor rectangle places the menu, and faqSlug is handed
 * to the FAQ callback.
 */
package help.menu

import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.styles.HighlightStyle
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.menu.ContextMenu
import com.dalnevan.uae.uds.menu.ContextMenu.ContextMenuItem as Item

@Composable
fun HelpContextMenu(
    showMenu: MutableState<Boolean>,
    actions: HelpContextMenuActions,
    anchor: MutableState<Rect>
) {
    ContextMenu.ContextMenu(
        modifier = Modifier.requiredWidth(200.dp),
        items = buildList {
            // The order of these add calls is the order the entries appear on screen.
            add(
                Item(
                    titleRes = R.string.s6_14_2_Menu_Label_FAQ,
                    id = HelpMenuItemType.FAQ.id
                )
            )
            add(
                Item(
                    titleRes = R.string.s6_14_2_Menu_Label_Contact_Us,
                    id = HelpMenuItemType.CONTACT_US.id,
                )
            )
            add(
                Item(
                    titleRes = R.string.s6_14_2_Menu_Label_Accessbility,
                    id = HelpMenuItemType.ACCESSIBILITY.id,
                )
            )

            add(
                Item(
                    titleRes = R.string.s6_14_2_Menu_Label_Feedback,
                    id = HelpMenuItemType.APP_FEEDBACK.id,
                )
            )

        },
        visible = showMenu.value,
        highlight = HighlightStyle.HIGHLIGHT_TEXT,
        onItemClicked = {
           when(it.id){
               // Clicks are matched by the enum ids, so each Item id must equal the id of the
               // branch that handles it. An id with no branch runs nothing and leaves the menu
               // open.
               HelpMenuItemType.FAQ.id ->{
                   // The FAQ callback is the only one that receives an argument, the slug stored
                   // in the same actions object.
                   actions.onFaqClicked(actions.faqSlug)
                   // Each branch runs its callback first and then hides the menu.
                   showMenu.value = false
               }
               HelpMenuItemType.CONTACT_US.id -> {
                  actions.onContactUsClicked()
                   showMenu.value = false
               }
               HelpMenuItemType.ACCESSIBILITY.id ->{
                   actions.onAccessibilityClicked()
                   showMenu.value = false
               }
               HelpMenuItemType.APP_FEEDBACK.id ->{
                   actions.onAppFeedbackClicked()
                   showMenu.value = false
               }
           }
        },
        onDismissRequest = {
            showMenu.value = false
        },
        offset = with(LocalDensity.current) {
            // Places the menu at the anchor's bottom-right corner. toInt truncates the pixel
            // values, e.g. right = 120.7 gives x = 120.
            IntOffset(
                anchor.value.right.toInt(),
                anchor.value.bottom.toInt()
            )
        },
    )
}
