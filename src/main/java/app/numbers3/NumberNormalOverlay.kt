/*
 * Shows a full-screen overlay dialog that lists the given numbers as cards, adding them one at a
 * time on entry and removing them one at a time on exit. Every way out (scrim, background tap,
 * header action, floating and bottom buttons, card actions) goes through the local
 * handleDismissRequest. That function first releases a focused card. Otherwise it hides the
 * header, drains the shown list with short delays, dismisses dialogState and only then runs the
 * caller's callback. The shared state is the shown list, the focused and renamed number, an
 * isDismissing guard and isShown, which drives the fade alphas.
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.StringResIds
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.modifiers.insetBottom
import com.dalnevan.uae.uds.numbers.NumberCard
import com.dalnevan.uae.uds.numbers.NumberOverlayButton
import com.dalnevan.uae.uds.popups.OverlayDialog
import com.dalnevan.uae.uds.popups.OverlayDialogProperties
import com.dalnevan.uae.uds.popups.dialog.DialogState
import app.model.marketing.NumberDetails2
import app.compose.util.addTag
import app.compose.util.dpToPx
import app.ui.placeholder.PlaceholderBlurState
import app.ui.scrim.Scrim
import app.ui.widgets.ButtonSize
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The receiver's items gets a tag key while this overlay is in composition. A caller can pass its
 * own isShown to observe or drive the header fade; appear only controls whether the floating
 * number button is drawn.
 */
