/*
 * Shows the user's numbers as compact cards in a full-screen bottom-sheet overlay, with an
 * optional add-number entry, a hide button and a close button. On first composition a
 * LaunchedEffect adds the numbers to a state list one at a time and then fades in the header and
 * close button. Every exit path goes through onDismissRequest, which fades out, removes the
 * entries one at a time, hides the dialog and only then runs the chosen callback. Tapping a card's
 * status focuses it and dims the others, and the next plain dismiss request only clears that
 * focus.
 */
package app.numbers3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import app.model.marketing.NumberDetails
import app.ui.styles.ButtonSize
import modifiers.paddingBottom
import app.ui.placeholder.PlaceholderBlurState
import app.ui.scrim.Scrim
import com.dalnevan.uae.uds.body14RegularTextStyle
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.heading24SemiBoldTextStyle
import com.dalnevan.uae.uds.StringResIds
import com.dalnevan.uae.uds.numbers.AddNumberButton
import com.dalnevan.uae.uds.numbers.NumberCompactWithRenameCard
import com.dalnevan.uae.uds.popups.BottomSheetDialog
import com.dalnevan.uae.uds.popups.BottomSheetProperties
import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callers may pass their own showOverlay to watch the fade state. The nullable onAddNewNumber and
 * onHideNumber still trigger dismissal when null, because they are only invoked with ?.invoke.
 */
