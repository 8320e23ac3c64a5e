/*
 * Draws horizontal progress bars 8dp tall by stacking layers inside a Box, where later children
 * paint over earlier ones and every layer is anchored at the top-left. ProgressIndicator puts a
 * rounded track, two small marker dots and a yellow gradient fill sized to current/total.
 * ProgressIndicatorWithStates picks one of three looks from its flags: an in-progress teal bar
 * that follows current/total, a completed coral-bordered track with a short red start segment, or
 * a failed track with no fill. Both functions hold no state and redraw from their arguments alone.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.AppColors as GradientBrushes

/**
 * Composable functions for progress indicators
 */
object ProgressComposables {

    /**
     * Basic progress indicator
     */
    @Composable
    fun ProgressIndicator(
        current: Int,
        total: Int,
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier sets the outer width, and the fixed 8dp height here is what the
        // full-size track and the fill fill vertically.
        Box(
            modifier = modifier.height(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Track
            CardComponents.EmptyCard(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12.dp)),
                color = ColorPalette.ice,
                radius = 12.dp
            ) {}

            // Background dots
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 0.dp, top = 3.dp, end = 0.dp, bottom = 3.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // With SpaceEvenly, the two dots split the free width into three equal gaps, so on
                // a 300dp track each dot sits near the 100dp and 200dp marks.
                CardComponents.EmptyCard(
                    modifier = Modifier.width(2.dp).height(2.dp),
                    color = ColorPalette.teal,
                    radius = 2.dp
                ) {}
                // This dot is drawn before the fill Box, so the fill paints over the dots as
                // progress passes them.
                CardComponents.EmptyCard(
                    modifier = Modifier.width(2.dp).height(2.dp),
                    color = ColorPalette.teal,
                    radius = 2.dp
                ) {}
            }


            // Progress fill
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(2.dp)
                    .fillMaxWidth(if (total == 0) 0f else current.toFloat() / total),
                contentAlignment = Alignment.TopStart
            ) {
                // The fill fraction is applied after the 2dp padding, so it is measured against
                // the width minus 4dp. For example, current 3 and total 4 give 0.75, and the
                // yellow fill stays inset 2dp from the track edge. A total of 0 gives an empty
                // fill instead of dividing by zero.
                CardComponents.TintedCard(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush= GradientBrushes.yellowResGradient()
                        ),
                    color = Color.Transparent,
                    radius = 2.dp
                ) {}

            }


        }
    }

    /**
     * Progress indicator with completion and failure states
     */
    @Composable
    fun ProgressIndicatorWithStates(
        current: Int,
        total: Int,
        isCompleted: Boolean = false,
        isFailed: Boolean = false,
        modifier: Modifier = Modifier
    ) {
        // When isFailed is true, isCompleted is not read. When either flag is set, current and
        // total are not used at all.
        Box(
            modifier = modifier.height(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Completed and failed share the coral-bordered track. The branch below decides
            // whether anything is drawn on top of it.
            if (isCompleted || isFailed) {
                // Show completion/failure state
                CardComponents.EmptyCard(
                    modifier = Modifier
                        .requiredHeight(8.dp)
                        .fillMaxWidth()
                        .advancedShadow(
                            color = ColorPalette.shadow,
                            alpha = 0.3f,
                            cornerRadius = 12.dp,
                            offsetY = 1.dp,
                            blur = 4.dp
                        )
                        .border(BorderStroke(1.dp, ColorPalette.coral), RoundedCornerShape(12.dp)),
                    color = ColorPalette.ice,
                    radius = 12.dp
                ) {}
                // A failed step shows only the empty track
                if (!isFailed) {
                    // This is only reached when isCompleted is true and isFailed is false. It
                    // draws an 8dp-wide red gradient segment at the left end, not a fill sized to
                    // progress.
                    CardComponents.TintedCard(
                        modifier = Modifier
                            .requiredHeight(8.dp)
                            .width(8.dp)
                            .background(
                                brush = GradientBrushes.redGradient()
                            ),
                        color = Color.Transparent,
                        radius = 12.dp
                    ) {
                    }
                    // The coral shadow card is fixed at 8dp by 8dp with requiredSize, so it lines
                    // up with the red segment above and does not stretch with the parent.
                    CardComponents.BaseCard(
                        color = Color.Transparent,
                        radius = 12.dp,
                        shadowColor = ColorPalette.coral,
                        alpha = 1f,
                        blur = 6.dp,
                        offsetX = 0.dp,
                        offsetY = 3.dp,
                        spread = 0.dp,
                        inset = 3.dp,
                        modifier = Modifier
                            .requiredSize(8.dp)
                    ) {
                    }
                }
            } else {
                // The in-progress track differs from the completed one only in its teal border
                // colour. It is drawn first so the fill and glow below paint over it.
                CardComponents.EmptyCard(
                    modifier = Modifier
                        .requiredHeight(8.dp)
                        .fillMaxWidth()
                        .advancedShadow(
                            color = ColorPalette.shadow,
                            alpha = 0.3f,
                            cornerRadius = 12.dp,
                            offsetY = 1.dp,
                            blur = 4.dp
                        )
                        .border(BorderStroke(1.dp, ColorPalette.teal), RoundedCornerShape(12.dp)),
                    color = ColorPalette.ice,
                    radius = 12.dp
                ) {}
                // The teal fill width is current/total of the full track, with no inner padding
                // here. For example, current 1 and total 5 give 20% of the width. A total of 0
                // draws no fill.
                CardComponents.TintedCard(
                    modifier = Modifier
                        .requiredHeight(8.dp)
                        .fillMaxWidth(if (total == 0) 0f else current.toFloat() / total)
                            .background(
                                brush = GradientBrushes.tealResGradient()
                            ),
                    color = Color.Transparent,
                    radius = 12.dp
                ) {
                }
                // The teal glow card uses the same fraction expression as the fill, so its width
                // matches the fill. The two expressions must be changed together to keep the glow
                // aligned with the fill.
                CardComponents.BaseCard(
                    color = Color.Transparent,
                    radius = 12.dp,
                    shadowColor = ColorPalette.teal,
                    alpha = 1f,
                    blur = 6.dp,
                    offsetX = 0.dp,
                    offsetY = 4.dp,
                    spread = 0.dp,
                    inset = 3.dp,
                    modifier = Modifier
                        .requiredHeight(8.dp)
                        .fillMaxWidth(if (total == 0) 0f else current.toFloat() / total)
                ) {
                }
            }



        }
    }

}
