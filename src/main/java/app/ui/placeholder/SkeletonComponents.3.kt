package app.ui.placeholder

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Class defining instructions regarding animated skeleton placeholders.
 * */
private object SkeletonComponents {

    /**
     * Animated placeholder card that imitates the appearance of loading content.
     * @param title Title used for the shimmer animation and shown by the animated overlay.
     * @param subtitle Subtitle shown by the animated overlay.
     * @param onAnimationEnd Callback handed to the animated overlay.
     * */
    class AnimatedPlaceholderCard(
        private val title: String,
        private val subtitle: String,
        private val onAnimationEnd: () -> Unit
    ) {

        // More info about definitions of animatedShimmerWidth, animatedShimmerColor and animatedVisibility
        // functions can be found at SkeletonComponents class.
        @Composable
        fun Content() {
            // One transition drives both the colour and the width animations, so the two stay in
            // step; giving each its own transition could let them drift apart.
            val infiniteTransition = rememberInfiniteTransition("animation color")

            // Running with SkeletonComponents as receiver lets its members be called here without
            // qualification.
            SkeletonComponents.run {
                val shimmerColor = animatedShimmerColor(infiniteTransition, title)
                val shimmerWidth = animatedShimmerWidth(infiniteTransition, title)

                // The outer Box exists so the overlay below can use matchParentSize, which is only
                // available in BoxScope and takes the size the Column gives the Box without
                // enlarging it.
                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        headerSkeleton(SkeletonType.GENERIC, shimmerWidth, shimmerColor)

                        Spacer(modifier = Modifier.height(24.dp))

                        // The fixed 44dp height caps the middle section, keeping the gap to the
                        // bottom row constant whatever middleSection draws.
                        Box(modifier = Modifier.height(44.dp), contentAlignment = Alignment.TopStart) {
                            middleSection(
                                modifier = Modifier, config = LinesSpec(1), shimmerWidth = shimmerWidth,
                                shimmerColor = shimmerColor
                            )
                        }

                        Spacer(modifier = Modifier.height(32.dp))

                        bottomRow(
                            modifier = Modifier, config = BarsSpec(2, 200.dp), shimmerWidth = shimmerWidth,
                            shimmerColor = shimmerColor
                        )
                    }

                    // Declared after the Column, so it is drawn on top of the skeleton and covers
                    // exactly its area.
                    animatedVisibility(
                        modifier = Modifier.matchParentSize(),
                        title = title,
                        subtitle = subtitle,
                        onAnimationEnd = onAnimationEnd
                    )

                }
            }
        }

    }

    /**
     * Animated placeholder with a row of three skeleton blocks, otherwise like [AnimatedPlaceholderCard].
     * @param title Title used for the shimmer animation and shown by the animated overlay.
     * @param subtitle Subtitle shown by the animated overlay.
     * @param onAnimationEnd Callback handed to the animated overlay.
     * */
    class AnimatedPlaceholderListItem(
        private val title: String,
        private val subtitle: String,
        private val onAnimationEnd: () -> Unit
    ) {
        @Composable
        fun Content() {
            // Shared by colour and width for the same reason as in AnimatedPlaceholderCard.
            val infiniteTransition = rememberInfiniteTransition("animation color")

            SkeletonComponents.run {
                val shimmerColor = animatedShimmerColor(infiniteTransition, title)
                val shimmerWidth = animatedShimmerWidth(infiniteTransition, title)

                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        headerSkeleton(SkeletonType.GENERIC_SMALL, shimmerWidth, shimmerColor)

                        Spacer(modifier = Modifier.height(24.dp))

                        // The three blocks take 40 + 16 + 125 + 16 + 40 = 237dp, centred within
                        // the full row width.
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // A 40dp square; the two side blocks must keep the same size for the
                            // row to stay symmetric.
                            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.TopStart) {
                                middleSection(
                                    modifier = Modifier, config = LinesSpec(1, gap = 16.dp),
                                    shimmerWidth = shimmerWidth, shimmerColor = shimmerColor
                                )
                            }

                            Spacer(modifier = Modifier.width(16.dp))

                            Box(modifier = Modifier.width(125.dp).height(40.dp), contentAlignment = Alignment.TopStart) {
                                middleSection(
                                    modifier = Modifier, config = LinesSpec(1, gap = 16.dp),
                                    shimmerWidth = shimmerWidth, shimmerColor = shimmerColor
                                )
                            }

                            Spacer(modifier = Modifier.width(16.dp))

                            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.TopStart) {
                                middleSection(
                                    modifier = Modifier, config = LinesSpec(1, gap = 16.dp),
                                    shimmerWidth = shimmerWidth, shimmerColor = shimmerColor
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(32.dp))

                        // Unlike the card, the bottom row here is held to a fixed 40dp height.
                        Box(modifier = Modifier.height(40.dp), contentAlignment = Alignment.TopStart) {
                            bottomRow(
                                modifier = Modifier, config = BarsSpec(2, 200.dp), shimmerWidth = shimmerWidth,
                                shimmerColor = shimmerColor
                            )
                        }
                    }


                    // Declared last so it draws above the Column and spans the whole Box.
                    animatedVisibility(
                        modifier = Modifier.matchParentSize(),
                        title = title,
                        subtitle = subtitle,
                        onAnimationEnd = onAnimationEnd
                    )
                }
            }
        }
    }
}
