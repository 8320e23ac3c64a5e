/*
 * Shows the selected number as a compact card that cross-fades with a loading row as the loading
 * flag changes. Card menu choices either switch the card into inline rename mode or go to the
 * listener. Tapping the card or its action button opens an overlay listing all numbers. Rename
 * mode and overlay visibility are local state kept across recompositions. Data changes go out
 * through the nullable listener, so with a null listener only local state changes, and adding a
 * number navigates directly.
 */
package app.numbers2

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.model.marketing.NumberDetails
import app.navigation2.Navigator2
import app.numbers3.NumberAction
import app.numbers3.NumberCompactOverlay
import app.ui.placeholder.AnimatedRowPlaceholder
import app.ui.placeholder.PlaceholderBlurState
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.numbers.NumberCompactWithRenameCard
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.home.NumbersUiState

@Composable
fun NumbersSection(
    numbersUiState: NumbersUiState,
    listener: NumberActionListener?
) {
    val number = numbersUiState.selectedNumber
    // Held with remember so the card stays in rename mode across recompositions until a name is
    // submitted or editing is finished.
    val editNameMode = remember { mutableStateOf(false) }
    val numberOverlayState = rememberDialogState()
    val context = LocalContext.current

    Spacer(Modifier.height(60.dp))
    Box(Modifier.padding(horizontal = 16.dp)) {
        // Keyed on the loading flag: a change from true to false fades the loading row out and the
        // card in. With loading false and no selected number, this slot draws nothing.
        AnimatedContent(
            targetState = numbersUiState.loading,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "Compact number section  animation"
        ) { targetState ->
            if (targetState)
                AnimatedRowPlaceholder(Modifier.fillMaxWidth(), "")
            else if (number != null)
                // Submitting a new name leaves rename mode before the listener gets the name.
                // Finishing without submitting only leaves rename mode.
                CardComponents.NumberCompactWithRenameCard(
                    modifier = Modifier.fillMaxWidth(),
                    name = number.name,
                    number = number.numberFormatted,
                    numberType = number.numberType,
                    cardLayout = numbersUiState.numberCardsType,
                    isLocked = number.isPrimary,
                    isRenaming = editNameMode.isEditNameMode(),
                    menuOptions = number.numberOptions,
                    onMenuSelect = { option ->
                        when (option) {
                            // Options are matched by action code. Rename changes only local state,
                            // and any code not listed here is ignored.
                            NumberAction.RENAME.getCode() -> editNameMode.setEditNameMode(true)
                            NumberAction.CHANGE_PLAN.getCode() -> listener?.onChangePlan(number)
                            NumberAction.TERMINATE.getCode() -> listener?.onTerminate(number)
                        }
                    },
                    onTap = { numberOverlayState.show() },
                    onActionClick = { numberOverlayState.show() },
                    onNameChange = {
                        editNameMode.setEditNameMode(false)
                        listener?.onRename(number, it)
                    },
                    onNameDone = { editNameMode.setEditNameMode(false) }
                )
        }

        // Needs a selected number as well as visibility, so the overlay is dropped if the
        // selection becomes null, even while its state is still visible.
        if (number != null && numberOverlayState.isVisible)
            PlaceholderBlurState.NumberCompactOverlay(
                dialogState = numberOverlayState,
                numbers = numbersUiState.numbersList,
                onClickNumber = { detailsNumber(listener, it) },
                onHideNumber = { refreshNumbers(listener) },
                onAddNewNumber = { dialNumber(numbersUiState, context) },
                onChangedName = { number, name -> renameNumber(listener, number, name) },
                onChangePlan = { changePlanNumber(listener, it) },
                onTerminate = { terminateNumber(listener, it) },
                onSimActionClick = { activateNumber(listener, it) }
            )
    }
}

/**
 * Paired with isEditNameMode below so the rename flag is read and written by name rather than
 * through value.
 */
private fun MutableState<Boolean>.setEditNameMode(v: Boolean) {
    value = v
}

private fun detailsNumber(listener: NumberActionListener?, it: NumberDetails) {
    listener?.onDetails(it)
}

private fun refreshNumbers(
    listener: NumberActionListener?
) {
    // Hiding a number in the overlay only asks the listener to refresh.
    listener?.onRefresh()
}

/**
 * Does nothing when simDetails is null. Otherwise it opens numbers management with those details.
 */
private fun dialNumber(numbersUiState: NumbersUiState, context: Context) {
    numbersUiState.simDetails?.let {
        Navigator2.openNumbersManagement(context, it)
    }
}

private fun renameNumber(
    listener: NumberActionListener?,
    it: NumberDetails,
    v: String
) {
    // Renames from the overlay leave the card's rename mode untouched.
    listener?.onRename(it, v)
}

private fun MutableState<Boolean>.isEditNameMode() = value

private fun changePlanNumber(
    listener: NumberActionListener?,
    it: NumberDetails
) {
    listener?.onChangePlan(it)
}

private fun terminateNumber(
    listener: NumberActionListener?,
    it: NumberDetails
) {
    listener?.onTerminate(it)
}

private fun activateNumber(
    listener: NumberActionListener?,
    it: NumberDetails
) {
    // The overlay's action button is the only path here to onActivate, because the card menu has
    // no activate option.
    listener?.onActivate(it)
}
