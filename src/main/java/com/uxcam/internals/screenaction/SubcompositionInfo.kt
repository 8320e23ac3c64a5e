/*
 * Describes a subcomposition by its name, its bounds and a lazy sequence of child LayoutInfo
 * entries. Equality, hashing and toString are written out by hand over these three properties.
 */
package com.uxcam.internals.screenaction

import androidx.compose.ui.unit.IntRect

internal class SubcompositionInfo(
    val name: String,
    val bounds: IntRect,
    val children: Sequence<LayoutInfo>,
) : LayoutInfo() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubcompositionInfo) return false

        if (name != other.name) return false
        if (bounds != other.bounds) return false
        // The children are compared with the Sequence's own equals.
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is (31 × name hash + bounds hash) × 31 + children hash, so all three properties
        // affect it.
        var result = name.hashCode()
        result = 31 * result + bounds.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubcompositionInfo(name=$name, bounds=$bounds, children=$children)"
    }

}
