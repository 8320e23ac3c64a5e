package com.uxcam.screenshot.capture.pipelines

import com.uxcam.screenshot.capture.OcclusionSnapshot

/** Outcome of a compensation step. */
internal data class CompensationResult(
    /** compensated snapshot, or null when none was produced */
    val snapshot: OcclusionSnapshot?,
    val maxDeltaMagnitude: Float,
    val requiresRecapture: Boolean,
)
