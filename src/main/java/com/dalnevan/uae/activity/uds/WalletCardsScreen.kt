/*
 * Shows a scrolling column of sample balance cards, each under a label, comparing a card without a
 * badge against the INFO, WARNING and ERROR badge types. It is an extension on UDSDemoActivity, so
 * it can only be called with that activity as receiver. Like the examples screen, it writes the
 * shared title on every composition.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.badge.BadgeType
import app.ui.balance.showBalanceCard
import com.dalnevan.uae.uds.AppTypography

@Composable
fun UDSDemoActivity.WalletCards(udsDemoViewModel: UdsDemoViewModel) {
    udsDemoViewModel.setTitle("Wallet Cards")

    // Padding comes after verticalScroll, so the 16 dp side padding applies inside the scrolled
    // content rather than around the scroll area.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
    ) {
        Spacer(Modifier.requiredHeight(16.dp))
        Text(
            text = "Default",
            style = AppTypography.button14SemiBold(),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
        )
        // This first card passes no badge type or section title, so it relies on showBalanceCard's
        // own defaults; all four cards use the same fixed 167 dp width and pass value and currency
        // as plain strings.
        showBalanceCard(
            modifier = Modifier.width(167.dp),
            title = "Wallet",
            button = "Add",
            value = "0.0",
            currency = "AED"
        )
        Spacer(Modifier.requiredHeight(16.dp))
        Text(text = "Info", style = AppTypography.button14SemiBold(), modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
        // Same card as above but with a 10000.0 value plus an INFO badge and its section title.
        showBalanceCard(
            modifier = Modifier.width(167.dp),
            title = "Wallet",
            button = "Add",
            value = "10000.0",
            currency = "AED",
            badgeType = BadgeType.INFO,
            sectionTitle = "Recharge wallet",
        )
        Spacer(Modifier.requiredHeight(16.dp))
        Text(text = "Attention", style = AppTypography.button14SemiBold(), modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
        showBalanceCard(
            modifier = Modifier.width(167.dp),
            title = "Wallet",
            button = "Add",
            value = "10000.0",
            currency = "AED",
            badgeType = BadgeType.WARNING,
            sectionTitle = "Cashback expires",
        )
        Spacer(Modifier.requiredHeight(16.dp))
        Text(text = "Warning", style = AppTypography.button14SemiBold(), modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
        // Unlike the other three cards, this one is titled Test, paired with the ERROR badge.
        showBalanceCard(
            modifier = Modifier.width(167.dp),
            title = "Test",
            button = "Add",
            value = "10000.0",
            currency = "AED",
            badgeType = BadgeType.ERROR,
            sectionTitle = "Warning message"
        )
        // Extra space after the last card so it can scroll clear of the bottom edge.
        Spacer(Modifier.height(72.dp))
    }
}
