/*
 * Renders a scrolling demo page of four service cards. Each card comes from
 * ServicesSection.showServices with the same 167dp width, "Services" title, empty third argument
 * and pale pink banner, so only the service list and optional badges differ between cards. The
 * function first passes the page title to the view model. It then builds a top-aligned Column
 * whose children alternate a caption Text and a card.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.badge.BadgeType
import app.filter.chips.ServicesSection
import com.dalnevan.uae.uds.button14SemiBoldTextStyle as button14SemiBold
import com.dalnevan.uae.uds.ColorPalette

@Composable
fun UDSDemoActivity.ServiceCards(udsDemoViewModel: UdsDemoViewModel) {
    udsDemoViewModel.setTitle("Service Cards")

    // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled content
    // and scrolls with it instead of framing the viewport.
    val cardModifier = Modifier
        .verticalScroll(rememberScrollState())
        .fillMaxWidth()
        .padding(all = 16.dp)
    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = "4 slots",
            style = button14SemiBold
        )

        // Two DISABLED then two ENABLED items, four in all, matching the "4 slots" caption above.
        ServicesSection.showServices(
            Modifier.requiredWidth(167.dp),
            "Services",
            "",
            bannerColor = ColorPalette.palePink,
            services = listOf(
                ServicesSection.ServiceItem(ServicesSection.ServiceStatus.DISABLED, ""),
                ServicesSection.ServiceItem(ServicesSection.ServiceStatus.DISABLED, ""),
                ServicesSection.ServiceItem(ServicesSection.ServiceStatus.ENABLED, ""),
                ServicesSection.ServiceItem(ServicesSection.ServiceStatus.ENABLED, "")
            )
        )

        // This 16dp spacer adds to the next Text's 16dp top padding, giving 32dp between a card
        // and the following caption. The same pair repeats before each later section.
        Spacer(Modifier.requiredHeight(16.dp))
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "8 slots",
            style = button14SemiBold
        )

        // MutableList(8) builds eight ENABLED items, then toList() hands showServices a read-only
        // list of the same eight.
        ServicesSection.showServices(
            Modifier.requiredWidth(167.dp),
            "Services",
            "",
            bannerColor = ColorPalette.palePink,
            services = MutableList(8) { ServicesSection.ServiceItem(ServicesSection.ServiceStatus.ENABLED, "") }.toList()
        )

        Spacer(Modifier.requiredHeight(16.dp))
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "New",
            style = button14SemiBold
        )

        ServicesSection.showServices(
            Modifier.requiredWidth(167.dp),
            "Services",
            "",
            bannerColor = ColorPalette.palePink,
            services = mutableListOf<ServicesSection.ServiceItem>().apply {
                add(ServicesSection.ServiceItem(ServicesSection.ServiceStatus.DISABLED_NEW, ""))
                // The range 1..3 runs three times and i is unused, so this card has four items:
                // one DISABLED_NEW followed by three ENABLED.
                for(i in 1..3) {
                    add(ServicesSection.ServiceItem(ServicesSection.ServiceStatus.ENABLED, ""))
                }
            }.toList()
        )

        Spacer(Modifier.requiredHeight(16.dp))
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Payment failed",
            style = button14SemiBold
        )

        // Only this card passes infoBadgeItems, a single ERROR badge with the text "Payment
        // failed". Its service list starts with DISABLED_ERROR.
        ServicesSection.showServices(
            Modifier.requiredWidth(167.dp),
            "Services",
            "",
            bannerColor = ColorPalette.palePink,
            infoBadgeItems = listOf<Pair<BadgeType, String>>(Pair(BadgeType.ERROR, "Payment failed")),
            services = mutableListOf<ServicesSection.ServiceItem>().apply {
                add(ServicesSection.ServiceItem(ServicesSection.ServiceStatus.DISABLED_ERROR, ""))
                for(i in 1..3) {
                    add(ServicesSection.ServiceItem(ServicesSection.ServiceStatus.ENABLED, ""))
                }
            }.toList()
        )

        // Leaves 88dp of empty scrollable space after the last card.
        Spacer(Modifier.height(88.dp))

    }
}
