/*
 * Shows the selected phone number on the home screen and crossfades between a loading placeholder
 * and the loaded layout whenever NumbersUiState.isLoading flips. Once loaded, a number card sits
 * beside a small 70 dp card that opens plans, and a remembered edit flag hides that side card
 * while the number card is in edit mode. Option ids chosen on the card are routed to
 * HomeScreenActions, and the card's cancel callback shows a dialog state that makes an overlay
 * listing every number appear. Calls into actions use safe calls, so a null actions still renders
 * the UI but leaves those taps without effect.
 */
package app.numbers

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.cardactions.HomeScreenActions
import app.navigation2.Navigator2
import app.numbers3.NumberAction
import app.numbers3.NumberNormalOverlayContent
import app.ui.placeholder.PlaceholderBlurState
import app.ui.placeholder.AnimatedCardPlaceholder
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.numbers.clickableCard
import com.dalnevan.uae.uds.numbers.numberCard
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.home.NumbersUiState

@Composable
fun NumbersContent(
    numbersUiState: NumbersUiState,
    actions: HomeScreenActions?
) {
    // Read on each recomposition and null-checked inside the loaded branch before any use.
    val numberDetails = numbersUiState.selectedNumber
    val alertDialogState = rememberDialogState()
    val context = LocalContext.current

    // Remembered with no key, so it survives recompositions and changes of the selected number,
    // and it resets to false only when this composable leaves composition.
    var isInEditModeLocal by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 8.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The target is the boolean alone, so only loading toggles animate. A change of selected
        // number while loaded recomposes in place without a fade.
        androidx.compose.animation.AnimatedContent(
            targetState = numbersUiState.isLoading,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { isLoading ->
            if (isLoading) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AnimatedCardPlaceholder(
                        modifier = Modifier.weight(1f),
                        semanticTitle = ""
                    )
                    Spacer(modifier = Modifier.width(24.dp))

                    // Mirrors the plans card of the loaded layout at 70 percent opacity, with the
                    // same 70 dp size and 24 dp gap, so the row keeps its shape across the fade.
                    Box(
                        modifier = Modifier
                            .alpha(0.7f)
                            .padding(4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        clickableCard(modifier = Modifier.size(70.dp))
                    }
                }
            } else {
                // With loading finished but no selected number, this branch renders nothing,
                // including the overlay, even if the dialog state is visible.
                if (numberDetails == null) {
                    return@AnimatedContent
                }

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CardComponents.numberCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        phoneNumberTitle = numberDetails.name,
                        phoneNumber = numberDetails.numberFormatted,
                        imsi = numberDetails.numberType,
                        layout = numbersUiState.numberCardsType,
                        selected = numberDetails.isPrimary,
                        showRemove = isInEditModeLocal,
                        optionItemIds = numberDetails.numberOptions,
                        callback = { id ->
                            when (id) {
                                // Rename only switches the card into edit mode. The new nickname
                                // is committed later through remove, or dropped through close, and
                                // both paths clear the flag.
                                NumberAction.RENAME.code -> {
                                    isInEditModeLocal = true
                                }

                                // Option ids other than the three matched here fall through the
                                // when and are ignored.
                                NumberAction.CHANGE_PLAN.code -> actions?.onMarketingClicked(
                                    numberDetails
                                )

                                NumberAction.TERMINATE.code -> actions?.onMarketingViewed(
                                    numberDetails
                                )
                            }
                        },
                        cancel = { alertDialogState.show() },
                        remove = { nickname ->
                            isInEditModeLocal = false
                            actions?.onMarketingActionClicked(
                                numberDetails,
                                nickname
                            )
                        },
                        close = {
                            isInEditModeLocal = false
                        }
                    )

                    // While editing, the plans card and its spacer are left out, so the weighted
                    // number card takes the whole row.
                    if (!isInEditModeLocal) {
                        Spacer(modifier = Modifier.width(24.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Only primary numbers get the extra 8 dp above the plans card.
                            if (numberDetails.isPrimary) {
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                            clickableCard(modifier = Modifier.size(70.dp)) {
                                actions?.onPlansClicked()
                            }
                        }
                    }
                }

                // The overlay lives inside the loaded branch, so it is composed only after loading
                // has finished and a number is selected.
                if (alertDialogState.isVisible) {
                    // In saveNickname, the changePlan and terminate lambdas act on the number the
                    // overlay passes back, and that parameter shadows the outer numberDetails.
                    // Unlike the card callbacks, they can therefore target any entry of
                    // numbersList.
                    NumberNormalOverlayContent(
                        activeNumberData = PlaceholderBlurState,
                        rememberDialogState = alertDialogState,
                        goBack = { actions?.onPlansClicked() },
                        copyNumber = {
                            numbersUiState.simDetails?.let {
                                // Runs only when simDetails is non-null. Otherwise the copy action
                                // does nothing.
                                Navigator2.openNumbersManagement(
                                    context,
                                    it
                                )
                            }
                        },
                        saveNickname = { numberDetails, nickname ->
                            actions?.onMarketingActionClicked(
                                numberDetails,
                                nickname
                            )
                        },
                        changePlan = {actions?.onMarketingClicked(it)},
                        terminate = {actions?.onMarketingViewed(it)},
                        numbers = numbersUiState.numbersList,
                        lineNumberSelected = { number -> actions?.onMarketingLoaded(number) },
                        numberClicked = { number -> actions?.onNumberClicked(number) },
                    )
                }
            }
        }
    }
}
