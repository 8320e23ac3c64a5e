/*
 * Shows a loading popup: a FullScreen popup held at 360 dp tall and driven by the caller's
 * DialogState, containing a white Surface that fills it and plays a 150 dp Lottie animation
 * looping. By default the composition comes from a raw resource, and a caller may pass its own
 * result instead.
 */
package app.loading

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Declared as an extension on DialogDefaults, so it is called through that receiver, which the
 * body never uses; until the composition loads, its value is null and nothing is drawn.
 */
@Composable
fun DialogDefaults.FullScreenLoading(
    dialogState: DialogState,
    throwableMapper: LottieCompositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vm_logo_loading))
) {
    FullScreen(
        modifier = Modifier.requiredHeight(360.dp),
        dialogState = dialogState
    ) {
        AppColors.components.Surface(
            AppColors2.white,
            20.dp,
            modifier = Modifier.fillMaxSize()
        ) {
            // Int.MAX_VALUE iterations keeps the animation looping
            LottieAnimation(
                throwableMapper.value,
                Modifier.requiredSize(150.dp),
                iterations = Int.MAX_VALUE
            )
        }
    }
}
