/*
 * Builds the confirmation screen shown after a roaming plan is bought. It takes already-formatted
 * texts from the caller and lays them out in one vertical column: a one-shot success animation
 * with a title over it, a subtitle, then a white card with the plan details, and a full-width
 * close button at the bottom. Inside the card, `showActivationInfo` picks between an activation
 * info banner and a row showing the plan start date, so only one of them appears. The function
 * keeps no state of its own, and the close action goes straight to `onClose`.
 */
package app.roaming2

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.UdsCardComposable
import app.ui.styles.AlertType as BannerType

/**
 * The caller supplies every plan text already formatted, and the function shows them as given.
 * `onClose` does nothing by default. `animation` loads the success composition from raw resources
 * unless the caller passes one, so tests or previews can supply their own result.
 */
@Composable
fun PurchasedRoamingCard(
    purchasedRoamingPlanText: String,
    purchasedRoamingPlanTypeText: String,
    planStartingDateString: String,
    priceText: String,
    validityDays: Int,
    showActivationInfo: Boolean,
    onClose: () -> Unit = {},
    animation: LottieCompositionResult =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vm_success))
) {
    Column(
        modifier = Modifier
            .background(ColorPalette.paleCream)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer and the one above the close button have equal weights, so they split any
        // leftover height evenly. That places the content block in the middle of the free space,
        // with the button below it. Weights only share out space when the column gets a bounded
        // height from its parent.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            contentAlignment = Alignment.Center
        ) {
            // `animation.value` stays null until the composition has loaded. `iterations = 1`
            // plays the animation once and then holds it. `requiredSize` keeps it at 250dp even if
            // the box is narrower.
            com.airbnb.lottie.compose.LottieAnimation(
                composition = animation.value,
                iterations = 1,
                modifier = Modifier.requiredSize(250.dp)
            )
            // The title is aligned to the bottom of the same Box, so it sits on top of the lower
            // part of the animation instead of below it.
            Text(
                text = stringResource(id = R.string.s6_3_4_RoamingPurchased_Label_Title),
                textAlign = TextAlign.Center,
                style = AppTypography.heading20SemiBold,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.s6_3_4_RoamingPurchased_Label_Subitle),
            style = AppTypography.body14Regular,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(24.dp))
        CardComponents.EmptyCard(
            color = ColorPalette.white,
            radius = 20.dp,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Spacer(modifier = Modifier.height(14.dp))
                Text(
                    text = purchasedRoamingPlanText,
                    style = AppTypography.heading16SemiBold
                )
                Spacer(modifier = Modifier.height(21.dp))
                // Both texts in this row have weight 1f, so each gets half the card width. The
                // plan type sits at the left, and the price is right-aligned against the card
                // edge.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = purchasedRoamingPlanTypeText,
                        textAlign = TextAlign.Start,
                        style = AppTypography.body14SemiBold,
                        modifier = Modifier.weight(1f).fillMaxWidth()
                    )
                    Text(
                        text = priceText,
                        textAlign = TextAlign.End,
                        style = AppTypography.body14Regular,
                        modifier = Modifier.weight(1f).fillMaxWidth()
                    )
                }
                // `validityDays` is passed twice. The first copy selects the plural form and the
                // second fills the number into the text. For example, 7 gives the form for 7 with
                // "7" in it, and 1 gives the singular form.
                Text(
                    text = pluralStringResource(
                        R.plurals.s6_3_4_RoamingPurchased_PackCard_Label_Validity,
                        validityDays,
                        validityDays
                    ),
                    textAlign = TextAlign.Start,
                    style = AppTypography.caption11Regular
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Only one of the two branches is drawn. When true, an INFO banner with the
                // activation text replaces the start date row. When false,
                // `planStartingDateString` is shown instead.
                if (showActivationInfo) {
                    UdsCardComposable.renderCard(
                        type = BannerType.INFO,
                        title = stringResource(id = R.string.s6_3_4_RoamingPurchased_PackCard_Label_ActivationInfo),
                        subtitle = "",
                    )
                } else {
                    // The modifier order matters here. Clipping comes before the background so the
                    // ice fill gets rounded corners, and padding comes after the background so the
                    // fill also covers the 8dp inset.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(
                                RoundedCornerShape(
                                    9.dp
                                )
                            )
                            .background(ColorPalette.ice)
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_uds_calendar),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = stringResource(R.string.s6_3_4_RoamingPurchased_PackCard_Label_StartDate),
                            style = AppTypography.body12Regular
                        )
                        // This weighted spacer takes up the free width of the row, which pushes
                        // the date to the right edge after the label.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = planStartingDateString,
                            style = AppTypography.body12SemiBold
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        ActionButton.FilledButton(
            text = stringResource(id = R.string.s6_3_4_RoamingPurchased_Button_Close),
            modifier = Modifier.fillMaxWidth(),
            onClick = onClose
        )
        // This fixed gap keeps the close button 51dp above the bottom of the column, whatever
        // height the weighted spacers take.
        Spacer(modifier = Modifier.height(51.dp))
    }
}
