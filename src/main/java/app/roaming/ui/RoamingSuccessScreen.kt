/*
 * Draws the success screen for a single-country roaming payment. It shows a one-shot success
 * animation with the title laid over its lower edge, a subtitle, the country's flag and name, and
 * a close button. Two weighted spacers center the text-and-flag group in the height left above the
 * button. Tapping close logs an analytics event first and then calls onClose.
 */
package app.roaming.ui

import androidx.annotation.StringRes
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
import com.dalnevan.uae.R
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.CountryFlagResolver
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * titleRes is a string resource id. lottie defaults to the raw success animation, remembered
 * across recompositions, and a caller may pass its own composition result instead.
 */
@Composable
fun Content(
    @StringRes titleRes: Int,
    country: Country,
    onClose: () -> Unit = {},
    lottie: LottieCompositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vm_success))
) {
    // This context is used for the flag lookup in the row below.
    val contextLocal = LocalContext.current
    Column(
        modifier = Modifier
            .background(ColorPalette.paleCream),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Together with the weighted spacer above the button, this splits the spare height
        // equally, so the middle group sits centered. This depends on the parent giving the column
        // a bounded height.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            contentAlignment = Alignment.Center
        ) {
            // lottie.value is null while the composition loads, so the box stays blank until then.
            // iterations = 1 plays the animation a single time.
            LottieAnimation(
                composition = lottie.value,
                modifier = Modifier
                    .requiredSize(250.dp),
                iterations = 1
            )
            // This Text is drawn after the animation inside the same Box, so the title overlays
            // the 250dp animation area, 16dp above its bottom edge, instead of sitting below it.
            Text(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                text = stringResource(titleRes),
                style = AppTypography.heading20SemiBold,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The column aligns children to Start, so this text centers itself. The box and the row
        // fill the width and center their own content.
        Text(
            text = stringResource(R.string.s6_12_5_OneCountryRoaming_SuccessScreen_Label_Subtitle),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            style = AppTypography.body14Regular,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(23.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag drawable is looked up from country.code. ContentScale.Crop fills the 32dp
            // square without letterboxing.
            Image(
                painter = painterResource(
                    CountryFlagResolver.getFlagResource(
                        contextLocal,
                        country.code
                    )
                ),
                contentDescription = null,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
                contentScale = ContentScale.Crop
            )
            Text(
                text = country.name,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                    ),
                style = AppTypography.heading16SemiBold,
                textAlign = TextAlign.Start
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The click handler logs button_clicked with fixed item, text, screen and type values,
        // then invokes onClose, so the event is sent before the caller's close action runs.
        ActionButton.GradientButton(
            text = stringResource(R.string.s6_12_5_OneCountryRoaming_SuccessScreen_Button_Close),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            onClick = {
                AnalyticsTracker.logEvent2(
                    "button_clicked",
                    AnalyticsParam("item_id", "s6.12.5_WelteZa_SuccessScreen_Button_Close"),
                    AnalyticsParam("item_text", "Close"),
                    AnalyticsParam("screen_name", "6.12.5_one_country_roaming_payment_success"),
                    AnalyticsParam("type", "button")
                )
                onClose()
            }
        )
        // Keeps the button 48dp above the bottom edge of the column.
        Spacer(modifier = Modifier.height(48.dp))
    }
}
