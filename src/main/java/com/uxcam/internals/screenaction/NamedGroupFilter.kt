/*
 * Maps a Compose tooling Group through layoutNodes, using the name given at construction.
 */
package com.uxcam.internals.screenaction

import androidx.compose.ui.tooling.data.Group

internal class NamedGroupFilter(val name: String) : ((Group) -> Any?) {
    override fun invoke(group: Group): Any? {
        return layoutNodes(group,name)
    }

}
