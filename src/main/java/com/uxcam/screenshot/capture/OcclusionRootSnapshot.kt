/*
 * Pairs a view root's data with the occluded rects captured under it.
 */
package com.uxcam.screenshot.capture

import com.uxcam.screenaction.models.ViewRootData

data class OcclusionRootSnapshot(
    val rootData: ViewRootData,
    val rects: List<OcclusionRectSnapshot>
)
