/*
 * Draws two skeleton loading placeholders, a compact row and a larger card, made of rounded boxes
 * that stand in for an icon, text lines and a trailing element. Each composable makes its own
 * infinite transition and gets an animated colour and a width factor from SkeletonComponents,
 * keyed by the given id. Every box in one placeholder shares those two values, so they animate
 * together. Only widths are multiplied by the factor, so heights stay fixed.
 */
package app.ui.placeholder

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.solrivex.CardSpacing
import app.solrivex.SolriVex

import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.CardComponents

@Composable
fun AnimatedRowPlaceholder(modifier: Modifier, id: String) {
    // This transition is remembered for this call site and passed to both SkeletonComponents
    // helpers, so the colour and the width factor are driven by the same clock.
    val transition = rememberInfiniteTransition(label = "animation color")

    val shimmerColor = SkeletonComponents.animatedShimmerColor(transition, id)
    // This is a multiplier on dp widths. For example, a factor of 0.5 turns the 40.dp bar below
    // into 20.dp and the 60.dp bar into 30.dp.
    val shimmerWidth = SkeletonComponents.animatedShimmerWidth(transition, id)

    // The row height is fixed at 54.dp, and its tallest child is 30.dp high, so the content fits
    // inside it.
    CardComponents.IconCard(
        color = Color.Transparent,
        radius = 20.dp,
        modifier = modifier
            .background(AppColors.whiteToPinkGradient())
            .height(54.dp),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is the leading placeholder: 24.dp high, with its width animated.
                Box(
                    modifier = Modifier
                        .size(width = 24.dp * shimmerWidth, height = 24.dp)
                        .background(
                            color = shimmerColor, shape = RoundedCornerShape(9.dp)
                        )
                )
                Spacer(modifier = Modifier.width(6.dp))

                // The two stacked bars stand for a title line of 14.dp and a subtitle line of
                // 11.dp, with a 2.dp gap between them.
                Column {
                    Box(
                        modifier = Modifier
                            .size(width = 40.dp * shimmerWidth, height = 14.dp)
                            .background(
                                color = shimmerColor, shape = RoundedCornerShape(9.dp)
                            )
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Box(
                        modifier = Modifier
                            .size(width = 60.dp * shimmerWidth, height = 11.dp)
                            .background(
                                color = shimmerColor, shape = RoundedCornerShape(9.dp)
                            )
                    )
                }

                // The weighted spacer takes all width left over after the fixed boxes and pushes
                // the last box to the end. This works because the Row fills the maximum width.
                Spacer(modifier = Modifier.weight(1f))

                Box(
                    modifier = Modifier
                        .size(width = 30.dp * shimmerWidth, height = 30.dp)
                        .background(
                            color = shimmerColor, shape = RoundedCornerShape(9.dp)
                        )
                )
            }
        }
    )
}

@Composable
fun AnimatedCardPlaceholder(modifier: Modifier, id: String) {
    val transition = rememberInfiniteTransition(label = "animation color")

    val shimmerColor = SkeletonComponents.animatedShimmerColor(transition, id)
    val shimmerWidth = SkeletonComponents.animatedShimmerWidth(transition, id)

    // This placeholder uses the same shimmer setup as the row one, but sits inside a SolriVex card
    // with CARD_16 spacing.
    CardComponents.SolriVex(
        modifier = modifier, solriVexType = CardSpacing.CARD_16
    ) {
        // Top alignment lines the trailing 30.dp box up with the top of the 32.dp first bar
        // instead of centring it.
        Row(
            modifier = Modifier.padding(
                start = 16.dp, top = 12.dp, end = 12.dp, bottom = 16.dp
            ), verticalAlignment = Alignment.Top
        ) {
            Column {
                Box(
                    modifier = Modifier
                        .size(width = 82.dp * shimmerWidth, height = 32.dp)
                        .background(
                            color = shimmerColor, shape = RoundedCornerShape(9.dp)
                        )
                )
                Spacer(modifier = Modifier.height(2.dp))
                Box(
                    modifier = Modifier
                        .size(width = 115.dp * shimmerWidth, height = 16.dp)
                        .background(
                            color = shimmerColor, shape = RoundedCornerShape(9.dp)
                        )
                )
            }

            // As in the row placeholder, this spacer pushes the trailing box to the end edge of
            // the padded Row.
            Spacer(modifier = Modifier.weight(1f))

            Box(
                modifier = Modifier
                    .size(width = 30.dp * shimmerWidth, height = 30.dp)
                    .background(color = shimmerColor, shape = RoundedCornerShape(9.dp))
            )
        }
    }
}
