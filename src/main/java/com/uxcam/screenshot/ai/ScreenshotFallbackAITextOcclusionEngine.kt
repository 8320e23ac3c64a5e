/*
 * Stands in for a text-detection engine when the real one is absent: initialize only logs a
 * warning naming the dependency to add, and detection reports no text.
 */
package com.uxcam.screenshot.ai

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import androidx.annotation.Keep
import com.uxcam.screenshot.model.MLKitLanguage

@Keep
open class ScreenshotFallbackAITextOcclusionEngine : AITextOcclusionEngine {
    override fun initialize(context: Context) {
        Log.w(
            "UXCam: Occlusion",
            "AI Text Occlusion is enabled but 'uxcam-ai-text-occlusion' dependency is missing.\n" +
                    "Add this dependency to your build.gradle file:\n" +
                    "implementation \"com.uxcam:uxcam-ai-text-occlusion" +
                    "-debug" +
                    ":3.8.13\" "
        )
    }

    /**
     * Calls onSuccess at once with an empty list, so callers proceed as if no text was found.
     */
    override fun detectTextBoundingBoxes(
        bitmap: Bitmap,
        language: MLKitLanguage,
        onSuccess: (List<Rect>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) = onSuccess(emptyList())
}
