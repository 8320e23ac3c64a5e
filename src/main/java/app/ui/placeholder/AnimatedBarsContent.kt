/*
 * Draws four placeholder bars whose width, scale and color come from animation values, with an
 * overlay on top that receives the error texts and callback. AnimatedBarsContent implements a
 * composable function type, so an instance can be passed wherever a composable lambda is expected,
 * and invoke simply runs composeBars. composeBars creates one infinite transition and gives it,
 * with errorMessage, to SkeletonComponents to get a color and a float. All four bars read those
 * same two values, so they change in step. The last child of the outer Box is the overlay, drawn
 * above the column of bars.
 */
package app.ui.placeholder

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

class AnimatedBarsContent(val errorMessage: String, val errorFixMessage: String, val updateState: () -> Unit): (@Composable() () -> Unit) {

    @Composable
    override fun invoke() {
        // Calling the instance as a function renders the same tree as calling composeBars
        // directly.
        composeBars()
    }


    @Composable
    fun composeBars() {
        val infiniteTransition =
            rememberInfiniteTransition(label = "animation color")
        // Every animated value and the overlay come from this one object, so the bars here and the
        // overlay share its behavior.
        val instance = SkeletonComponents
        // errorMessage is passed with the transition, so the values returned can depend on the
        // current message as well as on the animation.
        val animatedColor = instance.animatedShimmerColor(infiniteTransition, errorMessage)
        val animatedFloat = instance.animatedShimmerWidth(infiniteTransition, errorMessage)
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 19.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The width is multiplied by the animated float, so it changes the laid-out size:
                // at 0.5 this bar takes 110.dp, and at 1.0 it takes the full 220.dp.
                Box(
                    modifier = Modifier
                        .width(220.dp * animatedFloat)
                        .height(16.dp)
                        .background(
                            color = animatedColor,
                            shape = RoundedCornerShape(9.dp),
                        )
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The scale is applied in a graphics layer, so only the drawing shrinks, around
                // the layer's default center origin. The box still reserves its full width and
                // 60.dp of height, and the spacers below do not move.
                Box(
                    modifier = Modifier.fillMaxWidth().height(60.dp).graphicsLayer { scaleGraphicsLayer(animatedFloat, this) }.background(
                        color = animatedColor,
                        shape = RoundedCornerShape(9.dp),
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                Box(
                    modifier = Modifier
                        .width(220.dp * animatedFloat)
                        .height(16.dp)
                        .background(
                            color = animatedColor,
                            shape = RoundedCornerShape(9.dp),
                        )
                )
                Spacer(modifier = Modifier.height(16.dp))
                Box(
                    modifier = Modifier.fillMaxWidth().height(60.dp).graphicsLayer { scaleGraphicsLayerAgain(animatedFloat, this) }.background(
                        color = animatedColor,
                        shape = RoundedCornerShape(9.dp),
                    )
                )
            }
            // matchParentSize is measured after the Column, so the overlay covers exactly the area
            // the bars take. Because it is the last child, it draws on top of them.
            instance.animatedVisibility(Modifier.matchParentSize(), errorMessage, errorFixMessage, updateState)
        }
    }

    /**
     * This sets both axes to the same value, so the aspect ratio is kept. At 0.8, a 60.dp-high bar
     * is drawn 48.dp high inside its unchanged slot.
     */
    private fun scaleGraphicsLayerAgain(animatedFloat: Float, graphicsLayer: GraphicsLayerScope) {
        with(graphicsLayer) {
            scaleX = animatedFloat
            scaleY = animatedFloat
        }
    }

    /**
     * The graphicsLayer lambda runs each time the float changes, and this assignment updates the
     * scale of the second bar.
     */
    private fun scaleGraphicsLayer(animatedFloat: Float, graphicsLayer: GraphicsLayerScope) {
        with(graphicsLayer) {
            scaleX = animatedFloat
            scaleY = animatedFloat
        }
    }



}
