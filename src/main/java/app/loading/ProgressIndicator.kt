/*
 * Plays the same looping 150 dp Lottie loading animation, with no popup or surface around it.
 */
package app.loading

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The default composition is remembered from a raw resource, and while it is still loading its
 * value stays null, so nothing is drawn.
 */
@Composable
fun ProgressIndicator(
    throwableMapper: LottieCompositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vm_logo_loading))
) {
    // Int.MAX_VALUE iterations keeps the animation looping
    LottieAnimation(
        throwableMapper.value,
        Modifier.requiredSize(150.dp),
        iterations = Int.MAX_VALUE
    )
}
