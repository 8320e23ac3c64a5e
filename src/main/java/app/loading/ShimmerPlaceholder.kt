/*
 * Builds a loading placeholder in which one infinite transition drives both a color and a width
 * fraction. Both values are handed to every skeleton section, so all of them animate in step. The
 * sections are stacked in a padded column. A text layer carrying the title, subtitle and click
 * handler is then drawn over them inside the same box.
 */
package app.loading

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

data class ShimmerPlaceholder(
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
) {

    @Composable
    fun Content() {
        // Remembered across recompositions, so the animation keeps running instead of restarting
        // whenever Content recomposes; the label only names it for tooling.
        val infiniteTransition = rememberInfiniteTransition(label = "animation color")
        // Color and width both come from this one transition and are also given the title; each
        // section below receives these same two values unchanged.
        val color = SkeletonLoaders.animateColor(infiniteTransition, title)
        val widthFraction = SkeletonLoaders.animateWidth(infiniteTransition, title)

        // The Box is sized by the Column alone, because matchParentSize on the overlay does not
        // take part in measuring the Box; the overlay then covers exactly the skeleton area and
        // draws on top because it comes later.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SkeletonLoaders.drawLayoutFor(
                    content = SkeletonLoaders.SkeletonLayout.GENERIC,
                    widthFraction = widthFraction,
                    color = color
                )
                Spacer(Modifier.height(24.dp))
                // Fixing this slot at 44dp keeps the room taken by the one-card column constant in
                // the layout.
                Box(
                    modifier = Modifier.height(44.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    SkeletonLoaders.drawCardColumnFor(
                        modifier = Modifier,
                        config = SkeletonLoaders.CardListConfig(countCards = 1),
                        widthFraction = widthFraction,
                        color = color
                    )
                }
                Spacer(Modifier.height(32.dp))
                SkeletonLoaders.drawSkeletonRowsFor(
                    modifier = Modifier,
                    content = SkeletonLoaders.SkeletonRowConfig(countButtons = 2, size = 200.dp),
                    widthFraction = widthFraction,
                    color = color
                )
            }
            // Text overlay spanning the whole placeholder
            SkeletonLoaders.showAnimatedTextFor(
                modifier = Modifier.matchParentSize(),
                title = title,
                subtitle = subtitle,
                onClick = onClick,
            )
        }
    }
}
