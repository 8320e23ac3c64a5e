/*
 * Shows a one-time success confirmation: a Lottie animation played once, with a thank-you title
 * over its lower edge, a success message below it, and a full-width close button that calls
 * onClose. The composition is a parameter that defaults to loading the raw success resource, so a
 * caller can supply its own result instead. Two weighted spacers share whatever height the column
 * gets from its parent. This centres the animation and message block and keeps the button near the
 * bottom above a fixed margin.
 */
package com.dalnevan.uae.ui.boosters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.designsystem.blushWhite
import com.dalnevan.uae.designsystem.normalTextStyle14
import com.dalnevan.uae.designsystem.semiBoldTextStyle20

@Composable
fun BoosterSuccessScreen(
    onClose: () -> Unit = {},
    composition: LottieCompositionResult = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.vm_success)
    )
) {


    Column(
        modifier = Modifier
            .background(blushWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer and the one above the button both have weight 1, so they split the leftover
        // height evenly and centre the content between the top and the button.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            contentAlignment = Alignment.Center
        ) {


            // composition.value stays null while the resource loads, so until then the box shows
            // only the title. iterations = 1 plays the animation a single time instead of looping;
            // requiredSize keeps it at 250dp even if the incoming constraints are tighter.
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier.requiredSize(250.dp),
                iterations = 1,
            )

            // The title is declared after the animation, so it draws on top of it, pinned 16dp
            // above the bottom of the 250dp box.
            Text(
                text = stringResource(id = R.string.s5_4_1_BoosterSuccessScreen_Title_Text_ThankYou),
                style = semiBoldTextStyle20(),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.s5_4_1_BoosterSuccessScreen_Message_Text_Success),
            style = normalTextStyle14(),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.weight(1f))
        // Horizontal padding is applied after fillMaxWidth, so the button spans the full width
        // minus 32dp on each side.
        Buttons.PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            text = stringResource(id = R.string.s5_4_1_BoosterSuccessScreen_Button_Close),
            onClick = { onClose() },
        )
        // Fixed bottom margin so the button never touches the screen edge when the weighted
        // spacers shrink to zero.
        Spacer(modifier = Modifier.height(48.dp))

    }
}
