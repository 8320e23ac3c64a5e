/*
 * Lays out a full-screen result column: a Lottie animation, title, sub title, body and body sub
 * text, an optional caller-supplied slot, then one primary button. Two equal weighted spacers
 * share the free height, so the animation-to-slot block is pushed toward the vertical middle and
 * the button sits near the bottom. The caller supplies only the texts, the slot and the click
 * action; the button label is fixed here.
 */
package com.dalnevan.uae.ui.common.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ButtonComponents
import com.dalnevan.uae.designsystem.ColorPalette

/**
 * By default `animation` loads `R.raw.vm_success`. While the result is still loading its value is
 * null, but the 250dp slot is reserved either way.
 */
@Composable
fun ResultScreen(
    title: String,
    subTitle: String,
    body: String,
    bodySubString: String,
    content: (@Composable () -> Unit)? = null,
    onButtonClick: () -> Unit = {},
    animation: LottieCompositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vm_success)),
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.blushWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one before the button both have weight 1f, so they split the
        // remaining height equally. For example, 200dp of free space gives 100dp above the
        // animation and 100dp above the button.
        Spacer(modifier = Modifier.weight(1f))
        // `requiredSize` keeps the animation at 250dp even when the parent's constraints are
        // smaller.
        LottieAnimation(
            composition = animation.value,
            modifier = Modifier.requiredSize(250.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This reuses the 20 semi-bold style with only the font size overridden to 36sp.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTypography.semiBoldTextStyle20.copy(fontSize = 36.sp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = subTitle,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTypography.normalTextStyle14
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Only the body sets centered text alignment. The other texts are centered as blocks by
        // the column, but their wrapped lines keep the default alignment.
        Text(
            text = body,
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.normalTextStyle14
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = bodySubString,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTypography.semiBoldTextStyle26,
        )
        // With a null slot, both the 40dp gap and the inner column are skipped.
        if (content != null) {
            Spacer(modifier = Modifier.height(40.dp))
            // The slot's children are aligned to the start edge, unlike the centered outer column.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                content()
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // The label is a fixed string resource and does not depend on any parameter.
        ButtonComponents.PrimaryButton(
            stringResource(R.string.s7_1_12_Payment_RechargeWallet_Success_Button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            onClick = onButtonClick
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}
