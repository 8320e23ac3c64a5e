/*
 * Builds a card that shows a group of services: a title, an optional banner image, a sorted list
 * of info badges and a wrapping row of service icons. showServices is the only public entry point.
 * Inside the card it calls showBanner, showItems and showChips in that order after the title. When
 * any service has the DISABLED_NEW status, the whole card is pushed down 8dp and a "New" label is
 * drawn over its top edge. Each icon is drawn at full opacity only when its status is ENABLED.
 */
package app.filter.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.badge.BadgeType
import app.badge.InfoBadge
import coil.compose.AsyncImage
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.UdsComponents
import modifiers.paddingTop
import tokens.TextSize

object ServicesSection {

    @Composable
    fun showServices(
        modifier: Modifier = Modifier,
        title: String,
        banner: String?,
        bannerColor: Color? = null,
        services: List<ServiceItem>,
        infoBadgeItems: List<Pair<BadgeType, String>>? = null,
        onClick: (() -> Unit)? = null
    ) {
        val enabledCount = services.count { it.getType() == ServiceStatus.ENABLED }
        // find stops at the first DISABLED_NEW item. Only whether one exists matters: two new
        // services still give a single label.
        val newService = services.find { it.getType() == ServiceStatus.DISABLED_NEW }
        val newSubStatus = newService != null

        // The 8dp top padding matches the -8dp offset of the label below, so the label rises into
        // this padding instead of past the Box's top.
        Box(
            modifier = if (newSubStatus)
                modifier.paddingTop(8.dp)
            else modifier
        ) {
            CardComponents.ToggleCard(
                ColorPalette.white,
                20.dp,
                modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
            ) {
                UdsComponents.PlainText(
                    text = title,
                    textSize = TextSize.SMALL
                )
                showBanner(
                    banner = banner,
                    bannerColor = bannerColor
                )
                showItems(infoBadgeItems)
                showChips(services)
            }
            if (newSubStatus) {
                // "New" tag drawn over the top edge of the card
                Box(
                    modifier = Modifier
                        .offset(
                            x = 16.dp,
                            y = -8.dp
                        )
                ) {
                    UdsComponents.PlainText(
                        text = "New",
                        textSize = TextSize.SMALL
                    )
                }
            }
        }
    }

    @Composable
    private fun showBanner(
        banner: String?,
        bannerColor: Color?
    ) {
        // A null banner skips both the image and the 4dp spacer. An empty string is turned into a
        // null model, so Coil shows the fallback painter and the 100dp slot is kept.
        if (banner != null) {
            val delayed = banner.ifEmpty { null }
            AsyncImage(
                model = delayed,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(100.dp)
                    .background(
                        color = bannerColor ?: Color.Transparent,
                        shape = RoundedCornerShape(9.dp)
                    )
                    .clip(RoundedCornerShape(9.dp)),
                placeholder = painterResource(id = R.drawable.placeholder),
                fallback = painterResource(id = R.drawable.placeholder),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }

    @Composable
    private fun showItems(infoBadgeItems: List<Pair<BadgeType, String>>?) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer is a child of the Column, so spacedBy adds 4dp after it: the first badge
            // sits 12dp below the top. The 8dp stays even when there are no badges.
            Spacer(modifier = Modifier.height(8.dp))
            infoBadgeItems
                ?.sortedBy { it.first }
                ?.forEach { (type, text) ->
                    UdsComponents.InfoBadge(
                        badgeType = type,
                        text = text
                    )
                }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun showChips(services: List<ServiceItem>) {
        Spacer(modifier = Modifier.height(10.dp))
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically)
        ) {
            // An empty list leaves a full-width, empty FlowRow, while the 10dp spacer above still
            // shows.
            if (!services.isEmpty()) {
                services.forEach { service ->
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(21.dp))
                            .background(Color(0x33000000))
                            .size(48.dp)
                            .wrapContentSize(Alignment.Center)
                    ) {
                        AsyncImage(
                            model = service.getIcon(),
                            placeholder = painterResource(id = R.drawable.placeholder),
                            error = painterResource(id = R.drawable.placeholder),
                            alpha = (if (service.getType() == ServiceStatus.ENABLED) 1f else 0.3f),
                            contentDescription = "",
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
        }
    }

    /**
     * The order of the ordinals (DISABLED first) differs from the order of value (DISABLED_ERROR
     * has 0), so code that sorts or compares statuses must choose which one it uses.
     */
    enum class ServiceStatus(val value: Int) {
        DISABLED(3),
        DISABLED_NEW(1),
        DISABLED_ERROR(0),
        ENABLED(2)
    }

    /**
     * This is an immutable pair of status and icon. The icon string is passed straight to
     * AsyncImage as its model.
     */
    class ServiceItem(
        private val type: ServiceStatus,
        private val icon: String
    ) {
        fun getIcon(): String {
            return icon
        }

        fun getType(): ServiceStatus {
            return type
        }
    }
}
