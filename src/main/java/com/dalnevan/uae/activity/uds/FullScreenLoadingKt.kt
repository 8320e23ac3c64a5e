/*
 * Shows a full-screen loading overlay. A gradient button calls show() on a remembered dialog
 * state. While that state reports visible, a timer that dismisses it and a placeholder overlay
 * driven by a Lottie composition are both in composition. The dialog state is the only thing
 * linking the button, the timer and the overlay.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import kotlinx.coroutines.delay
import app.ui.placeholder.FullScreenLoading as PlaceholderFullScreenLoading
import app.ui.placeholder.PlaceholderBlurState

@Composable
fun UDSDemoActivity.FullScreenLoading(udsDemoViewModel: UdsDemoViewModel) {
    // Sits directly in the composable body, so it runs again on every recomposition of this
    // function, not just once.
    udsDemoViewModel.setTitle("Full screen loading")

    val dialogVisibleState = rememberDialogState()
    val alifLoadingState = remember { mutableStateOf(false) }

    // The composition is loaded from a raw resource and remembered across recompositions; its
    // result goes unchanged to the overlay below.
    val logoLoadingComposition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.vm_logo_loading)
    )

    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp),

        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        CustomButton.GradientButton("Show dialog Bottom Sheet", onClick = {
            dialogVisibleState.show()
        }, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(16.dp))
    }

    // Dismiss the loading dialog automatically after a delay
    dialogVisibleState.isVisible.let {
        if (it) {
            // The key is the activity receiver, which does not change here, so the effect starts
            // once when visibility turns true. If visibility turns false first, this block leaves
            // composition and the effect is cancelled before the 6000 ms delay ends.
            LaunchedEffect(this@FullScreenLoading) {
                delay(6000L)
                dialogVisibleState.dismiss()
            }
        }
    }

    alifLoadingState.let {
        if (it.value) {
            LaunchedEffect(this@FullScreenLoading) {
                delay(8000L)
                alifLoadingState.value = false
            }
        }
    }

    // Uses the same visibility condition as the timer above, so the overlay and its dismiss timer
    // enter and leave composition together.
    if (dialogVisibleState.isVisible) {
        PlaceholderBlurState.PlaceholderFullScreenLoading(
            dialogState = dialogVisibleState,
            state = logoLoadingComposition
        )
    }
}
