/*
 * Maps a Compose tooling Group through layoutNodes, passing along the name it was built with.
 */
package com.uxcam.internals.screenaction

import androidx.compose.ui.tooling.data.Group

internal class ChildNameMatcher(val name: String) : (Group) -> Any? {
    override fun invoke(group: Group): Any? {
        return layoutNodes(group, name)
    }
}