@Composable
fun PlaceholderBlurState.renderNumberNormalOverlay(
    dialogState: DialogState,
    surface: Color = ColorPalette.dynamicSurface(),
    appear: Boolean = true,
    isShown: MutableState<Boolean> = remember { mutableStateOf(false) },
    numbers: List<NumberDetails2>,
    onClickNumber: (NumberDetails2) -> Unit,
    onDismiss: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    onChangedName: (NumberDetails2, String) -> Unit,
    onChangePlan: (NumberDetails2) -> Unit,
    onTerminate: (NumberDetails2) -> Unit,
    onSimActionClick: (NumberDetails2) -> Unit
) {
    val density = LocalDensity.current
    // The system-bar bottom inset is read in pixels and converted to dp, so it can be added to the
    // list padding and the bottom button offset.
    val bottomInsetPadding = with(density) { WindowInsets.systemBars.getBottom(density).toDp() }
    val scope = rememberCoroutineScope()
    // The list renders this list rather than numbers, so cards can be added and removed one by
    // one; it starts empty and is filled by the LaunchedEffect below.
    val initialList = remember { mutableStateListOf<NumberDetails2>() }
    // This is the card currently in rename mode; while it is set, list scrolling is disabled.
    val editNameNumber = remember { mutableStateOf<NumberDetails2?>(null) }
    // This is set when a card's menu is opened; while set, every other card fades toward 0.5
    // alpha.
    val focusedNumber = remember { mutableStateOf<NumberDetails2?>(null) }
    // This flag blocks a second exit sequence and stops the reveal loop from adding more cards.
    val isDismissing = remember { mutableStateOf(false) }
    val alphaFocus = animateFloatAsState(if (focusedNumber.value != null) 0.5f else 1f, label = "Alpha animation")
    val alpha = animateFloatAsState(if (isShown.value) 1f else 0f,
        label = "Alpha animation")
    val listState = rememberLazyListState()

    // a focused number is released first unless forced; otherwise the numbers are removed one by one
    // before the dialog is dismissed
    fun handleDismissRequest(force: Boolean = false, onEnd: (() -> Unit)? = null) {
        // When a card is focused, a non-forced request only clears focus and rename mode and
        // leaves the overlay open; onEnd is not run in that case.
        if (focusedNumber.value != null && !force) {
            focusedNumber.value = null
            editNameNumber.value = null
        } else {
            // Once exit has started, later requests are ignored, so only the first caller's onEnd
            // runs.
            if (isDismissing.value) return
            isDismissing.value = true
            scope.launch {
                isShown.value = false

                // The loop runs numbers.size times, not initialList.size. If the reveal was cut
                // short, the extra rounds only wait. Example: with 3 numbers and 2 shown, removal
                // takes 300 ms, and dismiss follows about 100 ms later.
                repeat(numbers.size) {
                    delay(100)
                    if (initialList.isNotEmpty()) {
                        initialList.removeAt(initialList.lastIndex)
                    }
                }

                delay(100)
                // The dialog is dismissed before onEnd, so the callback runs after the overlay is
                // gone.
                dialogState.dismiss()
                onEnd?.invoke()
            }
        }
    }

    val onClickMenuInternal = { number: NumberDetails2 ->
        focusedNumber.value = number
    }
    // This is not forced, so while a card is focused it only clears focus and onSimActionClick is
    // not called.
    val onClickActionInternal = { number: NumberDetails2 ->
        handleDismissRequest(onEnd = { onSimActionClick(number) })
    }
    // The index is matched against NumberAction ids. Rename keeps the overlay open; change plan
    // and terminate force the exit so focus does not block it. Other indices do nothing.
    val onClickMenuItemInternal = { number: NumberDetails2, index: Int ->
        when (index) {
            NumberAction.RENAME.id -> {
                editNameNumber.value = number
            }

            NumberAction.CHANGE_PLAN.id -> {
                handleDismissRequest(true) {
                    onChangePlan(number)
                }
            }

            NumberAction.TERMINATE.id -> {
                handleDismissRequest(true) {
                    onTerminate(number)
                }
            }
        }
    }
    val onDismissInternal = {
        handleDismissRequest(onEnd = { onDismiss?.invoke() })
    }
    val onClickNumberInternal = { number: NumberDetails2 ->
        handleDismissRequest(onEnd = { onClickNumber(number) })
    }
    // The name is reported first. If the card is still focused from its menu, the dismiss call
    // then only leaves rename mode.
    val onClickChangeNumberInternal = { number: NumberDetails2, name: String ->
        onChangedName(number, name)
        handleDismissRequest()
    }

    // ------ DIALOG CONTENT ------

    OverlayDialog(
        OverlayDialogProperties(SecureFlagPolicy.Inherit, true, true),
        {
            // A dismiss request from the dialog itself follows the same focus-first rule.
            handleDismissRequest()
        },
        WindowInsets(0)
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Scrim(surface, { handleDismissRequest() }, true)

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(null) {
                        // A tap on an empty area of the column is treated like a scrim tap.
                        detectTapGestures { handleDismissRequest() }
                    }
            ) {
                // header
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 45.dp, end = 16.dp)
                        .alpha(alpha.value),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(StringResIds.numbers_overlay_title),
                        style = TextStyles.title.copy(color = ColorPalette.textPrimary)
                    )

                    Spacer(Modifier.weight(1f))

                    // The header action forces the exit even while a card is focused, then calls
                    // onClose.
                    ActionButton.LabelButton(
                        text = stringResource(StringResIds.numbers_overlay_action),
                        size = ButtonSize.SMALL,
                        icon = painterResource(DrawableRes2.ic_overlay_action),
                        onClick = {
                            handleDismissRequest(true) {
                                onClose?.invoke()
                            }
                        }
                    )
                }

                Spacer(Modifier.height(21.dp))

                Box {
                    // The bottom padding adds 60 dp to the inset so the last card can scroll clear
                    // of the bottom close button.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .insetBottom(bottomInsetPadding),
                        state = listState,
                        contentPadding = PaddingValues(bottom = bottomInsetPadding + 60.dp),
                        userScrollEnabled = editNameNumber.value == null
                    ) {
                        // Item count and order come from initialList, so cards appear and vanish
                        // as that list grows and shrinks.
                        items(initialList.size) { index ->
                            val item = initialList[index]
                            val focused = focusedNumber.value

                            // While a card is focused, that card stays fully opaque and the others
                            // take the animated 0.5 alpha.
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .heightIn(min = 118.dp)
                                    .alpha(if (focused == null || focused == item) 1f else alphaFocus.value)
                            ) {
                                NumberOverlayItem(
                                    item = item,
                                    isEditingName = editNameNumber.value == item,
                                    onClickMenu = { onClickMenuInternal(item) },
                                    onClickMenuItem = onClickMenuItemInternal,
                                    onClickAction = onClickActionInternal,
                                    onClickNumber = onClickNumberInternal,
                                    onChangedName = { onClickChangeNumberInternal(item, it) },
                                    onCancelEditName = { handleDismissRequest() }
                                )
                            }
                        }
                    }

                    // true when the number being renamed is visible close to the top of the list
                    val isEditedNumberAtTop = remember(listState, editNameNumber.value) {
                        // The index comes from numbers, which matches list positions once every
                        // card is shown. When nothing is being renamed, indexOf(null) gives -1 and
                        // no item matches. The value is recomputed only when editNameNumber
                        // changes, not on scroll.
                        val info = listState.layoutInfo.visibleItemsInfo
                            .firstOrNull { it.index == numbers.indexOf(editNameNumber.value) }
                        info != null && info.offset < dpToPx(density, 86.dp)
                    }

                    // The floating button is hidden when the renamed card sits near the top, where
                    // the two would overlap.
                    if (appear && !isEditedNumberAtTop) {
                        Box(
                            modifier = Modifier
                                .height(94.dp)
                                .padding(top = 8.dp, end = 24.dp)
                                .alpha(if (focusedNumber.value != null) alphaFocus.value else alpha.value)
                                .align(Alignment.TopEnd)
                        ) {
                            // The floating button closes the overlay normally and then calls
                            // onDismiss.
                            NumberOverlayButton(Modifier.size(70.dp), onDismissInternal)
                        }
                    }
                }
            }

            // The hint is shown only when there are zero or one numbers.
            if (numbers.size <= 1) {
                Text(
                    text = stringResource(StringResIds.numbers_overlay_hint),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 230.dp),
                    style = TextStyles.body.copy(color = ColorPalette.textPrimary)
                )
            }

            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .insetBottom(bottomInsetPadding + 16.dp)
                    .alpha(alpha.value)
            ) {
                // This is the bottom close button; it closes without forcing, so a focused card is
                // released first.
                ActionButton.IconButton(
                    text = "",
                    size = ButtonSize.ICON_LARGE,
                    icon = painterResource(DrawableRes2.ic_close),
                    onClick = {
                        handleDismissRequest()
                    }
                )
            }
        }
    }

    // register the overlay, then reveal the numbers one by one
    LaunchedEffect(Unit) {
        // The receiver's items and a fixed key are passed to addTag; onDispose below removes the
        // same key.
        addTag(this@renderNumberNormalOverlay.items, "NumberNormalOverlay")

        // A card is added every 50 ms. Example: with 3 numbers the cards appear at about 50, 100
        // and 150 ms, and the header fades in about 100 ms later.
        for (number in numbers) {
            delay(50)

            // Checking the flag each round stops new cards from being added while the exit
            // sequence removes them.
            if (isDismissing.value) break
            initialList += number
        }

        delay(100)
        // The header stays hidden if exit began during the reveal.
        if (!isDismissing.value) isShown.value = true
    }

    DisposableEffect(Unit) {
        onDispose {
            // The tag added at launch is removed when the overlay leaves composition.
            this@renderNumberNormalOverlay.items.remove("NumberNormalOverlay")
        }
    }
}

@Composable
private fun NumberOverlayItem(
    item: NumberDetails2,
    isEditingName: Boolean,
    onClickMenu: () -> Unit,
    onClickMenuItem: (NumberDetails2, Int) -> Unit,
    onClickAction: (NumberDetails2) -> Unit,
    onClickNumber: (NumberDetails2) -> Unit,
    onChangedName: (String) -> Unit,
    onCancelEditName: () -> Unit
) {
    // The card receives each field of the number. Menu selections pass the menu item's index back
    // together with the item.
    CardComponents.NumberCard(
        modifier = Modifier.fillMaxWidth(),
        name = item.name,
        number = item.number,
        type = item.type,
        status = item.status,
        isPrimary = item.isPrimary,
        isActive = item.isActive,
        isEditingName = isEditingName,
        menuItems = item.menuList,
        onClickMenu = onClickMenu,
        onClickMenuItem = { onClickMenuItem(item, it) },
        onClickAction = { onClickAction(item) },
        onClickNumber = { onClickNumber(item) },
        onChangedName = onChangedName,
        onCancelEditName = onCancelEditName
    )
}
