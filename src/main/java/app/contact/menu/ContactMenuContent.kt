/*
 * Builds a contact card as a composable function object: calling the instance lays out a padded
 * column with a header row, a banner and two label-and-value rows, each ending in an arrow button.
 * The header's three-dots button and the context menu share one MutableState flag, which the
 * button sets to true, the menu reads as its visibility and its dismiss request resets to false.
 * Because the state is passed in, the caller owns it and sees every change. Each click hands its
 * callback the item id or the shown value, and does nothing when that callback is null.
 */
package app.contact.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.overline11SemiBoldTextStyle
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.menu.ContextMenu

import app.ui.styles.ButtonSize
import app.ui.styles.HighlightStyle as HighlightMode


// Card content: header with a context menu, a banner, and the IMEI and number rows
internal class ContactMenuContent(
    private val title: String?,
    private val color: Color?,
    private val items: List<ContextMenu.ContextMenuItem>,
    private val onItemClick: ((itemId: Int) -> Unit)?,
    private val heading: String,
    private val body: String,
    private val contextMenuOpen: MutableState<Boolean>,
    private val onImeiClick: ((value: String) -> Unit)?,
    private val imei: String,
    private val onNumberClick: ((value: String) -> Unit)?,
    private val number: String,
) : @Composable () -> Unit {
    /**
     * Reads contextMenuOpen.value during composition, so any write to that flag by the caller or
     * by the handlers below recomposes this content.
     */
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // In the Row, weight(1f) gives this column all the width left after the spacer and
                // the button are measured, so long text wraps rather than pushing the button out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(heading,
                        style = TextStyles.heading16SemiBold)
                    Text(body,
                        style = TextStyles.body12Regular())
                }
                Spacer(Modifier.width(10.dp))
                // Icon-only button with empty text; it only opens the menu and never closes it.
                ActionButton.OutlinedButton(
                    text = "",
                    size = ButtonSize.ICON_SMALL,
                    endIcon = painterResource(R.drawable.ic_uds_three_dots),
                    onClick = { contextMenuOpen.value = true }
                )
                // Converts 38 dp to whole pixels with the current density, for example 38 × 2.0 =
                // 76 px, so the menu drops below the button by the same visual distance on every
                // screen.
                val offset = IntOffset(0, with(LocalDensity.current) { 38.dp.roundToPx() })
                // Placed inside the header Row and shown or hidden through visible; a tap outside
                // triggers onDismissRequest, which clears the shared flag. The item handler
                // forwards only the clicked item's id.
                ContextMenu.ContextMenu(
                    modifier = Modifier.requiredWidth(200.dp),
                    items = items,
                    visible = contextMenuOpen.value,
                    highlight = HighlightMode.HIGHLIGHT_TEXT,
                    onItemClicked = {
                        onItemClick?.invoke(it.id)
                    },
                    onDismissRequest = { contextMenuOpen.value = false },
                    offset = offset,
                )
            }
            Spacer(Modifier.height(16.dp))
            // title and color may be null and are passed on unchanged.
            ImageBanner(title, color)
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Same weight rule as the header: the label and value share the width the arrow
                // button leaves free.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(stringResource(R.string.s6_10_2_CurrentDeviceDetails_Label_IMEI),
                        style = overline11SemiBoldTextStyle)
                    Text(imei,
                        style = TextStyles.caption11Regular)
                }
                // align(Alignment.Bottom) overrides the Row's Top alignment for this button alone,
                // lining the arrow up with the value line rather than the label.
                ActionButton.TextButton(
                    text = "",
                    modifier = Modifier
                        .align(Alignment.Bottom),
                    size = ButtonSize.STATIC_SMALL,
                    endIcon = painterResource(R.drawable.ic_uds_arrow_right),
                    onClick = {
                        onImeiClick?.invoke(imei)
                    }
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(stringResource(R.string.s4_3_Payment_ThankYou_Label_Number),
                        style = overline11SemiBoldTextStyle)
                    Text(number,
                        style = TextStyles.caption11Regular)
                }
                // Mirrors the IMEI row: bottom-aligned arrow, with the displayed number handed to
                // onNumberClick when it is set.
                ActionButton.TextButton(
                    text = "",
                    modifier = Modifier
                        .align(Alignment.Bottom),
                    size = ButtonSize.STATIC_SMALL,
                    endIcon = painterResource(R.drawable.ic_uds_arrow_right),
                    onClick = {
                        onNumberClick?.invoke(number)
                    }
                )
            }
        }
    }
}
