/*
 * Builds a scrolling demo page of loyalty tier cards. LoyaltyCards sets the screen title, then
 * draws TierCards. TierCards stacks a text heading above each LoyaltyTierSection.Content call in
 * one vertical column. Every card is fixed at 167dp wide, and the cards differ only in
 * showRewards, selectedTier, cashback and badges. TierCards takes no arguments, so the @Preview
 * can render it on its own.
 */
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
 * The title is set inside a composable body, so setTitle runs again on every recomposition of this
 * function, not just once.
 */
@Composable
fun UDSDemoActivity.LoyaltyCards(udsDemoViewModel: UdsDemoViewModel) {
    udsDemoViewModel.setTitle("Loyalty Cards")
    // TierCards builds all of its data inline, so nothing from the view model reaches the cards.
    TierCards()
}

//##############################
//# Tier cards
//##############################
@Preview
@Composable
private fun TierCards() {
    // The 16dp start and end padding comes after verticalScroll in the chain, so it belongs to the
    // scrolled content and moves with the cards.
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // Every cashback card below shares this list. Percentages rise 0, 3, 5, 8 with the id, and
        // each heading matches the percentage of the tier whose id equals that card's
        // selectedTier.
        val cashbackTiers = listOf(
            LoyaltyTierDetails(id = 1, cashbackPercentage = 0, order = 1),
            LoyaltyTierDetails(id = 2, cashbackPercentage = 3, order = 2),
            LoyaltyTierDetails(id = 3, cashbackPercentage = 5, order = 3),
            LoyaltyTierDetails(id = 4, cashbackPercentage = 8, order = 4)
        )

        // This fixed spacer adds to the heading's own 16dp top padding, so the first heading sits
        // 32dp below the top of the column.
        Spacer(Modifier.requiredHeight(16.dp))
        // Every heading uses the same style with 16dp above and 8dp below, so all headings are
        // spaced the same way from the card before and the card after.
        Text(
            text = "No cashback",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        // selectedTier and tiers are left out here, so this card falls back to the
        // defaults of Content.
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            showRewards = false,
            points = 0,
            cashback = 0,
            level = 0)
        // selectedTier 1 picks the tier with id 1 in cashbackTiers, whose cashbackPercentage is 0,
        // which matches this "0% tier" heading.
        Text(
            text = "0% tier",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        // points and level are the same on every cashback card, so only the tier and
        // progress change from card to card.
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            showRewards = true,
            selectedTier = 1,
            points = 99,
            cashback = 10,
            level = 100,
            tiers = cashbackTiers,
        )
        Text(
            text = "3% tier",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        // selectedTier 2 resolves to id 2 at 3%. The cashback value goes up from 10 to 35 here.
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            showRewards = true,
            selectedTier = 2,
            points = 99,
            cashback = 35,
            level = 100,
            tiers = cashbackTiers,
        )
        Text(
            text = "5% tier",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        // selectedTier 3 resolves to id 3 at 5%, with cashback 75.
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            showRewards = true,
            selectedTier = 3,
            points = 99,
            cashback = 75,
            level = 100,
            tiers = cashbackTiers,
        )
        Text(
            text = "8% tier",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        // selectedTier 4 is the highest id at 8%. Its cashback of 100 equals level, which makes
        // this the top end of the series 10, 35, 75, 100.
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            showRewards = true,
            selectedTier = 4,
            points = 99,
            cashback = 100,
            level = 100,
            tiers = cashbackTiers,
        )
        Text(
            text = "With info badge",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold())
        // The arguments are the same as the 8% card above, plus badges. Any visual difference
        // between these two cards therefore comes from the single INFO badge. Each badge is a pair
        // of a BadgeType and its message text.
        LoyaltyTierSection.Content(
            modifier = Modifier.requiredWidth(167.dp),
            showRewards = true,
            selectedTier = 4,
            points = 99,
            cashback = 100,
            level = 100,
            tiers = cashbackTiers,
            badges = listOf(
                Pair(BadgeType.INFO, "Info message")
            ))

        // This spacer leaves 88dp of empty space after the last card, at the very end of the
        // scroll range.
        Spacer(Modifier.height(88.dp))
    }
}
