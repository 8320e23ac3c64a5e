/*
 * Draws the button row under the card spend limit form and turns button taps into writes to the
 * shared Compose state objects that SpendLimitCard creates and passes in. The Boolean that
 * AnimatedContent hands to invoke selects the row: Cancel and Confirm while editing, otherwise a
 * Change button. Cancel and Change only flip the edit-mode and enabled flags. Confirm passes the
 * typed text, with the minimum and maximum limits, to CardActions, and checking the range is left
 * to that receiver.
 */
package app.payments.cardlimit

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.extensions.isNotNullOrEmpty
import app.extensions.parseIntOrZero
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton as CustomButton
import app.ui.styles.ButtonSize
import payment4.CardActions
import payment4.CardSpendLimitUiState

/**
 * Implements the composable content lambda type; AnimatedContent's content lambda calls it.
 * The captured ColumnScope is needed for align, which only exists in that scope.
 */
internal class CardSpendLimitContent(
    private val scope: ColumnScope,
    private val cardSpendLimitUiState: CardSpendLimitUiState,
    private val cardLimitEnabled: MutableState<Boolean>,
    private val isEditMode: MutableState<Boolean>,
    private val spendLimitValue: MutableState<TextFieldValue>,
    private val onElementPositioned: ((elementPos: Int) -> Unit)?,
    private val cardActions: CardActions?,
    private val elementPosition: MutableIntState
) : @Composable (AnimatedContentScope, Boolean) -> Unit {
    /**
     * The state argument is AnimatedContent's target value, not isEditMode read directly, so a row
     * that is fading out keeps showing the buttons for its own state.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, state: Boolean) {
        scope.run {
            // The row sits at the end edge of the enclosing column, and its buttons are 16dp
            // apart.
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    16.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.Top
            ) {
                // The edit row shows while the target state is true.
                if (state) {
                    CustomButton.OutlinedButton(
                        onClick = { disableEditing(cardSpendLimitUiState, cardLimitEnabled, isEditMode) },
                        text = stringResource(R.string.s7_1_1_Payments_CardLimit_Button_Cancel),
                        size = ButtonSize.SMALL
                    )
                    // Confirm stays disabled while the field text is empty, so an empty string is
                    // never submitted.
                    CustomButton.GradientButton(
                        onClick = { saveSpendLimit(cardActions ,spendLimitValue, cardSpendLimitUiState) },
                        text = stringResource(R.string.s7_1_1_Payments_CardLimit_Button_Confirm),
                        size = ButtonSize.SMALL,
                        enabled = spendLimitValue.value.text.isNotNullOrEmpty()
                    )
                } else {
                    // This checks the limit's enabled flag from the UI state, not the local
                    // cardLimitEnabled toggle, so a toggle switched on locally does not by itself
                    // show Change.
                    if (cardSpendLimitUiState.enabled) {
                        CustomButton.GradientButton(
                            onClick = { enterEditMode(onElementPositioned, isEditMode, elementPosition) },
                            text = stringResource(R.string.s7_1_1_Payments_CardLimit_Button_Change),
                            size = ButtonSize.SMALL
                        )
                    }
                }
            }
        }
    }

    /**
     * Leaves edit mode and, when the stored state has the limit disabled, also resets the local
     * toggle. Switching the toggle on and then cancelling therefore puts it back to off, while an
     * already enabled limit keeps its toggle.
     */
    private fun disableEditing(
        cardSpendLimitUiState: CardSpendLimitUiState,
        cardLimitEnabled: MutableState<Boolean>,
        isEditMode: MutableState<Boolean>
    ) {
        if (!cardSpendLimitUiState.enabled) cardLimitEnabled.enabled = false
        isEditMode.editMode = false
    }

    private fun saveSpendLimit(
        cardActions: CardActions?,
        spendLimitValue: MutableState<TextFieldValue>,
        cardSpendLimitUiState: CardSpendLimitUiState
    ) {
        // The text goes through parseIntOrZero before submission. Nothing happens when cardActions
        // is null.
        cardActions?.onSpendLimitSubmit(
            spendLimitValue.value.text.parseIntOrZero(),
            cardSpendLimitUiState.minSpendLimit,
            cardSpendLimitUiState.maxSpendLimit
        )
    }

    /**
     * Sets edit mode first and then reports the card's last recorded window y position, so the
     * callback runs with the form already switching to editing.
     */
    private fun enterEditMode(
        onElementPositioned: ((elementPos: Int) -> Unit)?,
        isEditMode: MutableState<Boolean>,
        elementPosition: MutableIntState
    ) {
        isEditMode.editMode = true
        onElementPositioned?.invoke(elementPosition.elementPosition)
    }
}
