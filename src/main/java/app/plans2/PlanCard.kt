/*
 * Draws a plan usage card. PlanCard.content lays out a rounded card whose body is UsageRowContent,
 * which shows the plan name, a status word, the remaining amount, an animated progress bar of used
 * over total, and an optional trailing icon. When showIcon is true, a small icon button is layered
 * over the card's top-right corner and is the only place onClick is wired. onTrailingClick reaches
 * only the trailing icon, and only when an icon is supplied.
 */
package app.plans2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppText
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2

import app.ui.styles.ButtonSize


/**
 * Builds the inner row: a weighted text-and-bar column takes all the width left over after the
 * optional trailing icon.
 */
@Composable
private fun UsageRowContent(
    planTypeName: String,
    planStatus: PlanCard.PlanStatus,
    planUnit: String,
    onTrailingClick: (() -> Unit)?,
    isActive: Boolean,
    used: Int,
    total: Int,
    planValue: String,
    icon: (@Composable () -> Unit)?
) {
    // Helper function to determine exhaustion level
    fun getExhaustionLevel(status: PlanCard.PlanStatus): String {
        // Takes the enum name up to its first underscore, so OFFLINE_PAYG shows as OFFLINE and
        // PAYG_RATES as PAYG, while names without an underscore, such as LOW, come back whole.
        return status.name.substringBefore("_")
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Plan Type and Data/Minutes container
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            // The plan name sits on its own line in gray, above the status and amount line.
            AppText.BodyM(
                text = planTypeName,
                color = ColorPalette.mediumGray78,
            )

                Column(
                    modifier = Modifier
                    ) {

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The trailing space in this text keeps the status word apart from the
                        // amount text that follows it in the same Row.
                        AppText.HeadingM(
                            text = "${getExhaustionLevel(planStatus)} ",
                            color = ColorPalette.copper,
                            textAlign = TextAlign.Left,
                        )

                        // For example, planValue "2.5" with planUnit "GB" reads "2.5 GB Left";
                        // planValue is shown as given and is not compared with used or total.
                        AppText.BodyL(
                            text = "$planValue $planUnit Left",
                            color = ColorPalette.copper
                        )
                    }

                    // Progress bar for active data/minutes
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(vertical = 0.dp)
                    ) {
                        // Keyed on used and total, so the ratio is recomputed only when either
                        // changes; used 3 and total 10 give 0.3.
                        val progress = remember(used, total) {
                            used.toFloat() / total
                        }
                        // On first composition the value starts at the target. Later changes to
                        // progress slide the bar to the new value with a default tween instead of
                        // jumping.
                        val animatedProgress by animateFloatAsState(
                            targetValue = progress,
                            animationSpec = tween(),
                            label = "progressAnimation"
                        )
                        // Clipping the 4dp-high bar to CircleShape rounds its outer ends, and
                        // StrokeCap.Round rounds the end of the filled part.
                        LinearProgressIndicator(
                            progress = animatedProgress,
                            color = ColorPalette.tangerine,
                            modifier = Modifier.fillMaxWidth()
                                .height(4.dp)
                                .clip(CircleShape),
                            strokeCap = StrokeCap.Round,
                            trackColor = ColorPalette.silver70
                        )
                    }
            }
        }

        // Optional trailing icon, clickable when a trailing handler is given
        if (icon != null) {
            Box(
                modifier = if (onTrailingClick != null) {
                    // Padding comes before clickable, so the 8dp gap lies outside the tappable
                    // area.
                    Modifier.padding(start = 8.dp).clickable(onClick = onTrailingClick)
                } else {
                    Modifier.padding(start = 8.dp)
                },
                contentAlignment = Alignment.Center
            ) {
                icon()
            }
        }
    }
}


/**
 * Holds the public card composable and the status values it displays.
 */
object PlanCard {

    /**
     * Callers must pass used and total; the card fills whatever size the caller's modifier allows.
     */
    @Composable
    fun content(
        planTypeName: String,
        planValue: String,
        planUnit: String,
        modifier: Modifier = Modifier,
        icon: (@Composable () -> Unit)? = null,
        isActive: Boolean = true,
        showIcon: Boolean = false,
        onClick: () -> Unit = {},
        onTrailingClick: (() -> Unit)? = null,   // ← trailing click
        used: Int,
        total: Int,
        planStatus: PlanStatus = PlanStatus.NORMAL,

        ) {

        // This Box lets the corner button be placed with align(TopEnd) over the card, which is
        // drawn first and so sits underneath.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The card fills the outer Box, so it sets the card's visible size.
            CardComponents.EmptyCard (
                color = ColorPalette.ice,
                radius = 9.dp,

                modifier = Modifier.fillMaxSize()
            ) {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // Custom top container for data/minutes
                    UsageRowContent(
                        planTypeName,
                        planStatus,
                        planUnit,
                        onTrailingClick,
                        isActive,
                        used,
                        total,
                        planValue,
                        icon
                    )
                }
            }
                // showIcon is separate from the icon parameter: it controls only the corner
                // button, not the trailing icon in the row.
                if (showIcon) {

                // The 30dp box is shifted 4dp right and 4dp up, so it sticks out past the card's
                // top-right corner.
                Box(modifier = Modifier.size(30.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = -4.dp),
                    contentAlignment = Alignment.TopStart) {



                // The empty text makes this an icon-only button; its taps go to onClick.
                ActionButton.GradientButton(
                    text = "",
                    size = ButtonSize.ICON_SMALL,
                    startIcon = painterResource(
                        DrawableRes2.cardActionIcon
                    ),
                    onClick = onClick
                )

                    }

                }
        }
    }

    /**
     * Only the part of each name before the first underscore is shown, so OFFLINE and OFFLINE_PAYG
     * show the same word.
     */
    enum class PlanStatus {
        NORMAL,
        LOW,
        LIMITED,
        OFFLINE,
        OFFLINE_PAYG,
        PAYG_RATES
    }

}
