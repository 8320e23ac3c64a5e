/*
 * When invoked with a subcomposition's Composer, turns its composition data into a Group tree and
 * maps that tree through layoutNodes with an empty name. It returns a SubcompositionInfo that
 * carries the stored name.
 */
package com.uxcam.internals.screenaction

import androidx.compose.runtime.Composer
import androidx.compose.ui.tooling.data.Group
import androidx.compose.ui.tooling.data.asTree

internal class SubcompositionMapper(val group: Group, val name: String) : (Composer) -> Any? {
    override fun invoke(subcomposer: Composer): Any? {
        // The bounds come from the outer group held by this mapper, not from the subcomposition's
        // own tree.
        val bounds = group.box
        val subTree = subcomposer.compositionData.asTree()
        val nodes = layoutNodes(subTree, "")
        return SubcompositionInfo(name, bounds, nodes)
    }

}
