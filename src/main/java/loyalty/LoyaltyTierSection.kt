/*
 * Renders a loyalty rewards card: Content draws a mint-green ToggleCard with 20 dp corners, places
 * RewardsCardContent inside it, and forwards every parameter except modifier, which goes to the
 * card.
 */
package loyalty

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.badge.BadgeType
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette

object LoyaltyTierSection {
    /**
     * Describes one tier; order is the only field TierOrderComparator sorts on.
     */
    data class LoyaltyTierDetails(val id: Int, val cashbackPercentage: Int, val order: Int)

    @Composable
    fun Content(
        showRewards: Boolean,
        points: Int,
        cashback: Int,
        level: Int,
        modifier: Modifier = Modifier,
        tiers: List<LoyaltyTierDetails> = emptyList(),
        selectedTier: Int = -1,
        title: String = "Loyalty",
        onClick: () -> Unit = {},
        badges: List<Pair<BadgeType, String>>? = null,
    ) {
        CardComponents.ToggleCard(
            color = ColorPalette.mintGreen,
            radius = 20.dp,
            modifier = modifier.padding(horizontal = 0.dp, vertical = 0.dp),
        ) {
            // Arguments are passed by position, so their order must match RewardsCardContent's
            // parameters rather than Content's; content() then emits the result inside the card.
            RewardsCardContent(
                badges,
                onClick,
                title,
                showRewards,
                points,
                cashback,
                level,
                tiers,
                selectedTier,
            ).content()
        }
    }
}