@Composable
fun PlaceholderBlurState.NumberCompactOverlay(
    dialogState: DialogState,
    scrimColor: Color = ColorPalette.scrim,
    isAddNumberVisible: Boolean = true,
    showOverlay: MutableState<Boolean> = remember { mutableStateOf(false) },
    numbers: List<NumberDetails>,
    onClickNumber: (NumberDetails) -> Unit,
    onAddNewNumber: (() -> Unit)? = null,
    onHideNumber: (() -> Unit)? = null,
    onChangedName: (NumberDetails, String) -> Unit,
    onChangePlan: (NumberDetails) -> Unit,
    onTerminate: (NumberDetails) -> Unit,
    onSimActionClick: (NumberDetails) -> Unit,
) {
    val addNumberText = stringResource(StringResIds.addNumber)
    // Converts the bottom system-bar inset to dp so the list and the close button can clear the
    // navigation bar.
    val navigationBarHeight = with(LocalDensity.current) {
        WindowInsets.systemBars.getBottom(this).toDp()
    }
    val scope = rememberCoroutineScope()

    // items shown in the list, filled one by one when the overlay opens
    val initialList = remember { mutableStateListOf<Any>() }
    // Holds the card in rename mode, matched by equality with list entries; while it is set, the
    // list cannot scroll.
    var editNameNumber by remember { mutableStateOf<NumberDetails?>(null) }
    // Set when a card's status is tapped; a non-null value dims every other card and turns the
    // next unforced dismiss into an unfocus.
    var focusedNumber by remember { mutableStateOf<NumberDetails?>(null) }
    // Once true it never resets here, so repeated dismiss requests are ignored and the entry
    // animation stops adding items.
    var isDismissing by remember { mutableStateOf(false) }

    // Animates the dim level of unfocused cards between 1 and 0.5 instead of switching it
    // instantly.
    val alphaFocus by animateFloatAsState(
        targetValue = if (focusedNumber != null) 0.5f else 1f,
        label = "Alpha animation"
    )
    // Drives the header row and the close button; it stays at 0 until the entry effect sets
    // showOverlay to true.
    val alpha by animateFloatAsState(
        targetValue = if (showOverlay.value) 1f else 0f,
        label = "Alpha animation"
    )

    // A focused number is unfocused first; otherwise the overlay fades out,
    // removes its items one by one and hides the dialog.
    fun onDismissRequest(force: Boolean = false, onDismiss: (() -> Unit)? = null) {
        if (focusedNumber != null && !force) {
            focusedNumber = null
            editNameNumber = null
        } else if (!isDismissing) {
            isDismissing = true
            scope.launch {
                showOverlay.value = false
                // Counts numbers, not list entries, and the isNotEmpty guard covers a list that is
                // still only partly filled. When the add-number entry is present, removal from the
                // end takes it first and the first number stays until the dialog hides.
                repeat(numbers.size) {
                    delay(100)
                    if (initialList.isNotEmpty()) {
                        initialList.removeAt(initialList.lastIndex)
                    }
                }
                delay(100)
                // Hiding the dialog waits until the removals have finished, so the exit animation
                // is seen before the caller's callback runs.
                dialogState.hide()
                onDismiss?.invoke()
            }
        }
    }

    // Wrapped in remember so this lambda keeps the same identity across recompositions; the
    // handlers below are rebuilt on each one.
    val onClickMenuInternal: (NumberDetails) -> Unit = remember {
        { focusedNumber = it }
    }
    // Unforced: while a number is focused, the first tap only clears focus and onSimActionClick is
    // not called.
    val onClickActionInternal: (NumberDetails) -> Unit = {
        onDismissRequest { onSimActionClick(it) }
    }
    // The Int is matched against NumberAction codes. Rename keeps the overlay open in edit mode,
    // change plan and terminate force dismissal, and any other code does nothing.
    val onClickMenuItemInternal: (NumberDetails, Int) -> Unit = { number, actionCode ->
        when (actionCode) {
            NumberAction.RENAME.getCode() -> editNameNumber = number
            NumberAction.CHANGE_PLAN.getCode() -> onDismissRequest(true) { onChangePlan(number) }
            NumberAction.TERMINATE.getCode() -> onDismissRequest(true) { onTerminate(number) }
        }
    }
    val onClickAddNumberInternal: () -> Unit = {
        onDismissRequest { onAddNewNumber?.invoke() }
    }
    val onClickNumberInternal: (NumberDetails) -> Unit = {
        onDismissRequest { onClickNumber(it) }
    }
    // The name is reported before the unforced dismiss. If a number is focused, that dismiss only
    // clears focus and edit mode, and the overlay stays open.
    val onClickChangeNumberInternal: (NumberDetails, String) -> Unit = { number, tag ->
        onChangedName(number, tag)
        onDismissRequest()
    }

    // The sheet's own dismiss lambda calls onDismissRequest(), so system dismissal also runs the
    // staged exit.
    BottomSheetDialog(
        BottomSheetProperties(SecureFlagPolicy.Inherit, true, true),
        { onDismissRequest() },
        WindowInsets(0),
        false,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // A tap on the scrim is treated as an unforced dismiss request.
            Scrim(scrimColor, { onDismissRequest() }, true)

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(null) {
                        // The key is null and never changes, so the tap detector is not restarted
                        // on recomposition. Taps on empty column space dismiss the same way the
                        // scrim does.
                        detectTapGestures { onDismissRequest() }
                    }
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 45.dp, end = 16.dp)
                        .alpha(alpha),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(StringResIds.numbersTitle),
                        style = heading24SemiBoldTextStyle.copy(color = ColorPalette.white)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    ActionButton.OutlinedButton(
                        text = stringResource(StringResIds.hide),
                        size = ButtonSize.SMALL,
                        startIcon = painterResource(DrawableRes2.icHide),
                        onClick = { onDismissRequest(true) { onHideNumber?.invoke() } }
                    )
                }

                Spacer(modifier = Modifier.height(21.dp))

                Box {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .paddingBottom(navigationBarHeight),
                        contentPadding = PaddingValues(bottom = navigationBarHeight + 60.dp),
                        userScrollEnabled = editNameNumber == null
                    ) {
                        // Entries are NumberDetails or AddNumberItem; the item composable renders
                        // nothing for any other type.
                        items(initialList.size) { index ->
                            val item = initialList[index]
                            // numbers other than the focused one are dimmed
                            Box(
                                modifier = Modifier.alpha(
                                    if (focusedNumber == null || focusedNumber == item) 1f else alphaFocus
                                )
                            ) {
                                NumberCompactOverlayItem(
                                    item = item,
                                    isEditingName = editNameNumber == item,
                                    onClickMenu = {
                                        if (item is NumberDetails) onClickMenuInternal(item)
                                    },
                                    onClickMenuItem = onClickMenuItemInternal,
                                    onClickAction = onClickActionInternal,
                                    onClickNumber = onClickNumberInternal,
                                    onChangedName = { tag ->
                                        if (item is NumberDetails) onClickChangeNumberInternal(item, tag)
                                    },
                                    onCancelEditName = { onDismissRequest() },
                                    onClickAddNumber = onClickAddNumberInternal
                                )
                            }
                        }
                    }
                }
            }

            // Shown for zero or one number at a fixed 240 dp from the top, whatever the list
            // currently holds.
            if (numbers.size <= 1) {
                Text(
                    text = stringResource(StringResIds.noOtherNumbers),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 240.dp),
                    style = body14RegularTextStyle.copy(color = ColorPalette.white)
                )
            }

            // Sits 16 dp above the navigation bar and fades with the header through the same
            // alpha.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .paddingBottom(navigationBarHeight + 16.dp)
                    .alpha(alpha)
            ) {
                ActionButton.IconButton(
                    text = "",
                    size = ButtonSize.ICON_LARGE,
                    startIcon = painterResource(DrawableRes2.icClose),
                    onClick = { onDismissRequest() }
                )
            }
        }
    }

    // fills the list with a short delay per item, then shows the overlay
    LaunchedEffect(Unit) {
        // Adds a marker string to the receiver's items when the effect starts; the
        // DisposableEffect below removes it on leaving composition.
        this@NumberCompactOverlay.items.add("NumberCompactOverlay")
        for (number in numbers) {
            delay(50)
            // Stops filling once dismissal has begun, so the removal loop is not fighting new
            // additions and showOverlay stays false.
            if (isDismissing) return@LaunchedEffect
            initialList.add(number)
        }
        // The add-number entry is appended after all numbers, so it always comes last, with text
        // read during composition.
        if (isAddNumberVisible) {
            initialList.add(AddNumberItem(addNumberText))
        }
        // With 3 numbers the entries arrive over about 150 ms and the header starts fading in at
        // about 250 ms.
        delay(100)
        if (!isDismissing) showOverlay.value = true
    }

    DisposableEffect(Unit) {
        onDispose {
            this@NumberCompactOverlay.items.remove("NumberCompactOverlay")
        }
    }
}

