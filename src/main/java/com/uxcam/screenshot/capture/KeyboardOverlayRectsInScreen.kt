package com.uxcam.screenshot.capture

import android.graphics.Rect
import com.uxcam.screenshot.keyboardoverlay.KeyboardOverlayTracker

/**
 * Probes the [tracker] and returns the keyboard overlay rects
 * it reports for the request's activity.
 */
internal suspend fun keyboardOverlayRectsInScreen(
  tracker: KeyboardOverlayTracker,
  request: FrameCaptureRequest,
): List<Rect> = tracker.rectsFor(request.activity)
