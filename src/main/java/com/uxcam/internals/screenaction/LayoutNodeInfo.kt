/*
 * Describes one Compose layout node by its name, integer bounds, modifier elements and a lazy
 * sequence of child LayoutInfo entries.
 */
package com.uxcam.internals.screenaction

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntRect

internal data class LayoutNodeInfo(
    val name: String,
    val bounds: IntRect,
    val modifiers: List<Modifier.Element>,
    val children: Sequence<LayoutInfo>,
) : LayoutInfo()
