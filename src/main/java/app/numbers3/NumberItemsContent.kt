/*
 * Renders one row of a lazy list of NumberDetails2 entries, keeping all shared state and callbacks
 * as constructor fields so the composable needs only an index. The row reads focusedNumber and
 * editNameNumber to pick its end padding, edit mode and alpha, and forwards clicks to the supplied
 * callbacks with its item bound. Finishing an edit makes the same onOverlayAction call, with the
 * same state, that handleOverlayTaps makes on an overlay tap.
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
import androidx.compose.ui.unit.dp
import app.model.marketing.NumberDetails2
import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.CoroutineScope

internal class NumberItemsContent(
    private val initialList: SnapshotStateList<NumberDetails2>,
    private val numbers: List<NumberDetails2>,
    private val activeAlpha: Float,
    private val inactiveAlpha: Float,
    private val focusedNumber: MutableState<NumberDetails2?>,
    private val readAlpha: State<Float>,
    private val editNameNumber: MutableState<NumberDetails2?>,
    private val onItemClick: (NumberDetails2, Int) -> Unit,
    private val onPrimaryClick: (NumberDetails2) -> Unit,
    private val onSecondaryClick: (NumberDetails2) -> Unit,
    private val onClickMenuInternal: (NumberDetails2) -> Unit,
    private val onClickChangeNumberInternal: (NumberDetails2, String) -> Unit,
    private val scope: CoroutineScope,
    private val editVisible: MutableState<Boolean>,
    private val dialogState: DialogState
) {
    /**
     * This is an extension on LazyItemScope so the modifier chain can call animateItem. The index
     * must be valid in numbers, because every lookup uses numbers[index].
     */
    @Composable
    fun LazyItemScope.NumberItem(index: Int) {
        // Only the row at initialList's last index gets the 24dp bottom gap, and every other row
        // gets 8dp. For example, in a three-item list only index 2 gets 24dp.
        val itemBottomPadding = if (index == initialList.lastIndex) 24.dp else 8.dp
        // A row fades to readAlpha's current value only while the value derived from focusedNumber
        // is non-null and differs from this row's item. With nothing focused, or on the matching
        // row itself, alpha stays 1f.
        val itemAlpha =
            if (peekEditNumber(focusedNumber) != null && peekEditNumber(focusedNumber) != numbers[index]) {
                readAlphaValue(readAlpha)
            } else {
                1f
            }

        Box(
            modifier = Modifier
                .animateItem()
                .padding(
                    start = 16.dp,
                    end = if (peekFocusedNumber(editNameNumber) == numbers[index]) {
                        // The end padding uses the activeAlpha and inactiveAlpha floats as dp
                        // values. activeAlpha applies to the row whose item equals the value
                        // derived from editNameNumber.
                        activeAlpha.dp
                    } else {
                        inactiveAlpha.dp
                    },
                    bottom = itemBottomPadding,
                )
                .alpha(itemAlpha),
            contentAlignment = Alignment.TopStart
        ) {
            // The same editNameNumber comparison sets isEdit. The item-specific callbacks close
            // over numbers[index], so the menu item supplies only the tag for a tag change.
            showNumberMenuItem(
                item = numbers[index],
                isEdit = peekFocusedNumber(editNameNumber) == numbers[index],
                onClickContent = { onClickMenuInternal(numbers[index]) },
                onItemClick = onItemClick,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
                onChangeNumberTag = { tag -> onClickChangeNumberInternal(numbers[index], tag) },
                onEditFinish = {
                    onOverlayAction(
                        scope = scope,
                        focusedNumber = focusedNumber,
                        editNumber = editNameNumber,
                        editVisible = editVisible,
                        numbers = numbers,
                        dialogState = dialogState,
                        initialList = initialList
                    )
                }
            )
        }
    }
}
