/*
 * Maps a Compose tooling Group through layoutNodes with an empty name, not with a stored one.
 */
package com.uxcam.internals.screenaction

import androidx.compose.ui.tooling.data.Group

internal object RootGroupMapper : (Group) -> Any? {
    override fun invoke(group: Group): Any? {
        return layoutNodes(group, "")
    }
}
