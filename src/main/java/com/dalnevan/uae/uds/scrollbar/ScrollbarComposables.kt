/*
 * Supplies the drawing for a scrollbar's track and thumb, as two composable lambdas that
 * rememberScrollbar passes in as custom backgrounds. Each one draws a 6dp-wide rounded bar that
 * fills the height it is given. Neither lambda reads its ScrollbarState argument, so the look
 * stays the same whatever the scroll position. The track is a solid indigo pill, and the thumb is
 * a white pill with a thin outline.
 */
package com.dalnevan.uae.uds.scrollbar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.ColorPalette
import state.ScrollbarState

@Suppress("ObjectPropertyName")

internal object ScrollbarComposables {
    /**
     * The ScrollbarState parameter goes unused. The height comes entirely from the box the
     * scrollbar places this content in.
     */
    internal val trackContent: @Composable BoxScope.(ScrollbarState) -> Unit =
        @Composable {
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .width(6.dp)
                        .background(
                            ColorPalette.indigo,
                            CircleShape,
                        ),
            )
        }

    /**
     * The background is painted first and the border is then drawn over it on the same
     * CircleShape, so the 1dp outline follows the pill's rounded ends.
     */
    internal val thumbContent: @Composable BoxScope.(ScrollbarState) -> Unit =
        @Composable {
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .width(6.dp)
                        .background(
                            Color.White,
                            CircleShape,
                        ).border(
                            BorderStroke(1.dp, Color(0x3F, 0x49, 0x6E)),
                            CircleShape,
                        ),
            )
        }
}
