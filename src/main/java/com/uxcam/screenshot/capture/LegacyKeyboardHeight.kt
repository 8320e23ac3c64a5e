package com.uxcam.screenshot.capture

import com.uxcam.screenshot.keyboardoverlay.KeyboardOverlayTracker

/**
 * Probes the tracker and returns the keyboard overlay's
 * bottom edge, or `-1` if hidden or not positive.
 */
internal suspend fun legacyKeyboardHeight(
  tracker: KeyboardOverlayTracker,
  request: FrameCaptureRequest,
): Int {
  val activity = request.activity
  // The returned rects are discarded; this call runs before isVisible and overlayRect are read.
  tracker.rectsFor(activity)
  if (!tracker.isVisible) return -1
  val bottom = tracker.overlayRect.bottom
  // A zero or negative bottom also maps to -1.
  return if (bottom > 0) bottom else -1
}
