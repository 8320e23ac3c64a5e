/*
 * Draws a loyalty rewards card in Compose from values passed to the constructor. The card has a
 * header with the title, a points line and an icon-only button wired to onButtonClick, then the
 * tier badges, then a cashback section. The eligible flag picks the cashback section's contents.
 * When true, the section shows the per-tier cashback percentages and a progress bar fed by
 * progress and maxProgress. When false, it shows a locked label and a progress bar set to 0 of 0.
 * Every part of the card is drawn in white.
 */
package loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.badge.BadgeType
import app.badge.InfoBadge

import app.ui.styles.ButtonSize

import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.ProgressComposables
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.UdsComponents


/**
 * The card holds no state of its own, so each call to content() draws only from these constructor
 * values. A null tiers list draws no badges. The progress and maxProgress values are used only
 * when eligible is true.
 */
class RewardsCardContent(
    private val tiers: List<Pair<BadgeType, String>>?,
    private val onButtonClick: () -> Unit,
    private val title: String,
    private val eligible: Boolean,
    private val points: Int,
    private val progress: Int,
    private val maxProgress: Int,
    private val tierDetails: List<LoyaltyTierSection.LoyaltyTierDetails>,
    private val currentTierId: Int,
) {

    @Composable
    fun content() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) makes this text column take all the width the button leaves, so the
                // button sits at the row's right end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        color = ColorPalette.white,
                        style = TextStyles.heading16SemiBold,
                    )

                    // When eligible, points 1200 reads "1200 points". When not eligible, points is
                    // ignored and the line reads "Not eligible".
                    Text(
                        text =
                            if (eligible) {
                                "$points points"
                            } else {
                                "Not eligible"
                            },
                        color = ColorPalette.white,
                        style = TextStyles.body12Regular(),
                    )
                }

                // The text is empty and the size is ICON_SMALL, so the button shows only the card
                // action icon.
                ActionButton.OutlinedButton(
                    text = "",
                    size = ButtonSize.ICON_SMALL,
                    startIcon = painterResource(DrawableRes2.cardActionIcon),
                    onClick = onButtonClick,
                )
            }

            Spacer(Modifier.requiredHeight(8.dp))

            // The badges are drawn from a sorted copy of tiers that has the same length, so index
            // == tiers.size - 1 marks the last badge in sorted order. With three tiers, the gaps
            // are 8, 8 and 4 dp. If tiers is null or empty, no badges are drawn, and only the 8 dp
            // spacer above separates the header from the cashback section.
            tiers?.sortedWith(TierPairDescComparator())?.forEachIndexed { index, tier ->
                UdsComponents.InfoBadge(
                    badgeType = tier.first,
                    text = tier.second,
                )
                // The last badge gets a smaller gap before the cashback section.
                Spacer(
                    Modifier.requiredHeight(
                        if (index == tiers.size - 1) {
                            4.dp
                        } else {
                            8.dp
                        },
                    ),
                )
            }

            // The 8 dp top padding adds to the spacer after the last badge, so the gap before the
            // cashback section is 4 + 8 dp.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (eligible) {
                    Row(
                        Modifier
                            .padding(bottom = 4.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // SpaceBetween spreads the percentages across the full width in the order
                        // given by TierOrderComparator. An empty tierDetails list still leaves
                        // this row's 4 dp bottom padding.
                        for (details in tierDetails.sortedWith(TierOrderComparator())) {
                            Text(
                                text = "${details.cashbackPercentage}%",
                                color = ColorPalette.white,
                                style =
                                    if (details.id == currentTierId) {
                                        TextStyles.heading16SemiBold
                                    } else {
                                        TextStyles.body12Regular()
                                    },
                            )
                        }
                    }

                    // progress and maxProgress are passed through unchanged.
                    ProgressComposables.ProgressIndicator(
                        current = progress,
                        total = maxProgress,
                    )
                } else {
                    Row(
                        Modifier.padding(bottom = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painter = painterResource(DrawableRes2.lockIcon),
                            contentDescription = "",
                            tint = ColorPalette.white,
                        )

                        Spacer(Modifier.requiredWidth(4.dp))

                        Text(
                            text = "Locked",
                            color = ColorPalette.white,
                            style = TextStyles.body12SemiBold,
                        )
                    }

                    // Ineligible cards always pass 0 of 0 here, whatever progress and maxProgress
                    // hold.
                    ProgressComposables.ProgressIndicator(
                        current = 0,
                        total = 0,
                    )
                }

                // This caption is drawn in both branches, below the progress bar.
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = "cashback",
                    color = ColorPalette.white,
                    style = TextStyles.body12Regular(),
                )
            }
        }
    }
}
