/*
 * Compose cards for showing a number and renaming it in place. NumberCompactWithRenameCard
 * switches between the read-only NumberCompactCard and NumberCompactRenameCard based on
 * isRenaming, using the horizontal slide-and-fade from nameChangeTransition. The rename card keeps
 * its own text-field state and reports the typed name only when its submit button is tapped, not
 * on each keystroke.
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.uds.DrawableRes
import com.dalnevan.uae.designsystem.AppTextField
import com.dalnevan.uae.uds.menu.ContextMenu
import app.ui.styles.ButtonSize
import numbercard.NumberCardLayout
import numbercard.NumberStatus
import numbercard.NumberType

/**
 * Edit form for a name: a text field, two icon buttons and a character-limit hint. The parent's
 * callbacks receive no changes until a button is tapped.
 */
@Composable
fun CardComponents.NumberCompactRenameCard(
    modifier: Modifier,
    maxLength: Int = 10,
    text: String = "",
    onValueChange: ((String) -> Unit)? = null,
    onDone: (() -> Unit)? = null,
) {
    // remember has no key, so a later change to text does not reset the field. The cursor starts
    // after the last character, e.g. at offset 5 for "Phone".
    val name = remember {
        mutableStateOf(
            TextFieldValue(
                text = text,
                selection = TextRange(text.length)
            )
        )
    }
    IconCard(
        color = Color.Transparent,
        radius = 20.dp,
        modifier = modifier.background(AppColors.whiteToPinkGradient())
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The field shows the starting text as its placeholder. A paste that would exceed
                // maxLength is rejected whole rather than cut short: with maxLength 10 and 5
                // characters present, pasting 7 more leaves the field unchanged. If the starting
                // text is already longer than maxLength, only deletions are accepted until it
                // fits.
                AppTextField(
                    modifier = Modifier.weight(1f).height(44.dp),
                    title = "",
                    placeholder = text,
                    textValue = name,
                    // Edits past maxLength are dropped; deleting is always allowed.
                    onValueChanged = { if (it.text.length < name.value.text.length || it.text.length <= maxLength) name.value = it }
                )
                Spacer(Modifier.width(16.dp))
                // Calls onDone without passing the text, so any edit in the field is not reported
                // by this button.
                CustomButton.OutlinedButton(
                    "",
                    size = ButtonSize.ICON_SMALL,
                    startIcon = painterResource(DrawableRes.renameDoneIcon),
                    onClick = {
                        onDone?.invoke()
                    }
                )

                Spacer(Modifier.width(16.dp))
                // The only path that hands the edited name to the caller, passing the current
                // field text as it is.
                CustomButton.GradientButton(
                    "",
                    size = ButtonSize.ICON_SMALL,
                    startIcon = painterResource(DrawableRes.renameSubmitIcon),
                    onClick = {
                        onValueChange?.invoke(name.value.text)
                    }
                )
            }
            Spacer(Modifier.height(8.dp))
            // Builds the hint from maxLength, e.g. "Max 10 characters" for the default.
            Text(
                text = "Max %s characters".format(maxLength),
                modifier = Modifier.padding(start = 5.dp),
                style = AppTypography.body12Regular()
            )
        }
    }
}

/**
 * Number card that swaps to the rename form while isRenaming is true. isActive is passed on as
 * showLeadingIcon and isLocked as isPrimary.
 */
@Composable
fun CardComponents.NumberCompactWithRenameCard(
    modifier: Modifier,
    name: String,
    number: String,
    numberType: NumberType = NumberType.NORMAL,
    cardLayout: NumberCardLayout = NumberCardLayout.SINGLE,
    status: Pair<NumberStatus, String> = NumberStatus.NORMAL to "",
    isActive: Boolean = false,
    isLocked: Boolean = false,
    isRenaming: Boolean = false,
    menuOptions: List<ContextMenu.ContextMenuItem>,
    onTap: (() -> Unit)? = null,
    onMenuSelect: ((index: Int) -> Unit)? = null,
    onStatusClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    onNameChange: ((String) -> Unit)? = null,
    onNameDone: (() -> Unit)? = null,
) {
    // Inside the lambda, isRenaming is the state being drawn. During a transition, the outgoing
    // and incoming layouts are both composed, each with its own value.
    AnimatedContent(
        targetState = isRenaming,
        transitionSpec = { nameChangeTransition() },
        label = "Number card compact change name"
    ) { isRenaming ->
        if (!isRenaming) {
            this@NumberCompactWithRenameCard.NumberCompactCard(
                modifier = modifier.fillMaxWidth(),
                name = name,
                number = number,
                numberType = numberType,
                cardLayout = cardLayout,
                status = status,
                showLeadingIcon = isActive,
                isPrimary = isLocked,
                menuOptions = menuOptions,
                onNormalClick = onTap,
                onMenuItemClick = onMenuSelect,
                onStatusClick = onStatusClick,
                onAlternateClick = onActionClick
            )
        } else {
            // maxLength is not passed, so the default limit of 10 applies. Entering the rename
            // content again composes a new field that starts from name.
            this@NumberCompactWithRenameCard.NumberCompactRenameCard(
                modifier = modifier.fillMaxWidth(),
                text = name,
                onValueChange = {
                    onNameChange?.invoke(it)
                },
                onDone = {
                    onNameDone?.invoke()
                }
            )
        }
    }
}

/**
 * Uses the same motion in both directions because it ignores the initial and target states. The +
 * operator binds tighter than infix togetherWith, so the slide-in and fade-in run together with
 * the slide-out and fade-out.
 */
private fun AnimatedContentTransitionScope<Boolean>.nameChangeTransition(): ContentTransform {
    return (slideInHorizontally() + fadeIn() togetherWith slideOutHorizontally() + fadeOut())
}
