/*
 * Draws a notification message card: an icon beside the message text, optional action buttons when
 * expanded, and a footer toggle with a rotating arrow. All inputs arrive as constructor values and
 * are drawn by the invoke operator, so a caller builds an instance and calls it like a composable
 * function. The class never changes expanded itself; it only reads it, and it forwards button taps
 * to the two callbacks through small private wrappers. The ERROR notification type switches which
 * button styles are used and turns the footer text and arrow white.
 */
package app.ui.message

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import app.alert.model.AlertDialogInfo

import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.ResIdsE
import com.dalnevan.uae.uds.StringResIds
import com.dalnevan.uae.uds.TextStyles

import app.ui.styles.ButtonSize
import notification.NotificationType

import modifiers.paddingBottom
import modifiers.paddingTop

/**
 * The paragraph is used only for its line count, which decides the vertical alignment of icon and
 * text. Items supply button labels, with index 0 as the primary action and index 1 as the
 * secondary one, and count feeds the collapsed footer's plural string.
 */
internal class ExpandableMessageContent(
    private val modifier: Modifier,
    private val items: List<AlertDialogInfo>,
    private val expanded: Boolean,
    private val paragraph: Paragraph,
    private val type: NotificationType,
    private val text: String,
    private val style: TextStyle,
    private val handleSecondaryClick: () -> Unit,
    private val handlePrimaryClick: () -> Unit,
    private val count: Int
) {

    @Composable
    operator fun invoke() {
        // The same modifier passed in is applied here, to the content row and to the footer row,
        // so anything it carries takes effect at all three levels.
        Column(
            modifier = modifier.paddingTop(10.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.requiredHeight(26.dp))
                    // Sizing the width from the children's maximum intrinsic widths makes this row
                    // hug the icon and text instead of stretching across the card.
                    Row(
                        modifier = Modifier.width(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Icon and text use the same line-count test so they always align
                        // together; a three-line paragraph pins both to the top, while one or two
                        // lines centre them vertically.
                        Image(
                            painter = painterResource(type.iconRes),
                            contentDescription = "",
                            modifier = Modifier.align(
                                if (paragraph.lineCount > 2) {
                                    Alignment.Top
                                } else {
                                    Alignment.CenterVertically
                                }
                            )
                        )
                        Spacer(Modifier.requiredWidth(16.dp))
                        Text(
                            text = text,
                            modifier = Modifier.align(
                                if (paragraph.lineCount > 2) {
                                    Alignment.Top
                                } else {
                                    Alignment.CenterVertically
                                }
                            ),
                            style = style
                        )
                    }
                    // Buttons appear only while expanded and when at least one item exists; the
                    // non-empty check is what makes the unconditional items[0] read below valid.
                    if (items.isNotEmpty() && expanded) {
                        Spacer(Modifier.requiredHeight(16.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The second item is the secondary action, shown only when two actions are given
                            if (items.size == 2) {
                                // Only a list of exactly two items shows a secondary button, so
                                // with three or more items only the primary button is drawn; error
                                // cards use an icon button here and others a text button.
                                if (type == NotificationType.ERROR) {
                                    ActionButton.IconButton(
                                        text = items[1].text,
                                        size = ButtonSize.SMALL,
                                        onClick = ::secondaryClickFirst
                                    )
                                } else {
                                    ActionButton.TextButton(
                                        text = items[1].text,
                                        size = ButtonSize.SMALL,
                                        onClick = ::secondaryClickSecond
                                    )
                                }
                            }
                            // The primary button is placed after the secondary one, so with end
                            // arrangement it sits at the far right.
                            if (type == NotificationType.ERROR) {
                                ActionButton.FilledButton(
                                    text = items[0].text,
                                    size = ButtonSize.SMALL,
                                    onClick = ::primaryClickFirst
                                )
                            } else {
                                ActionButton.GradientButton(
                                    text = items[0].text,
                                    size = ButtonSize.SMALL,
                                    onClick = ::primaryClickSecond
                                )
                            }
                        }
                    }
                }
            }
            // The footer has a fixed 164 by 23 dp size, and its 4 dp bottom padding is taken from
            // inside that size.
            Row(
                modifier = modifier.size(164.dp, 23.dp).paddingBottom(4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arrow angle animates toward 0 degrees when expanded and 180 when collapsed,
                // and reading rotate.value below recomposes the icon on each animation frame.
                val rotate = animateFloatAsState(
                    targetValue = if (expanded) 0.0f else 180f,
                    label = "arrowRotate"
                )
                // When collapsed, count is passed both as the plural quantity and as the format
                // argument, so a count of 3 selects the plural form for 3 and also inserts the
                // number 3 into the text.
                Text(
                    text = if (expanded) stringResource(StringResIds.showLess) else pluralStringResource(
                        ResIdsE.resId,
                        count,
                        count
                    ),
                    style = if (type == NotificationType.ERROR) TextStyles.caption11Regular.copy(
                        color = ColorPalette.white
                    ) else TextStyles.caption11Regular
                )
                Spacer(Modifier.requiredWidth(4.dp))
                // The error tint matches the white caption colour chosen above, while other types
                // pair the default caption style with a light yellow arrow.
                Icon(
                    painter = painterResource(DrawableRes2.arrow),
                    contentDescription = "",
                    modifier = Modifier.rotate(rotate.value),
                    tint = if (type == NotificationType.ERROR) ColorPalette.white else ColorPalette.lightYellow
                )
            }
        }
    }

    /**
     * This and the three wrappers below each forward to one of the click callbacks; function
     * references to them are what the action buttons receive as onClick.
     */
    private fun secondaryClickFirst() {
        handleSecondaryClick()
    }

    private fun secondaryClickSecond() {
        handleSecondaryClick()
    }

    private fun primaryClickFirst() {
        handlePrimaryClick()
    }

    private fun primaryClickSecond() {
        handlePrimaryClick()
    }

}
