/*
 * Demo screen for a full-screen loading dialog. A button shows the dialog through a remembered
 * dialog state, and while that state is visible a timed effect dismisses it and the dialog itself
 * is composed.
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
import app.loading.DialogDefaults
import app.loading.FullScreenLoading
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.UdsButtons
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import kotlinx.coroutines.delay

@Composable
internal fun UDSDemoActivity.FullScreenLoading(
    udsDemoViewModel: UDSDemoViewModel
) {
    // This runs on every recomposition, not just once, so the view model is handed the same title
    // each time this screen recomposes.
    udsDemoViewModel.setTitle("Full screen loading")

    // Remembered so visibility survives recomposition; the button, the timer and the dialog all
    // read or change this one state.
    val standardLoadingDialogState = rememberDialogState()
    val autoDismissDialog = remember { mutableStateOf(false) }
    // The Lottie animation is loaded from a raw resource and passed to the dialog as its loading
    // indicator.
    val loadingIndicator = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vm_logo_loading))

    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        UdsButtons.PrimaryButton(
            text = "Show dialog Bottom Sheet",
            modifier = Modifier.fillMaxWidth(),
            onClick = { standardLoadingDialogState.show() }
        )

        Spacer(modifier = Modifier.height(16.dp))
    }

    // Hides the loading dialog again after six seconds
    if (standardLoadingDialogState.isVisible()) {
        // Keyed on the activity, so the effect starts when the dialog becomes visible and is
        // cancelled if the dialog is dismissed before the delay ends; each new show starts a fresh
        // six-second wait.
        LaunchedEffect(this) {
            delay(6000L)
            standardLoadingDialogState.dismiss()
        }
    }

    if (autoDismissDialog.value) {
        LaunchedEffect(this) {
            delay(8000L)
            autoDismissDialog.value = false
        }
    }

    if (standardLoadingDialogState.isVisible()) {
        DialogDefaults.FullScreenLoading(
            dialogState = standardLoadingDialogState,
            loadingIndicator = loadingIndicator
        )
    }
}
