/*
 * Draws the full-screen confirmation shown after a plan pause: a header, a one-shot success
 * animation, a large title, a subtitle, a body text with chosen words emphasised, and one primary
 * button that passes its click to onClick. The body text is styled again only when its inputs
 * change. A lifecycle observer records a screen-view analytics event each time the host resumes.
 * Weighted spacers split the free height so the content stays vertically balanced on any screen
 * size.
 */
package com.dalnevan.uae.ui.pauseplan.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.ComposeTextUtils

@Composable
fun PausePlanSuccessScreen(
    header: String,
    title: String,
    subTitle: String,
    bodyText: String,
    highlightedWords: List<String> = emptyList(),
    onClick: () -> Unit = {},
    lottieComposition : LottieCompositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vm_success))
) {
    // Keyed on bodyText and highlightedWords, so highlightSubstrings reruns only when either
    // changes and not on every recomposition; the result is the styled text shown in the last body
    // Text below.
    val error = remember(bodyText,highlightedWords){
        ComposeTextUtils.highlightSubstrings(
            text = bodyText,
            substrings = highlightedWords,
        )
    }

    val lifeCycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer, and onDispose removes it
    // so a screen that has left composition logs nothing. Because the event fires on ON_RESUME,
    // returning from the background logs the screen again.
    DisposableEffect(lifeCycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                AnalyticsTracker.trackScreen("1.2.2_Pause_plan_success")
            }
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                AppColors2.blushWhite
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted spacers at 1, 1 and 1.5 share whatever height the fixed items leave: with
        // 350 dp spare they take 100, 100 and 150 dp, pushing the button toward the bottom.
        Spacer(Modifier.weight(1f))
        Text(
            modifier = Modifier.padding(top = 20.dp),
            text = header,
            style = AppTypography.semiBoldTextStyle16Tertiary,
        )

        Spacer(Modifier.weight(1f))


        // composition.value stays null until the raw resource has loaded, and iterations = 1 plays
        // the animation a single time; requiredSize keeps it at 250 dp even when the column's
        // constraints are smaller.
        LottieAnimation(
            composition = lottieComposition.value,
            modifier = Modifier
                .requiredSize(250.dp),
            iterations = 1,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = title,
            style = AppTypography.semiBoldTextStyle20.copy(
                fontSize = 36.sp,
            ),
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = subTitle,
            style = AppTypography.normalTextStyle14,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = error,
            style = AppTypography.normalTextStyle14,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.weight(1.5f))


        Buttons.PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            text = stringResource(R.string.s7_1_12_Payment_RechargeWallet_Success_Button),
            onClick = onClick,
        )

        Spacer(Modifier.height(32.dp))
    }
}
