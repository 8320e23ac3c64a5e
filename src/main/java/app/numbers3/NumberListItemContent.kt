/*
 * Renders one row of the compact number list inside a lazy list, wiring shared snapshot state into
 * the row content. renderNumberItem reads initialList by index for the row's item, padding, fade
 * and expanded flag. The menu and change-number callbacks read the item at that same index from
 * numbers, so the two lists are expected to line up position for position. Dismissing the row's
 * dropdown runs the same handleNumberAction call that overlay taps use, with the same focus, edit
 * and editing states.
 */
package app.numbers3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.marketing.NumberDetails2
import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.CoroutineScope

/** Content of one row in the compact number list; rows other than the focused one are faded. */
internal class NumberListItemContent(
    private val initialList: SnapshotStateList<Any>,
    private val focusedNumber: MutableState<NumberDetails2?>,
    private val alphaValue: State<Float>,
    private val renderLabel: (NumberDetails2, Int) -> Unit,
    private val onNumberClick: (NumberDetails2) -> Unit,
    private val onNumberLongClick: (NumberDetails2) -> Unit,
    private val onDismiss: () -> Unit,
    private val editNameNumber: MutableState<NumberDetails2?>,
    private val onClickMenuInternal: (NumberDetails2) -> Unit,
    private val numbers: List<NumberDetails2>,
    private val onClickChangeNumberInternal: (NumberDetails2, String) -> Unit,
    private val scope: CoroutineScope,
    private val isEditing: MutableState<Boolean>,
    private val dialogState: DialogState
) {
    @Composable
    fun LazyItemScope.renderNumberItem(index: Int) {
        // Only the last row gets the larger gap; with five rows, index 4 gets 24.dp and indices 0
        // to 3 get 8.dp.
        val paddingBottom: Dp = if (index == initialList.lastIndex) 24.dp else 8.dp
        // animateItem lets the lazy list animate this row when it moves. The alpha drops to
        // alphaValue only while some number is focused and this row's item differs from it, so
        // with nothing focused every row stays at 1f.
        Box(
            modifier = Modifier.animateItem()
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = paddingBottom
                )
                .alpha(
                    alpha = if (focusedNumber.value != null && focusedNumber.value != initialList[index]) alphaValue.value
                    else 1f
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The expanded flag is true for just the row whose item equals editNameNumber; while
            // editNameNumber is null, no row is expanded, because the list holds non-null items.
            renderItem(
                item = initialList[index],
                expanded = editNameNumber.value.equals(initialList[index]),
                onClickMenu = { clickNumberAt(onClickMenuInternal, numbers, index) },
                label = renderLabel,
                onNumberClick = onNumberClick,
                onNumberLongClick = onNumberLongClick,
                onClickChangeNumber = { tag -> changeNumberAt(onClickChangeNumberInternal, numbers, index, tag) },
                onDismissDropDown = { applyNumberChange(scope, focusedNumber, editNameNumber, isEditing, numbers, dialogState, initialList) },
                onDismiss = onDismiss
            )
        }
    }

    /**
     * Looks the item up in numbers rather than initialList; an index past the end of numbers
     * throws IndexOutOfBoundsException.
     */
    private fun clickNumberAt(onClickMenuInternal: (NumberDetails2) -> Unit, numbers: List<NumberDetails2>, i: Int) {
        onClickMenuInternal(numbers[i])
    }

    /**
     * Passes the tag from the row content through unchanged with the number at the same position.
     */
    private fun changeNumberAt(onClickChangeNumberInternal: (NumberDetails2, String) -> Unit, numbers: List<NumberDetails2>, i: Int, tag: String) {
        onClickChangeNumberInternal(numbers[i], tag)
    }

    /**
     * Takes its state as parameters, but the call site passes this class's own fields, so
     * handleNumberAction writes to the same MutableState objects the row reads.
     */
    private fun applyNumberChange(
        scope: CoroutineScope,
        focusedNumber: MutableState<NumberDetails2?>,
        editNameNumber: MutableState<NumberDetails2?>,
        isEditing: MutableState<Boolean>,
        numbers: List<NumberDetails2>,
        dialogState: DialogState,
        initialList: SnapshotStateList<Any>
    ) {
        handleNumberAction(
            scope,
            focusedNumber,
            editNameNumber,
            isEditing,
            numbers,
            dialogState,
            initialList
        )
    }
}
