package com.dalnevan.uae.uds.popups.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.ui.placeholder.PlaceholderBlurState

import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.TextStyles.body12SemiBold
import com.dalnevan.uae.uds.TextStyles.body14Regular
import com.dalnevan.uae.uds.palePink
import com.dalnevan.uae.uds.ColorPalette.teal
import com.dalnevan.uae.uds.white
import com.dalnevan.uae.uds.popups.FullScreen

import app.ui.styles.ListMarker as BulletPrefixType
import app.ui.styles.ListLayout

/**
 * Draws one list entry as a 20dp prefix followed by the text. index is zero-based and only read
 * for Numbers. prefixIconResource is only read for Icons, where -1 means no icon.
 */
@Composable
fun ItemPrefixRow(
    text: String,
    index: Int,
    itemsPrefixType: BulletPrefixType,
    prefixIconResource: Int
) {
    // This gap sits outside the Row, so it comes before every item, including the first. It stays
    // even when an Icons row returns early.
    Spacer(modifier = Modifier.height(16.dp))
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // A fixed 20dp slot plus the 8dp spacer puts the text 28dp from the start for every prefix
        // type.
        val modifier = Modifier
            .requiredWidth(width = 20.dp)
            .requiredHeight(height = 20.dp)
        when (itemsPrefixType) {
            BulletPrefixType.Numbers -> {
                CardComponents.EmptyCard(
                    palePink,
                    4.dp,
                    modifier
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        // index is zero-based, so the first item (index 0) shows "1".
                        Text(text = "${index + 1}", style = body12SemiBold)
                    }
                }
            }
            BulletPrefixType.Icons -> {
                    // Without an icon the row stays empty, including the text
                    if (prefixIconResource == -1) return@Row
                    Box(modifier = modifier, contentAlignment = Alignment.Center) {
                        // The image gets the same 20x20dp modifier as its box, so the icon fills
                        // the slot.
                        Image(
                            painter = painterResource(id = prefixIconResource),
                            contentDescription = "",
                            modifier = modifier
                        )
                    }
            }
            else -> {
                // BulletPoints, the default, and any other type draw a 6dp teal dot centred in the
                // 20dp slot.
                Box(modifier = modifier, contentAlignment = Alignment.Center) {
                    CardComponents.EmptyCard(
                        teal,
                        2.dp,
                        Modifier
                            .width(6.dp)
                            .height(6.dp)
                    ) {}
                }
            }
        }

        Spacer(modifier = Modifier.requiredWidth(width = 8.dp))
        Text(text = text, style = body14Regular)
    }
}

/**
 * Virgin Alert Dialog shown full screen inside a card.
 * @param dialogState This is the main state of the dialog
 * @param title This is the title of the dialog
 * @param message This is the message of the dialog
 * @param positiveLabel This is the label of the positive button
 * @param onPositive This is the function that is being invoked when clicking the positive button
 * @param negativeLabel [Nullable] This is the label of the negative button.
 * @param onNegative This is the function that is being invoked when clicking the negative button
 * @param neutralLabel [Nullable] This is the label of the neutral button.
 * @param onNeutral This is the function that is being invoked when clicking the neutral button
 * @param orientation Vertical is the default orientation of the buttons in the dialog
 * @param icon This is the icon for the dialog, -1 for none
 * @param items The items displayed in the dialog
 * @param itemsPrefixType The type prefix used for the items in the list displayed in the dialog
 * @param cancelable By default the dialog is not cancelable.
 */
@Composable
fun PlaceholderBlurState.VirginAlertDialog(
    dialogState: DialogState,
    title: String?,
    message: String?,
    positiveLabel: String?,
    onPositive: () -> Unit = {},
    negativeLabel: String? = null,
    onNegative: () -> Unit = {},
    neutralLabel: String? = null,
    onNeutral: () -> Unit = {},
    orientation: ListLayout = ListLayout.Vertical,
    icon: Int = -1,
    titleRes: Int = -1,
    messageRes: Int = -1,
    items: List<String> = listOf(),
    itemsPrefixType: BulletPrefixType = BulletPrefixType.BulletPoints,
    selectedIndex: Int = -1,
    paddingValues: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 0.dp,
        end = 16.dp,
        bottom = 16.dp
    ),
    cancelable: Boolean = false,
    onCancel: (() -> Unit)? = null
) {
    PlaceholderBlurState.FullScreen(
        modifier = Modifier.wrapContentHeight(),
        dialogState = dialogState,
        content = {
            CardComponents.IconCard(
                color = white,
                radius = 20.dp
            ) {
                // Arguments are positional, so this order must match DialogContent's parameters.
                // Swapping two of the same type, such as titleRes and messageRes or two labels,
                // still compiles but mixes them up.
                DialogContent(
                    icon,
                    titleRes,
                    messageRes,
                    title,
                    message,
                    items,
                    orientation,
                    neutralLabel,
                    dialogState,
                    onNeutral,
                    negativeLabel,
                    onNegative,
                    positiveLabel,
                    onPositive,
                    itemsPrefixType,
                    selectedIndex
                ).content()
            }
        },
        contentPadding = paddingValues,
        dismissOnBackPress = cancelable,
        onDismiss = onCancel
    )
}

/**
 * The alert dialog of the alerts content classes: [title], [message], a list of [items] and up to
 * three buttons, primary first; each button closes the dialog and then runs its action.
 */
@Composable
fun PlaceholderBlurState.alertDialogBody(
    state: DialogState,
    title: String?,
    message: String?,
    primaryLabel: String?,
    onPrimary: (() -> Unit)?,
    secondaryLabel: String?,
    onSecondary: (() -> Unit)?,
    tertiaryLabel: String?,
    onTertiary: (() -> Unit)?,
    orientation: ListLayout,
    items: List<String>,
    bulletType: BulletPrefixType,
    padding: PaddingValues = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
) = VirginAlertDialog(
    dialogState = state, title = title, message = message,
    positiveLabel = primaryLabel, onPositive = onPrimary ?: {},
    negativeLabel = secondaryLabel, onNegative = onSecondary ?: {},
    neutralLabel = tertiaryLabel, onNeutral = onTertiary ?: {},
    orientation = orientation, items = items, itemsPrefixType = bulletType,
    paddingValues = padding,
)
