/*
 * Shows a success confirmation: a one-shot animation with the heading drawn over it, a subtitle
 * built from the count, the country's flag and name, and a close button. Two spacers of equal
 * weight share the leftover height. This keeps the middle content midway between the top and the
 * button. Tapping the button logs an analytics event and then calls onClose.
 */
package app.activation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.R
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.CountryFlagResolver

/**
 * The animation defaults to the bundled success composition, but a caller can pass any
 * LottieCompositionResult instead.
 */
@Composable
fun SuccessScreen(
    headingRes: Int,
    country: Country,
    count: Int,
    onClose: () -> Unit = {},
    animation: LottieCompositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.vm_success)
    )
) {
    // The context is read here because CountryFlagResolver needs it to turn the country code into
    // a drawable resource.
    val context = LocalContext.current
    Column(
        modifier = Modifier.background(color = ColorPalette.paleCream),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // This spacer and the one above the button both have weight 1. If 200dp of height is left
        // over, each takes 100dp.
        Spacer(modifier = Modifier.weight(1f, true))
        // The box is exactly as tall as the animation, so aligning the heading to BottomCenter
        // puts it over the lower part of the animation. The heading is drawn after the animation,
        // so it appears on top.
        Box(modifier = Modifier.fillMaxWidth().height(250.dp), contentAlignment = Alignment.Center) {
            // animation.value stays null until the composition loads, and nothing is drawn until
            // then. With iterations = 1 the animation plays once and stops on its last frame.
            LottieAnimation(
                composition = animation.value,
                modifier = Modifier.requiredSize(250.dp),
                iterations = 1
            )
            Text(
                text = stringResource(headingRes),
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.heading20SemiBold
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // count is passed as the format argument of the subtitle string resource.
        Text(
            text = stringResource(R.string.s6_11_3_OneCountryCalling_ActivationScreen_SuccessScreen_Label_Subtitle, count),
            style = AppTypography.body14Regular,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(modifier = Modifier.fillMaxWidth().height(23.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            // contentDescription is null, so accessibility services treat the flag as decorative.
            // The country name next to it carries the meaning.
            Image(
                painter = painterResource(CountryFlagResolver.getFlagResource(context, country.code)),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.width(32.dp).height(32.dp)
            )
            Text(
                text = country.name,
                style = AppTypography.heading16SemiBold,
                modifier = Modifier.padding(start = 16.dp),
                textAlign = TextAlign.Start
            )
        }
        Spacer(modifier = Modifier.weight(1f, true))
        // The event is logged before onClose runs, so it is recorded even when onClose leaves this
        // screen.
        ActionButton.GradientButton(
            text = stringResource(R.string.s6_11_3_OneCountryCalling_ActivationScreen_SuccessScreen_Button_Close),
            onClick = {
                AnalyticsTracker.logEvent2(
                    "button_clicked",
                    AnalyticsParam("item_id", "s6_11_3_OneCountryCalling_ActivationScreen_SuccessScreen_Button_Close"),
                    AnalyticsParam("item_text", "Close"),
                    AnalyticsParam("screen_name", "6.11_one_country_calls_payment_success"),
                    AnalyticsParam("type", "button")
                )
                onClose()
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp)
        )
        // This fixed gap keeps the button 48dp above the bottom of the column.
        Spacer(modifier = Modifier.height(48.dp))
    }
}
