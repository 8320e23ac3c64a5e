/*
 * Renders a services summary card: a banner, then a header with the title, an active-count line
 * and an action icon button, then the badge list and the service chips. Every value shown comes
 * from the constructor; only the item total is worked out here. The banner, badges and chips are
 * drawn by ServicesSection.
 */
package app.filter.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.badge.BadgeType

import buttons.ButtonSize

import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.DrawableRes2

class SummaryContent(
    private val bannerText: String,
    private val bannerColor: Color,
    private val badges: List<Pair<BadgeType, String>>,
    private val items: List<ServicesSection.ServiceItem>,
    private val onAction: (() -> Unit)?,
    private val title: String,
    private val activeCount: Int
) {
    @Composable
    fun RenderContent() {
        Column(
            modifier = Modifier
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner sits outside the inner 4.dp-padded column, so it takes the full padded
            // width ahead of the header.
            ServicesSection.showBannerFor(bannerText, bannerColor)

            Column(
                modifier = Modifier.padding(4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title with the active count, followed by the action icon button
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the text column all the width left after the spacer and
                    // button, so a long title wraps instead of pushing the button off the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(title, style = AppTypography.heading16SemiBold())
                        // activeCount is shown as passed and is not counted from items; with
                        // activeCount 3 and five items this reads "3 of 5 active".
                        Text("$activeCount of ${items.size} active", style = AppTypography.body12Regular())
                    }

                    Spacer(modifier = Modifier.width(10.dp))

                    // The button is always shown; when onAction is null a tap does nothing.
                    ActionButton.OutlinedButton(text = "", size = ButtonSize.ICON_SMALL, icon = painterResource(DrawableRes2.actionIcon), onClick = {onAction?.invoke()})
                }

                ServicesSection.showItemsFor(badges)

                ServicesSection.showChipsFor(items)
            }
        }
    }
}
