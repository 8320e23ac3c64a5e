/*
 * Builds the payment-preferences card for the spend limit. A fading skeleton shows while either
 * state is loading; otherwise a toggle card holds the limit form and the animated button row.
 * SpendLimitCard owns the remembered state for edit mode, the local enabled toggle, the field text
 * and the card's window position. It passes the same state objects to CardLimitContent and
 * CardSpendLimitContent, so a write in one is seen by the other on recomposition. The extension
 * properties below are named aliases over value and intValue, and a helper shows the yes/no dialog
 * for disabling the limit.
 */
package app.payments.cardlimit

import alerts.ErrorDialogs
import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.placeholder.SkeletonComponents
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import app.ui.styles.ListLayout
import kotlin.math.roundToInt
import payment4.CardActions
import payment4.CardSpendLimitUiState
import payment4.PaymentPreferencesUiState

@Composable
fun SpendLimitCard(
    uiState: PaymentPreferencesUiState,
    cardSpendLimitUiState: CardSpendLimitUiState,
    cardActions: CardActions?,
    onElementPositioned: ((elementPos: Int) -> Unit)? = null
) {
    // Holds the card's top edge in window pixels; the positioning modifier below keeps it updated.
    val elementPosition = remember { mutableIntStateOf(0) }
    // Keyed on the whole UI state, so any new unequal state object drops the form out of edit
    // mode.
    val isEditMode = remember(cardSpendLimitUiState) { mutableStateOf(false) }
    // Re-seeded from the stored flag each time that flag changes, which discards any local toggle
    // change.
    val cardLimitEnabled = remember(cardSpendLimitUiState.enabled) {
        mutableStateOf(cardSpendLimitUiState.enabled)
    }
    val context = LocalContext.current
    // Reset to the current limit label whenever that label changes. TextRange(Int.MAX_VALUE) is
    // coerced to the text length by TextFieldValue, so the cursor starts at the end.
    val spendLimitValue = remember(cardSpendLimitUiState.currentSpendLimitLabel) {
        mutableStateOf(
            TextFieldValue(
                text = cardSpendLimitUiState.currentSpendLimitLabel,
                selection = TextRange(Int.MAX_VALUE)
            )
        )
    }
    // A failure in either state, shown below, only replaces the skeleton text, so the skeleton
    // stays visible while either loading flag is set.
    AnimatedContent(
        targetState = uiState.loading || cardSpendLimitUiState.loading,
        modifier = Modifier.padding(horizontal = 16.dp),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "PaymentCardSpendLimit animation"
    ) { isLoading ->
        if (isLoading) {
            SkeletonComponents.twoLinesSkeletonAnimated(
                modifier = Modifier.height(169.dp),
                text = if (uiState.failed || cardSpendLimitUiState.failed) {
                    // Shown when either state has failed; otherwise the text is null.
                    stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title)
                } else {
                    // The click goes to onChangeDefaultCardClick when the preferences state
                    // failed, and otherwise to onSpendLimitClick.
                    null
                },
                onClick = {
                    if (uiState.failed) cardActions?.onChangeDefaultCardClick() else cardActions?.onSpendLimitClick()
                }
            )
        } else {
            // The rounded y is stored after each layout pass; for example, a window y of 412.6 is
            // stored as 413.
            CardComponents.ToggleCard(
                color = ColorPalette.white,
                radius = 20.dp,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    elementPosition.elementPosition = coordinates.positionInWindow().y.roundToInt()
                },
                content = {
                    Column {
                        CardLimitContent(cardSpendLimitUiState, uiState, cardActions, cardLimitEnabled, onElementPositioned,
                            context, isEditMode, elementPosition, spendLimitValue).RenderContent()
                        // The Column scope is passed in so the row can use align.
                        val content = CardSpendLimitContent(
                            scope = this,
                            cardSpendLimitUiState = cardSpendLimitUiState,
                            cardLimitEnabled = cardLimitEnabled,
                            isEditMode = isEditMode,
                            spendLimitValue = spendLimitValue,
                            onElementPositioned = onElementPositioned,
                            cardActions = cardActions,
                            elementPosition = elementPosition
                        )
                        // Passing the AnimatedContent receiver and target value lets the outgoing
                        // and incoming rows render their own states during the fade.
                        AnimatedContent(targetState = isEditMode.editMode) { content.invoke(this, it) }
                    }
                }
            )
        }
    }
}

/**
 * Writing any of these aliases updates Compose snapshot state, so composables that read it
 * recompose.
 */
internal var MutableIntState.elementPosition: Int
    get() = intValue
    set(value) {
        this.intValue = value
    }

internal var MutableState<Boolean>.enabled: Boolean
    get() = value
    set(value) {
        this.value = value
    }

internal var MutableState<Boolean>.editMode: Boolean
    get() = value
    set(value) {
        this.value = value
    }

/**
 * Shows a two-option popup with the buttons side by side. The yes button runs disableAction and
 * the no button runs cancelAction.
 */
internal fun showDisableSpendLimitPopup(
    context: Context,
    disableAction: () -> Unit,
    cancelAction: () -> Unit
) {
    ErrorDialogs.showOptionsPopup(
        context,
        R.string.s7_1_1_Payments_DisableSpendLimitPopup_Label_Title,
        R.string.s7_1_1_Payments_DisableSpendLimitPopup_Label_Text,
        R.string.btn_yes,
        disableAction,
        R.string.btn_no,
        cancelAction,
        orientation = ListLayout.Horizontal
    )
}
