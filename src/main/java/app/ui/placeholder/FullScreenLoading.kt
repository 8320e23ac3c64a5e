/*
 * Shows a looping Lottie loading animation on a white rounded card inside a full-screen popup
 * driven by the given DialogState. By default the animation comes from a raw resource, and callers
 * may pass their own composition result instead.
 */
package app.ui.placeholder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.white
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState

/**
 * Declared as an extension on PlaceholderBlurState, so it can only be called where such a receiver
 * is in scope.
 */
@Composable
fun PlaceholderBlurState.FullScreenLoading(
    dialogState: DialogState,
    state: LottieCompositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.vm_logo_loading)
    )
) {
    // requiredHeight ignores the parent's constraints, so the popup stays 360dp tall even in a
    // shorter parent.
    FullScreen(
        modifier = Modifier.requiredHeight(360.dp), 
        dialogState = dialogState
    ) {
        // state.value is null until the composition finishes loading, so the card shows no
        // animation until then.
        CardComponents.IconCard(
            color = white,
            radius = 20.dp,
            modifier = Modifier.fillMaxSize()
        ) {
            // Loading animation that loops forever
            LottieAnimation(
                composition = state.value,
                modifier = Modifier.requiredSize(150.dp),
                iterations = LottieConstants.IterateForever
            )
        }
    }
}
