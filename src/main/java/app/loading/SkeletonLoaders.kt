/*
 * Builds placeholder list items that draw animated skeleton shapes with the real title and
 * subtitle text laid over them. Each entry point creates one infinite transition and derives a
 * color and a width from it, keyed by the title. It passes that same pair to every drawing helper,
 * so all blocks in one item share them. The padded Column of skeleton parts sets the outer Box's
 * size, and the text layer, added last, is stretched over it and gets onClick. ListItemTwoLines
 * has a fixed arrangement, while ListItem is assembled from the layout and configs the caller
 * passes in.
 */
package app.loading

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SkeletonLoaders {

    @Composable
    fun ListItemTwoLines(
        title: String,
        subtitle: String,
        onClick: () -> Unit,
        counts: Int,
    ) {
        // Each call site remembers its own transition, so separate items animate independently;
        // the label only names the transition in animation tooling.
        val infiniteTransition = rememberInfiniteTransition(label = "animation color")
        val color = infiniteTransition.animateColor(title)
        val width = infiniteTransition.animateWidth(title)

        Box {
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 19.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fixed 100dp height bounds the single card, drawn with zero spacing, so this
                // slot's height does not depend on what the card helper draws.
                Box(modifier = Modifier.height(100.dp)) {
                    drawCardColumnFor(
                        modifier = Modifier,
                        config = CardListConfig(count = 1, spacing = 0.dp),
                        color = color,
                        width = width
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                drawLayoutFor(
                    layout = SkeletonLayout.TWO_LINES_SMALL_RIGHT_BOX,
                    color = color,
                    width = width
                )
                Spacer(modifier = Modifier.height(13.dp))
                // FlowRow wraps items onto a new line when the width runs out, keeping 10dp gaps
                // between items and between lines.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically)
                ) {
                    ListItemTwoLinesFlowContent(
                        counts = counts,
                        animatedWidth = width,
                        color = color
                    )
                }
            }
            // matchParentSize takes the Box size only after the Column is measured, so the overlay
            // covers the skeleton without making the item bigger.
            showAnimatedTextFor(
                modifier = Modifier.matchParentSize(),
                title = title,
                subtitle = subtitle,
                onClick = onClick
            )
        }
    }

    @Composable
    fun ListItem(
        title: String,
        subtitle: String,
        onClick: () -> Unit,
        layout: SkeletonLayout,
        cardConfig: CardListConfig,
        spacer: Boolean,
        rowConfig: SkeletonRowConfig
    ) {
        val infiniteTransition = rememberInfiniteTransition(label = "animation color")
        val color = infiniteTransition.animateColor(title)
        val width = infiniteTransition.animateWidth(title)
        Box {
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 19.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                drawLayoutFor(
                    layout = layout,
                    color = color,
                    width = width
                )
                // A card count of 0 skips the card column entirely rather than drawing an empty
                // one.
                if (cardConfig.count != 0)
                    drawCardColumnFor(
                        modifier = Modifier.weight(1f, fill = false),
                        config = cardConfig,
                        color = color,
                        width = width
                    )

                if (spacer)
                    Spacer(modifier = Modifier.weight(1f, fill = false))
                // As with cards, a row count of 0 leaves out the row block; otherwise the rows are
                // pinned to the Column's end edge.
                if (rowConfig.count != 0)
                    drawSkeletonRowsFor(
                        modifier = Modifier.align(Alignment.End),
                        config = rowConfig,
                        color = color,
                        width = width
                    )
            }
            showAnimatedTextFor(
                modifier = Modifier.matchParentSize(),
                title = title,
                subtitle = subtitle,
                onClick = onClick
            )
        }
    }

}
