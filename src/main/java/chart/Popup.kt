/*
 * Immutable value pairing interaction state with an offset and a numeric value.
 */
package chart

import an.ChartInteractionState
import androidx.compose.ui.geometry.Offset

data class Popup(
    val properties: ChartInteractionState,
    val position: Offset,
    val value: Double
)
