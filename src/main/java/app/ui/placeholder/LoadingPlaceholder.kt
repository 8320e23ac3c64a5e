/*
 * Draws a skeleton loading screen made of rounded placeholder blocks. All blocks share one color
 * and one width factor, and both come from a single infinite transition, so every block pulses in
 * step. The layout has a header row, then a tab bar whose tab contents come from shimmerBars, then
 * a white card with more blocks, a divider and a progress indicator. uiState is only passed on to
 * the two SkeletonComponents helpers.
 */
package app.ui.placeholder

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.galreno.TabBar
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ProgressComposables

@Composable
fun LoadingPlaceholder(
    modifier: Modifier = Modifier,
    uiState: String? = null
) {
    // One transition drives both animated values, so the color and the width factor stay in sync.
    // The label only names the transition.
    val infiniteTransition = rememberInfiniteTransition("animation color")
    val color: Color = SkeletonComponents.animatedShimmerColor(infiniteTransition, uiState)
    // scale multiplies block widths only. For example, at a scale of 0.5 the 188.dp block is drawn
    // 94.dp wide, while its 56.dp height is unchanged.
    val scale: Float = SkeletonComponents.animatedShimmerWidth(infiniteTransition, uiState)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .size(188.dp * scale, 56.dp)
                        .background(color, RoundedCornerShape(9.dp))
                )
                Spacer(modifier = Modifier.height(15.dp))
                Box(
                    modifier = Modifier
                        .size(145.dp * scale, 40.dp)
                        .background(color, RoundedCornerShape(9.dp))
                )
            }
            // The weighted spacer takes all leftover row width, which pushes the 75.dp block to
            // the row's right end.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .size(75.dp * scale, 30.dp)
                    .background(color, RoundedCornerShape(9.dp))
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The tab bar rounds only its top corners with 20.dp, and the card below rounds only its
        // bottom corners. Together they form one rounded outline.
        TabBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(84.dp)
                .background(
                    color = ColorPalette.ice,
                    shape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp)
                ),
            selectedIndex = 0,
            tabs = shimmerBars(scale, color),
        )
        // The card is shifted up by 1.dp, so it overlaps the tab bar's bottom edge. Clipping comes
        // before animateContentSize, so the bottom corners stay rounded while the size animates.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(0.dp, 0.dp, 20.dp, 20.dp))
                .animateContentSize()
                .offset(0.dp, (-1).dp),
            color = ColorPalette.white
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .size(87.dp * scale, 22.dp)
                        .background(color, RoundedCornerShape(9.dp))
                )
                Spacer(modifier = Modifier.height(11.dp))
                // This block applies scale to both axes through graphicsLayer instead of
                // multiplying its size. That changes only how it is drawn, so layout still
                // reserves the full width and 146.dp height. The drawn block shrinks toward the
                // layer's transform origin.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(146.dp)
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        }
                        .background(color, RoundedCornerShape(9.dp))
                )
                Spacer(modifier = Modifier.height(24.dp))
                Divider(
                    modifier = Modifier.fillMaxWidth(), color = ColorPalette.seaFoam,
                    thickness = 1.dp
                )
                Spacer(modifier = Modifier.height(27.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(87.dp * scale, 22.dp)
                            .background(color, RoundedCornerShape(9.dp))
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Box(
                        modifier = Modifier
                            .size(95.dp * scale, 30.dp)
                            .background(color, RoundedCornerShape(9.dp))
                    )
                }
                Spacer(modifier = Modifier.height(11.dp))
                // current is fixed at 0 of 100, so this indicator does not advance.
                ProgressComposables.ProgressIndicatorWithStates(
                    current = 0,
                    total = 100,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(20.dp))
                // align(Alignment.End) overrides the column's Start alignment for this block only,
                // which places it at the right edge of the card.
                Box(
                    modifier = Modifier
                        .size(152.dp * scale, 30.dp)
                        .background(color, RoundedCornerShape(9.dp))
                        .align(Alignment.End)
                )
            }
        }
    }
}


// Three shimmering tab placeholders; the middle one has wider horizontal padding.
@Composable
private fun shimmerBars(scale: Float, color: Color): List<@Composable BoxScope.() -> Unit> = buildList {
    // it takes the values 0, 1 and 2, and only index 1, the middle tab, gets the 34.dp horizontal
    // padding.
    repeat(3) {
        val textPadding = if (it == 1) 34.dp else 24.dp
        // textPadding is declared inside repeat, so each added lambda keeps its own padding value
        // rather than sharing the last one.
        add {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = textPadding, vertical = 16.dp)
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                    }
                    .background(color, RoundedCornerShape(9.dp))
            )
        }
    }
}
