/*
 * Renders a home-screen promotion card with a banner image, a one-line title and subtitle, a
 * gradient button, and an optional badge that overlaps the card's top edge. The UI state supplies
 * the button label resource, whether the badge shows, and the badge text resource. The image and
 * the other texts are fixed resources. Tapping the card or the button calls the caller's onAction.
 * The button first records a screen view and a click event.
 */
package app.ui.dornetix

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.badge.BadgeType
import app.badge.InfoBadge
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import com.dalnevan.uae.util.AnalyticsTracker
import modifiers.clickable

/**
 * Serves as the default for onAction, so the card can be shown without a handler. Taps then do
 * nothing beyond the button's analytics calls.
 */
private fun noOpAction() = Unit

@Composable
fun DorneTixHomeCard(
    dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState,
    onAction: () -> Unit = ::noOpAction
) {
    // The hard cast means this composable must run under an Activity context. Any other context
    // makes it throw ClassCastException during composition.
    val activity = LocalContext.current as Activity

    // Wrap the entire card in a Box with Alignment.TopStart so the badge can overlap it.

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // The card fills the Box's width, and its height sets the Box's height. The badge drawn
        // later is offset relative to this same top-left area.
        CardComponents.ToggleCard(
            color = ColorPalette.white,
            radius = 20.dp,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    // A tap anywhere on the card goes to the same callback as the button. The
                    // analytics logging in the button's onClick does not run on this path.
                    onAction()
                }
                .align(Alignment.TopStart), // Align the card to the TopStart.
            content = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Padding comes before size, so the 100dp-tall image sits 16dp in from each
                    // side of the card. The clip then rounds only the image area, not the padding.
                    Image(
                        painter = painterResource(id = R.drawable.ic_one_country_calling_banner),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .height(100.dp)
                            .clip(RoundedCornerShape(9.dp))
                            .background(ColorPalette.cardBackground),
                        contentScale = ContentScale.FillBounds
                    )

                    // This adds to the image's 16dp bottom padding, giving a 24dp gap above the
                    // title.
                    Spacer(modifier = Modifier.height(8.dp))
                    // Long titles are cut to a single line with an ellipsis rather than growing
                    // the card.
                    Text(
                        text = stringResource(id = R.string.s9_1_21_OneCountryCalling_HomeScreen_ActivateCard_Title),
                        style = TextStyles.heading16SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )

                    // The subtitle follows the same single-line, ellipsized rule and the same 16dp
                    // side inset as the title.
                    Text(
                        text = stringResource(id = R.string.s9_1_21_OneCountryCalling_HomeScreen_ActivateCard_Subtitle),
                        style = TextStyles.body12Regular(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The click handler runs in a fixed order: it records the screen view, then
                    // logs the click event with its three parameters, then calls onAction.
                    ActionButton.GradientButton(
                        onClick = {
                            // Track the screen view for analytics
                            AnalyticsTracker.trackScreenView("6.11.1_one_country_calling_setup")

                            // Log an event when the button is clicked
                            AnalyticsTracker.logEvent2(
                                "button_clicked",
                                AnalyticsParam(
                                    "item_id",
                                    "s9_1_21_OneCountryCalling_HomeScreen_ActivateCard_Button_GetNow"
                                ),
                                AnalyticsParam("item_text", "Get now"),
                                AnalyticsParam("type", "button")
                            )
                            onAction()
                        },
                        text = stringResource(id = dorneTixHomeScreeCardUiState.homeScreenButtonResId),
                        size = ButtonSize.STATIC_SMALL,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .align(Alignment.End)
                    )

                    // This is bottom spacing below the button, since the column itself adds no
                    // padding.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        )

        // When the flag is false, nothing is placed over the card and the card's layout is
        // unchanged.
        if (dorneTixHomeScreeCardUiState.shouldShowBadge) {
            // With x = 16dp the badge lines up with the card's content inset. With y = -8dp it
            // sticks out above the card's top edge. absoluteOffset ignores layout direction, and
            // zIndex draws the badge above the card.
            Box(
                modifier = Modifier
                    .absoluteOffset(x = 16.dp, y = (-8).dp)
                    .zIndex(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The badge text comes from a resource id in the UI state, so it must be a valid
                // string resource whenever shouldShowBadge is true.
                UdsComponents.InfoBadge(
                    badgeType = BadgeType.EXTRA,
                    text = stringResource(id = dorneTixHomeScreeCardUiState.badgeText),
                )
            }
        }
    }
}
