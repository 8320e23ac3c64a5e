/*
 * Renders a promotional card: a rounded white card holding a banner image, a title, a subtitle and
 * a gradient button, with an optional badge laid over its top edge. Labels come from string
 * resources, and the button label and badge text come from resource ids in WelteZaUiState. Tapping
 * anywhere on the card calls onGetNowClick directly. The button logs three analytics calls before
 * calling the same callback.
 */
package app.welteza.ui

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.dalnevan.uae.R
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import com.dalnevan.uae.util.AnalyticsTracker

import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.UdsComponents

import app.ui.styles.ButtonSize

import app.badge.BadgeType
import app.badge.InfoBadge

import modifiers.clickable

/**
 * onGetNowClick defaults to a no-op, so without a callback, taps on the card do nothing and button
 * taps only log analytics.
 */
@Composable
fun WelteZaCard(
    welteZaUiState: WelteZaUiState,
    onGetNowClick: () -> Unit = { },
) {
    // The outer Box lets the badge sit on top of the card, and both children are placed from the
    // top-left corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // The click modifier covers the whole card surface and sends no analytics, unlike the
        // button's own handler.
        CardComponents.ToggleCard(
            color = ColorPalette.white,
            radius = 20.dp,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { onGetNowClick.invoke() }
                .align(Alignment.TopStart)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding comes before clip and background, so the rounded 9dp corners and the
                // pale fill apply to the inset image area. FillBounds stretches the drawable to
                // the full width and a fixed 100dp height without keeping its aspect ratio. A null
                // contentDescription marks the image as decorative.
                Image(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .height(100.dp)
                        .clip(RoundedCornerShape(9.dp))
                        .background(color = ColorPalette.paleCream),
                    contentScale = ContentScale.FillBounds,
                    painter = painterResource(id = R.drawable.ic_world_image),
                    contentDescription = null
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.s6_3_1_OneCountryRoaming_RoamingScreen_ActivateCard_Title),
                    style = TextStyles.heading16SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The 66dp end padding makes the subtitle narrower than the title. With no
                // maxLines set, it wraps onto as many lines as its text needs.
                Text(
                    modifier = Modifier.padding(start = 16.dp, end = 66.dp),
                    text = stringResource(id = R.string.s6_3_1_OneCountryRoaming_RoamingScreen_ActivateCard_Label_Subtitle),
                    style = TextStyles.body12Regular(),
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(16.dp))
                // The button is aligned to the end of the column. Its onClick logs a screen view,
                // a card event and a button_clicked event before calling onGetNowClick, so the
                // events are recorded before the callback acts.
                ActionButton.GradientButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.End)
                    ,
                    text = stringResource(id = welteZaUiState.buttonResId),
                    size = ButtonSize.STATIC_SMALL,
                    onClick = {
                        AnalyticsTracker.trackScreenView("6.12.2_one_country_roaming_setup")
                        AnalyticsTracker.logEvent2("oneCR_roaming_card_get")
                        AnalyticsTracker.logEvent2(
                            "button_clicked",
                            AnalyticsParam("item_id", "s6.3.1_WelteZa_RoamingScreen_ActivateCard_Button_GetNow"),
                            AnalyticsParam("item_text", "Get now"),
                            AnalyticsParam("type", "button")
                        )
                        onGetNowClick.invoke()
                    }
                )
                Spacer(Modifier.height(16.dp))
            }
        }
        // Badge drawn above the card, overlapping its top edge
        if (welteZaUiState.shouldShowBadge) {
            // absoluteOffset moves the badge 16dp right, in line with the card's content inset,
            // and 8dp up past the card's top. Because the offset is absolute, it stays on the left
            // in right-to-left layouts. zIndex 1 keeps it above the card.
            Box(
                modifier = Modifier
                    .absoluteOffset(16.dp, (-8).dp)
                    .zIndex(zIndex = 1f),
                contentAlignment = Alignment.TopStart
            ) {
                // badgeText is a resource id, resolved here to the badge's label.
                UdsComponents.InfoBadge(
                    stringResource(id = welteZaUiState.badgeText),
                    BadgeType.EXTRA,
                    false,
                    iconButtonEnabled = true
                )
            }
        }
    }
}
