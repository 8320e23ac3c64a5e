/*
 * Provides a singleton engine whose setup does nothing and whose detection calls onSuccess
 * synchronously with an empty list.
 */
package com.uxcam.screenshot.ai

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.uxcam.screenshot.model.MLKitLanguage

object EmptyAITextOcclusionEngine : AITextOcclusionEngine {
    override fun initialize(context: Context) =
        Unit

    /**
     * onFailure is never invoked here.
     */
    override fun detectTextBoundingBoxes(
        bitmap: Bitmap,
        language: MLKitLanguage,
        onSuccess: (List<Rect>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) = onSuccess(emptyList())
}
