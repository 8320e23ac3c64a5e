/*
 * Exposes the fallback engine under a separate, instantiable class name kept from shrinking.
 */
package com.uxcam.screenshot.ai

import androidx.annotation.Keep

@Keep
class NoOpAITextOcclusionEngine : ScreenshotFallbackAITextOcclusionEngine()
