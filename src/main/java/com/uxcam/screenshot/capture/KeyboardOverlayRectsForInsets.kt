package com.uxcam.screenshot.capture

import android.graphics.Rect
import com.uxcam.screenshot.keyboardoverlay.KeyboardOverlayTracker

/** Returns the keyboard overlay rects that [tracker] reports for the request's activity. */
internal suspend fun keyboardOverlayRectsForInsets(
  tracker: KeyboardOverlayTracker,
  request: FrameCaptureRequest,
): List<Rect> = tracker.rectsFor(request.activity)
