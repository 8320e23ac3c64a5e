/*
 * Shows the home screen's number area: while the state reports loading it shows a placeholder row
 * with a dimmed icon, otherwise it shows the selected number's card beside a refresh icon. Tapping
 * the card header opens an overlay that lists every number. Each user action goes through a small
 * private function that forwards it to the optional HomeScreenListener, so a null listener turns
 * every action into a no-op except the local rename toggle. The rename flag lives in this
 * composable and is shared with the menu and rename handlers, which flip it. The overlay's
 * visibility is held in a dialog state that the header click shows.
 */
package numbers.ui

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.uds.numbers.NumberIcon
import com.dalnevan.uae.uds.numbers.NumberCard
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.home.HomeUiState
import app.homepage.HomeScreenListener
import app.loading.TextLabel
import app.loading.DialogDefaults
import app.nav.AppNavigator
import app.numbers.overlay.NumberOverlay
import app.numbers.overlay.NumberMenuAction
import numbers.NumberDetails

@Composable
public fun NumbersContent(
    numbersUiState: HomeUiState,
    listener: HomeScreenListener?,
) {
    // Read on each recomposition; when it is null and loading is false, nothing is drawn inside
    // the box, and that includes the overlay.
    val selectedNumber = numbersUiState.selectedNumber
    // Remembered, so the overlay stays open or closed across recompositions; only the card's
    // header click below shows it.
    val numberOverlayState = rememberDialogState()
    val context = LocalContext.current
    // Remembered with no key, so the inline-rename flag survives a change of selectedNumber; while
    // true, the card is in edit mode and the refresh icon column is hidden.
    val editNameMode = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Cross-fades between the loading placeholder and the selected number's card
        AnimatedContent(
            targetState = numbersUiState.isLoading,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            }
        ) { isLoading ->
            if (isLoading) {
                // Placeholder row: a weighted label fills the free width, then a 24dp gap and a
                // 70dp icon at 70% opacity with 4dp padding.
                Row(
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextLabel(
                        modifier = Modifier.weight(1f),
                        text = ""
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                    Box(
                        modifier = Modifier
                            .alpha(0.7f)
                            .padding(4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        NumberIcon(
                            modifier = Modifier.size(70.dp)
                        )
                    }
                }
            } else {
                selectedNumber?.let { number ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The card takes the row's remaining width through weight(1f). Its menu
                        // actions, header click and rename confirm or cancel are routed to the
                        // handlers in this screen.
                        AppColors.NumberCard(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            number = number.phoneNumber,
                            tag = number.tag,
                            itemCount = numbersUiState.itemCount,
                            anniversaryReminder = number.anniversaryReminder,
                            planType = number.planType,
                            isEditNameMode = editNameMode.value,
                            menuItems = number.menuItems,
                            onMenuAction = { action ->
                                onMenuAction(listener, number, editNameMode, action)
                            },
                            onHeaderClicked = { numberOverlayState.show() },
                            onRenameConfirm = { onRenameConfirm(listener, number, editNameMode, it) },
                            onRenameCancel = { onRenameCancel(editNameMode) }
                        )
                        // The icon column is left out during rename, so the card gets the whole
                        // row width while editing.
                        if (!editNameMode.value) {
                            Spacer(modifier = Modifier.width(24.dp))
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // When the card shows an anniversary reminder, the icon is pushed
                                // down by an extra 8dp.
                                if (number.anniversaryReminder) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                }
                                // Tapping the icon asks the listener to refresh.
                                NumberIcon(
                                    modifier = Modifier.size(70.dp),
                                    onClick = { onRefresh(listener) }
                                )
                            }
                        }
                    }
                    // Composed only while the dialog state is visible, and only when a number is
                    // selected, because it sits inside the let block.
                    if (numberOverlayState.isVisible) {
                        DialogDefaults.NumberOverlay(
                            dialogState = numberOverlayState,
                            numberList = numbersUiState.numberList,
                            onSelectNumber = { onSelectNumber(listener, it) },
                            onRetry = { onRetry(listener) },
                            onCopyNumber = { copyNumber(numbersUiState, context) },
                            onTagChanged = { num, tag ->
                                onTagChanged(
                                    listener,
                                    num,
                                    tag
                                )
                            },
                            onChangePlan = { onChangePlan(listener, it) },
                            onRemoveNumber = { onRemoveNumber(listener, it) },
                            onDisableNumber = { onDisableNumber(listener, it) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Matches the raw action against the ids of NumberMenuAction, and any other value is ignored.
 * Rename is handled locally by entering edit mode, while change plan and terminate are forwarded
 * for the current number.
 */
private fun onMenuAction(
    listener: HomeScreenListener?,
    number: NumberDetails,
    editNameMode: MutableState<Boolean>,
    action: Int
) {
    when (action) {
        NumberMenuAction.RENAME.id -> {
            editNameMode.value = true
        }
        NumberMenuAction.CHANGE_PLAN.id -> {
            listener?.changePlan(number)
        }
        NumberMenuAction.TERMINATE.id -> {
            listener?.terminateNumber(number)
        }
    }
}

/**
 * Leaves edit mode first, so the card returns to normal display even when the listener is null.
 * The new name is then sent unchanged as the number's tag, and blank input is not filtered here.
 */
private fun onRenameConfirm(
    listener: HomeScreenListener?,
    number: NumberDetails,
    editNameMode: MutableState<Boolean>,
    newName: String
) {
    editNameMode.value = false
    listener?.updateTag(number, newName)
}

private fun onRenameCancel(editNameMode: MutableState<Boolean>) {
    editNameMode.value = false
}

/**
 * Shares the listener's refresh call with onRetry, so the icon tap and the overlay's retry behave
 * the same.
 */
private fun onRefresh(listener: HomeScreenListener?) {
    listener?.refresh()
}

private fun onSelectNumber(
    listener: HomeScreenListener?,
    number: NumberDetails
) {
    listener?.selectNumber(number)
}

private fun onRetry(listener: HomeScreenListener?) {
    listener?.refresh()
}

/**
 * Opens the numbers management screen through AppNavigator with the state's displayNumber, using
 * the context captured from LocalContext during composition. Does nothing when displayNumber is
 * null.
 */
private fun copyNumber(numbersUiState: HomeUiState, context: Context) {
    numbersUiState.displayNumber?.let {
        AppNavigator.openNumbersManagement(context, it)
    }
}

/**
 * Tag edits from the overlay reach the same updateTag call as inline rename, so both paths change
 * a number's tag in the same way.
 */
private fun onTagChanged(
    listener: HomeScreenListener?,
    num: NumberDetails,
    tag: String
) {
    listener?.updateTag(num, tag)
}

private fun onChangePlan(
    listener: HomeScreenListener?,
    num: NumberDetails
) {
    listener?.changePlan(num)
}

/**
 * Removal from the overlay maps to terminateNumber, the same call as the TERMINATE menu action.
 */
private fun onRemoveNumber(
    listener: HomeScreenListener?,
    numDetail: NumberDetails
) {
    listener?.terminateNumber(numDetail)
}

/**
 * Forwards the overlay's disable request for the chosen number, which may differ from the selected
 * one.
 */
private fun onDisableNumber(
    listener: HomeScreenListener?,
    numDetail: NumberDetails
) {
    listener?.disableNumber(numDetail)
}
