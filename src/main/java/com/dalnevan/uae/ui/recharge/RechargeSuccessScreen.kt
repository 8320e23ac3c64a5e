/*
 * Renders the screen shown after a wallet recharge: an animation, a title built from the given
 * amount, body text, a tip box and a full-width button that calls onButtonClick. Everything sits
 * in one centred column on a cream background. Two weighted spacers split the leftover height, so
 * the main content floats in the middle and the button stays near the bottom. The animation
 * defaults to loading from a raw resource, but the caller can pass its own composition result
 * instead.
 */
package com.dalnevan.uae.ui.recharge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette

/**
 * The default lottieState is evaluated during composition, so rememberLottieComposition keeps one
 * load across recompositions.
 */
@Composable
fun RechargeSuccessScreen(
    amount: String,
    onButtonClick: () -> Unit = {},
    lottieState: LottieCompositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.vm_success)
    )
) {
    // value is null until the raw resource finishes loading, and LottieAnimation is passed that
    // null until recomposition supplies the loaded composition.
    val composition = lottieState.value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorPalette.paleCream),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one after the tip box both take weight(1f), so they split the free
        // height equally and centre the block between them. Removing one pushes the content toward
        // an edge.
        Spacer(modifier = Modifier.weight(1f))
        LottieAnimation(
            composition = composition,
            modifier = Modifier.requiredSize(250.dp)
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        // The amount is substituted into the title's format argument as given, so any formatting
        // has to be done by the caller.
        Text(
            text = stringResource(id = R.string.s7_1_12_Payment_RechargeWallet_Success_Title, amount),
            style = AppTypography.heading24SemiBold.copy(
                fontSize = 36.sp
            )
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        Text(
            text =  stringResource(id = R.string.s7_1_12_Payment_RechargeWallet_Success_Body),
            style = AppTypography.body14Regular
        )
        Spacer(
            modifier =  Modifier.height(40.dp)
        )

        // Modifier order matters here. The first padding sets 32dp side margins. clip then rounds
        // the box, so the sage background is painted inside the rounded shape. The last padding
        // insets the content by 10dp within the coloured area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .clip(RoundedCornerShape(9.dp))
                .background(color = ColorPalette.sage)
                .padding(10.dp)
        ) {
            Column {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_wallet_recharge_bulb),
                        contentDescription = null
                    )
                    Spacer(
                        modifier = Modifier.width(10.dp)
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.s7_1_12_Payment_RechargeWallet_Success_InfoBox_Title),
                            style = AppTypography.body12SemiBold
                        )
                        Spacer(
                            modifier = Modifier.height(4.dp)
                        )
                        Text(
                            text = stringResource(id = R.string.s7_1_12_Payment_RechargeWallet_Success_InfoBox_Body),
                            style = AppTypography.caption11Regular
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        // onClick forwards onButtonClick unchanged. Because its default is an empty lambda, the
        // button does nothing unless the caller supplies a handler.
        ActionButton.GradientButton(
            text = stringResource(id = R.string.s7_1_12_Payment_RechargeWallet_Success_Button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            onClick = onButtonClick,
        )

        Spacer(modifier = Modifier.height(32.dp))
    }
}
