/*
 * Shows a phone-number card that can switch in place to a form for renaming it.
 * NumberNormalWithRenameCard chooses between the normal card and NumberNormalRenameCard from
 * isRenaming, with a horizontal slide and fade between them. isRenaming is a plain parameter, so
 * the caller must change it, for example from onRename and onRenameCancel, to leave the form. The
 * form holds its own text state, starts it from the current name and passes the text to the
 * confirm callback.
 */
package com.dalnevan.uae.uds.numbers

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import app.solrivex.CardSpacing
import app.solrivex.SolriVex

import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.CustomButton
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.captionTextStyle
import com.dalnevan.uae.uds.menu.ContextMenu
import com.dalnevan.uae.uds.renderTextField

import model.ButtonSize
import model.NumberCardLayout
import model.NumberStatus
import model.NumberType

/**
 * The text state is remembered without keys, so a new initialValue after the first composition
 * does not reset the field. The state is dropped when the form leaves composition, so reopening it
 * starts again from initialValue.
 */
@Composable
public fun CardComponents.NumberNormalRenameCard(
    modifier: Modifier = Modifier,
    maxLength: Int = 10,
    initialValue: String = "",
    placeholder: String = "",
    onConfirm: ((String) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    // The cursor starts at the end of the initial text
    val inputFieldValue = remember {
        // An empty initialValue gives a cursor at position 0.
        mutableStateOf(TextFieldValue(initialValue, TextRange(initialValue.length)))
    }
    // defaultMinSize sets only a floor on the height, so content taller than that still grows the
    // card.
    CardComponents.SolriVex(
        modifier = modifier.defaultMinSize(minHeight = 93.dp),
        spacing = CardSpacing.CARD_16,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row {
                // weight(1f) gives the field whatever width remains after the two icon buttons and
                // their 16dp spacers.
                renderTextField(
                    modifier = Modifier.weight(1f).height(44.dp),
                    state = inputFieldValue,
                    placeholder = placeholder,
                    maxLength = maxLength,
                )
                Spacer(Modifier.width(16.dp))
                // The remember key on onCancel keeps the same click lambda until the callback
                // changes. A null onCancel turns the click into a no-op.
                CustomButton.SecondaryIconButton(
                    "",
                    size = ButtonSize.ICON_SMALL,
                    icon = painterResource(DrawableRes2.ic_close),
                    onClick = remember(onCancel) { { onCancel?.invoke() } },
                )
                // The confirm lambda below is remembered only against onConfirm, but it reads
                // inputFieldValue.value when clicked. So it sends the text as it stands at the
                // click, not as it was at composition.
                Spacer(Modifier.width(16.dp))
                // Confirming is only possible once some text has been entered
                CustomButton.PrimaryIconButton(
                    "",
                    size = ButtonSize.ICON_SMALL,
                    icon = painterResource(DrawableRes2.ic_check),
                    enabled = inputFieldValue.value.text.isNotEmpty(),
                    onClick = remember(onConfirm) { { onConfirm?.invoke(inputFieldValue.value.text) } },
                )
            }
            Spacer(Modifier.height(8.dp))
            // With the default maxLength of 10, this reads "Max 10 characters". String.format uses
            // the default locale.
            Text(
                String.format("Max %s characters", maxLength),
                modifier = Modifier.padding(start = 5.dp),
                style = captionTextStyle(),
            )
        }
    }
}

/**
 * The menu, edit and delete callbacks reach only the normal card. The rename callbacks reach only
 * the form.
 */
@Composable
public fun CardComponents.NumberNormalWithRenameCard(
    modifier: Modifier,
    name: String,
    number: String,
    numberType: NumberType = NumberType.NORMAL,
    layout: NumberCardLayout = NumberCardLayout.SINGLE,
    status: Pair<NumberStatus, String> = NumberStatus.NORMAL to "",
    isSelected: Boolean = false,
    isDisabled: Boolean = false,
    isRenaming: Boolean = false,
    menuOptions: List<ContextMenu.ContextMenuItem>,
    onClick: (() -> Unit)? = null,
    onMenuItemSelected: ((Int) -> Unit)? = null,
    onEdit: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
    onRename: ((String) -> Unit)? = null,
    onRenameCancel: (() -> Unit)? = null,
) {
    // Switches between the regular number card and the rename form
    AnimatedContent(
        targetState = isRenaming,
        modifier = modifier,
        transitionSpec = { slideTransform() },
        label = "Number card change name ",
    ) { renaming ->
        if (!renaming) {
            // The arguments are positional, so their order must match NumberNormalCard's parameter
            // order exactly.
            NumberNormalCard(
                Modifier.fillMaxWidth(),
                name,
                number,
                numberType,
                layout,
                status,
                isSelected,
                isDisabled,
                menuOptions,
                onClick,
                onMenuItemSelected,
                onEdit,
                onDelete,
            )
        } else {
            // maxLength and placeholder keep their defaults of 10 and "". A name longer than 10
            // characters is still passed as the initial text. A null onRename makes confirming do
            // nothing.
            NumberNormalRenameCard(
                modifier = Modifier.fillMaxWidth(),
                initialValue = name,
                onConfirm = remember(onRename) { { newName: String -> onRename?.invoke(newName) } },
                onCancel = remember(onRenameCancel) { { onRenameCancel?.invoke() } },
            )
        }
    }
}

/**
 * The transform ignores initialState and targetState, so opening and closing the form animate the
 * same way.
 */
private fun AnimatedContentTransitionScope<Boolean>.slideTransform(): ContentTransform =
    (slideInHorizontally() + fadeIn()) togetherWith (slideOutHorizontally() + fadeOut())