@Composable
private fun NumberCompactOverlayItem(
    item: Any,
    isEditingName: Boolean,
    onClickMenu: () -> Unit,
    onClickMenuItem: (NumberDetails, Int) -> Unit,
    onClickAction: (NumberDetails) -> Unit,
    onClickNumber: (NumberDetails) -> Unit,
    onChangedName: (String) -> Unit,
    onCancelEditName: () -> Unit,
    onClickAddNumber: (() -> Unit)? = null,
) {
    when (item) {
        is AddNumberItem -> {
            // onClickAddNumber may be null and is passed on unchanged.
            AddNumberButton(Modifier.fillMaxWidth(), item.text, onClickAddNumber)
        }

        is NumberDetails -> {
            // isPrimary maps to isLocked and isSelected to isActive. The selected menu index is
            // passed as the action code that onClickMenuItem matches against NumberAction codes.
            CardComponents.NumberCompactWithRenameCard(
                modifier = Modifier.fillMaxWidth(),
                name = item.name,
                number = item.numberFormatted,
                numberType = item.numberType,
                status = item.numberState,
                isLocked = item.isPrimary,
                isActive = item.isSelected,
                isRenaming = isEditingName,
                menuOptions = item.numberOptions,
                onStatusClick = onClickMenu,
                onMenuSelect = { index -> onClickMenuItem(item, index) },
                onActionClick = { onClickAction(item) },
                onTap = { onClickNumber(item) },
                onNameChange = onChangedName,
                onNameDone = onCancelEditName
            )
        }

        else -> {}
    }
}


/** The add-number entry at the end of the overlay list. */
private class AddNumberItem(val text: String)
