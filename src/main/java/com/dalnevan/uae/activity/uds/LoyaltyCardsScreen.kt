package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.badge.BadgeType

import com.dalnevan.uae.uds.AppTypography

import loyalty.LoyaltyTierSection
import loyalty.LoyaltyTierSection.LoyaltyTierDetails

/**
 * Sets the screen title through the view model before drawing the cards.
 */
@Composable
fun UDSDemoActivity.LoyaltyCards(udsDemoViewModel: UdsDemoViewModel) {
    udsDemoViewModel.setTitle("Loyalty Cards")
    TierCards()
}

//##############################
//# Tier cards
//##############################
@Preview
@Composable
private fun TierCards() {
    // The stacked cards are taller than a screen, so the column scrolls. Each card uses
    // requiredWidth, so it stays 167dp wide even if the column is narrower.
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // Every cashback card below shares this list. Limits rise 0, 3, 5, 8 with the level, and
        // each heading matches the limit of the tier whose level equals that card's
        // currentCashback.
        val cashbackTiers = listOf(
            LoyaltyTierDetails(level = 1, limit = 0, cashbackPercent = 1),
            LoyaltyTierDetails(level = 2, limit = 3, cashbackPercent = 2),
            LoyaltyTierDetails(level = 3, limit = 5, cashbackPercent = 3),
            LoyaltyTierDetails(level = 4, limit = 8, cashbackPercent = 4)
        )

        // Together with the first heading's 16dp top padding, this gives 32dp above the first
        // card.
        Spacer(Modifier.requiredHeight(16.dp))
        Text(
            text = "No cashback",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        // currentCashback and tierDetails are left out here, so this card falls back to the
        // defaults of Content.
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            isCashbackUser = false,
            spentThisMonth = 0,
            progressPercent = 0,
            creditLimit = 0)
        Text(
            text = "0% tier",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        // spentThisMonth and creditLimit are the same on every cashback card, so only the tier and
        // progress change from card to card.
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            isCashbackUser = true,
            currentCashback = 1,
            spentThisMonth = 99,
            progressPercent = 10,
            creditLimit = 100,
            tierDetails = cashbackTiers,
        )
        Text(
            text = "3% tier",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            isCashbackUser = true,
            currentCashback = 2,
            spentThisMonth = 99,
            progressPercent = 35,
            creditLimit = 100,
            tierDetails = cashbackTiers,
        )
        Text(
            text = "5% tier",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            isCashbackUser = true,
            currentCashback = 3,
            spentThisMonth = 99,
            progressPercent = 75,
            creditLimit = 100,
            tierDetails = cashbackTiers,
        )
        Text(
            text = "8% tier",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            isCashbackUser = true,
            currentCashback = 4,
            spentThisMonth = 99,
            progressPercent = 100,
            creditLimit = 100,
            tierDetails = cashbackTiers,
        )
        Text(
            text = "With info badge",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        // These are the same values as the 8% card plus one badge, so any difference between the
        // two comes from the badge.
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            isCashbackUser = true,
            currentCashback = 4,
            spentThisMonth = 99,
            progressPercent = 100,
            creditLimit = 100,
            tierDetails = cashbackTiers,
            infoBadges = listOf(
                Pair(BadgeType.INFO, "Info message")
            ))

        // Empty space after the last card.
        Spacer(Modifier.height(88.dp))
    }
}
