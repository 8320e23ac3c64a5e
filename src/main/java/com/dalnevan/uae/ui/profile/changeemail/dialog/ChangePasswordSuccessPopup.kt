/*
 * Shows a full-screen popup confirming a password change: a white rounded card holding the success
 * title, with a Lottie animation layered over its top. When the popup content enters composition,
 * a coroutine waits two seconds and then calls onClose, so the popup dismisses itself without user
 * input. What closing actually does is left to the caller's onClose and dialogState.
 */
package com.dalnevan.uae.ui.profile.changeemail.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.UdsCards
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState

import app.ui.placeholder.PlaceholderBlurState

import kotlinx.coroutines.delay

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * lottieComposition defaults to loading the raw success animation but can be replaced, for example
 * with a preloaded result; its value is null while loading, so the animation only appears once
 * loading completes.
 */
@Composable
fun ChangePasswordSuccessPopup(
    dialogState: DialogState,
    onClose: () -> Unit,
    lottieComposition: LottieCompositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vm_success)),
) {

    //region UI Composable
    PlaceholderBlurState
        .FullScreen(
            modifier = Modifier.wrapContentHeight(),
            dialogState = dialogState,
            contentPadding = PaddingValues(16.dp),
            content = {
                //region Main Card View
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so the timer starts once per entry into composition and is
                    // not restarted by recomposition; if the content leaves composition earlier,
                    // the coroutine is cancelled and onClose never runs.
                    delay(2000)
                    onClose()
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(270.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Aligning the card to the bottom-end of the 270dp box leaves room at the top,
                    // where the animation is drawn over the card.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        //region Main Card View
                        UdsCards.RoundedCard(
                            mainColor = AppColors.white(),
                            cornerRadius = 20.dp,
                            content = ChangePasswordSuccessComposables.contentLambda
                        )

                        //endregion
                    }
                    // Declared after the card so it draws on top of it; requiredSize keeps it at
                    // 250dp whatever constraints arrive, and iterations = 1 plays it once instead
                    // of looping.
                    LottieAnimation(
                            composition = lottieComposition.value,
                            modifier = Modifier
                            .requiredSize(250.dp)
                            .align(Alignment.TopCenter),
                            iterations = 1)
                }
                //endregion
            }
        )
    //endregion
}
