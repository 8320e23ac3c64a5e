package app.ui.placeholder

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shimmering skeleton row; an overlay is shown on top of it while [errorMessage] is not empty.
 */
class SkeletonRowContent(
    private val errorMessage: String?,
    private val twoLines: Boolean,
    private val error: String?,
    private val onErrorClick: () -> Unit,
) {
    @Composable
    fun Content() {
        // One transition drives both shimmer values, so colour and width animate in step.
        val infiniteTransition = rememberInfiniteTransition(label = "animation color")
        val shimmerColor = SkeletonComponents.animatedShimmerColor(infiniteTransition, errorMessage)
        // Only widths are scaled by this factor and heights stay fixed; for example, at 0.5 the
        // 105 dp bar draws 52.5 dp wide.
        val shimmerWidth = SkeletonComponents.animatedShimmerWidth(infiniteTransition, errorMessage)

        // The Box stacks the error overlay over the skeleton column.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 19.dp,
                    bottom = 16.dp
                ),
                Arrangement.Top,
                Alignment.Start
            ) {
                SkeletonComponents.headerSkeleton(
                    if (twoLines) SkeletonComponents.SkeletonType.TWO_LINES_SMALL_RIGHT_BOX
                    else SkeletonComponents.SkeletonType.TWO_LINES_SMALL_SECOND_BOLD_RIGHT_BOX,
                    shimmerWidth,
                    shimmerColor
                )
                Spacer(Modifier.height(19.dp))
                // The fixed 92 dp height keeps the rows below in the same place whatever the
                // middle section draws.
                Box(Modifier.height(92.dp), Alignment.TopStart) {
                    SkeletonComponents.middleSection(Modifier, SkeletonComponents.LinesSpec(1), shimmerWidth, shimmerColor)
                }
                if (twoLines) {
                    // Each pass adds a 12 dp gap and a row of two stacked bars, 28 dp tall, with a
                    // square on the right.
                    repeat(2) {
                        Spacer(Modifier.height(12.dp))
                        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
                            Column(Modifier, Arrangement.Top, Alignment.Start) {
                                Box(modifier = Modifier
                                    .size(60.dp * shimmerWidth, 12.dp)
                                    .background(shimmerColor, RoundedCornerShape(9.dp)))
                                Spacer(Modifier.height(4.dp))
                                Box(modifier = Modifier
                                    .size(105.dp * shimmerWidth, 12.dp)
                                    .background(shimmerColor, RoundedCornerShape(9.dp)))
                            }
                            // The square sits on the row's bottom and is drawn 2 dp lower; the
                            // offset does not change the row's measured height.
                            Box(modifier = Modifier
                                .size(16.dp * shimmerWidth, 16.dp)
                                .align(Alignment.Bottom)
                                .absoluteOffset(y = 2.dp)
                                .background(shimmerColor, RoundedCornerShape(4.8.dp)))
                        }
                    }
                } else {
                    Spacer(Modifier.height(12.dp))
                    Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
                        Box(modifier = Modifier
                            .size(16.dp * shimmerWidth, 16.dp)
                            .background(shimmerColor, RoundedCornerShape(4.8.dp)))
                        Spacer(Modifier.width(6.dp))
                        Box(modifier = Modifier
                            .size(105.dp * shimmerWidth, 12.dp)
                            .background(shimmerColor, RoundedCornerShape(9.dp)))
                    }
                }
            }

            // The overlay shows for any non-empty message and hides for null or "".
            // matchParentSize sizes it to the skeleton, so it never grows the Box.
            AnimatedVisibility(
                visible = !errorMessage.isNullOrEmpty(),
                modifier = Modifier.matchParentSize()
            ) {
                SkeletonComponents.ErrorBanner(errorMessage, error, onErrorClick)
            }
        }
    }
}
