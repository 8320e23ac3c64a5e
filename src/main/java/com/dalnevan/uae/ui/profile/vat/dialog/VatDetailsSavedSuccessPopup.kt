/*
 * Shows a dialog that confirms VAT details were saved, drawing a one-shot success animation over a
 * white elevated card whose text comes from VatPopupComposables. A timer starts when the dialog
 * content enters composition and calls onClose after two seconds, so dismissal is left to that
 * callback. By default the animation is loaded from a raw resource, but the caller may pass its
 * own composition.
 */
package com.dalnevan.uae.ui.profile.vat.dialog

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
import app.loading.DialogDefaults
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.delay

@Composable
fun VatDetailsSavedSuccessPopup(
    dialogState: DialogState,
    onClose: () -> Unit,
    lottieComposition: LottieCompositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vm_success)),
) {
    DialogDefaults.PopupDialog(
        dialogState = dialogState,
        modifier = Modifier.wrapContentHeight(),
        contentPadding = PaddingValues(16.dp),
    ) {
        // Closes the popup automatically after two seconds
        LaunchedEffect(Unit) {
            // Because the effect is keyed on Unit, the timer starts once each time the content
            // enters composition. If the content leaves earlier, the timer is cancelled and
            // onClose is not called.
            delay(2000)
            onClose()
        }
        // Inside this 270 dp frame the card sits at the bottom end, and its content column is 220
        // dp tall. That leaves about 50 dp clear at the top, so the 250 dp animation anchored
        // top-centre overlaps most of the card.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(270.dp), contentAlignment = Alignment.TopStart) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
                AppColors.card(
                    backgroundColor = ColorPalette.white(),
                    elevation = 20.dp
                ) {
                    VatPopupComposables.successPopupContent()
                }
            }
            // requiredSize ignores the incoming constraints, so the animation stays 250 dp even in
            // a narrower frame. While the composition is still loading its value is null, and
            // nothing is drawn.
            LottieAnimation(
                composition = lottieComposition.value,
                modifier = Modifier
                    .requiredSize(250.dp)
                    .align(Alignment.TopCenter),
                iterations = 1
            )
        }
    }
}
