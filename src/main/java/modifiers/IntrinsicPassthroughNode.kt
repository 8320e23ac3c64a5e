/*
 * Subclasses only have to supply measure: every intrinsic width or height query is answered by
 * asking the wrapped measurable with the same cross-axis size, so a parent that sizes children by
 * intrinsics sees the content exactly as if this modifier were absent.
 */
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.node.LayoutModifierNode

/**
 * Base layout modifier node that delegates all intrinsic measurements
 * unchanged to the wrapped measurable.
 */
abstract class IntrinsicPassthroughNode :
    Modifier.Node(), LayoutModifierNode {

    /**
     * The height received from the parent is forwarded as is, so any size change this node makes
     * in measure is not reflected in the intrinsic answers.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ) = measurable.maxIntrinsicWidth(height)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ) = measurable.minIntrinsicWidth(height)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ) = measurable.maxIntrinsicHeight(width)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ) = measurable.minIntrinsicHeight(width)

}
