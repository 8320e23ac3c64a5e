/*
 * Draws a text-shaped placeholder, with two header lines, a middle block and a small box on the
 * right, plus an overlay on top. AnimatedTextContent is itself a composable function, and invoke
 * runs composeText. As in the bars layout, one infinite transition and errorMessage go to
 * SkeletonComponents to get a shared color and float. The header and middle pieces are drawn by
 * SkeletonComponents from those two values.
 */
package app.ui.placeholder

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AnimatedTextContent(val errorMessage: String, val errorFixMessage: String, val updateState: () -> Unit): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        composeText()
    }


    @Composable
    fun composeText() {
        val infiniteTransition =
            rememberInfiniteTransition(label = "animation color")
        val instance = SkeletonComponents
        val animatedColor = instance.animatedShimmerColor(infiniteTransition, errorMessage)
        val animatedFloat = instance.animatedShimmerWidth(infiniteTransition, errorMessage)
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 19.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The skeleton type picks which header shape to draw. The same float and color are
                // passed so it moves in step with the other pieces.
                instance.headerSkeleton(SkeletonComponents.SkeletonType.ONE_LINE, animatedFloat, animatedColor)
                Spacer(modifier = Modifier.height(13.dp))
                instance.headerSkeleton(SkeletonComponents.SkeletonType.GENERIC_SMALL, animatedFloat, animatedColor)
                // The middle section is given a fixed 90.dp height and a single line spec. What
                // happens inside that height is up to middleSection.
                instance.middleSection(modifier = Modifier.height(90.dp), linesSpec = SkeletonComponents.LinesSpec(count = 1), animatedFloat, animatedColor)
                Spacer(modifier = Modifier.height(13.dp))
                // align(Alignment.End) places this box at the right edge of the padded column.
                // absoluteOffset moves it up 4.dp when drawn without changing the layout, and its
                // width scales with the float: at 0.8 it is 80.dp wide and 30.dp high.
                Box(
                    modifier = Modifier
                        .align(Alignment.End)
                        .absoluteOffset(y = -4.dp)
                        .size(100.dp * animatedFloat, 30.dp)
                        .background(
                            color = animatedColor,
                            shape = RoundedCornerShape(9.dp),
                        )
                )
            }
            // Added last and sized to the parent, so the overlay covers the whole column and draws
            // above it.
            instance.animatedVisibility(Modifier.matchParentSize(), errorMessage, errorFixMessage, updateState)
        }
    }
}
