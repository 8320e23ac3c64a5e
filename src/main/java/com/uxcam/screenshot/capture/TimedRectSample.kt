package com.uxcam.screenshot.capture

import android.graphics.RectF

/** Captured rects for a single view root with scroll offsets and timestamp. */
data class TimedRectSample(
    val rects: List<RectF>,
    val scrollX: Int,
    val scrollY: Int,
    val timestampMs: Long,
)
