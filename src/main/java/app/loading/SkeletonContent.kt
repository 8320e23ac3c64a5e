/*
 * Draws a static two-column skeleton of rounded bars, with a thin divider between the columns.
 * Each bar's width is scaled by widthFraction and filled with the given color, so a caller that
 * animates those two values moves every bar together. Heights, gaps and the divider stay fixed.
 */
package app.loading

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.designsystem.AppColors2

data class SkeletonContent(
    val widthFraction: Float,
    val color: Color
) {

    /** Two columns of placeholder bars separated by a vertical divider. */
    @Composable
    fun Content() {
        // SpaceBetween pushes the left column to the start and the right column to the end, which
        // leaves the divider between them.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                // Width scales linearly: with widthFraction 0.5 this bar is 30dp wide and stays
                // 12dp tall; a fraction of 0 gives zero width, and values above 1 widen it past
                // its 60dp base.
                Box(
                    modifier = Modifier
                        .size((60.dp * widthFraction), 12.dp)
                        .background(color, RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .size((80.dp * widthFraction), 16.dp)
                        .background(color, RoundedCornerShape(4.dp))
                )
            }

            // The divider ignores color and widthFraction, so it stays still while the bars
            // animate. At 64dp it is the tallest child and sets the row height: the left column is
            // 12+8+16=36dp and the right one 12+8+16+6+12=54dp.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(64.dp)
                    .background(AppColors2.paleBlueGrey)
            )

            // Only the right column has a third bar, the widest at a 100dp base; Alignment.Top
            // lines both columns up on the same top edge.
            Column(horizontalAlignment = Alignment.Start) {

                Box(
                    modifier = Modifier
                        .size((60.dp * widthFraction), 12.dp)
                        .background(color, RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .size((80.dp * widthFraction), 16.dp)
                        .background(color, RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.height(6.dp))
                Box(
                    modifier = Modifier
                        .size((100.dp * widthFraction), 12.dp)
                        .background(color, RoundedCornerShape(4.dp))
                )
            }
        }
    }
}
