/*
 * Sends every analysis frame straight to the callback and reports the first two entries of
 * CameraResolution.resolution as the default width and height.
 */
package com.fenvabex.mdr.scanner

import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

class FrameAnalyzer(private val callback: (ImageProxy) -> Unit) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) = callback(image)

    override fun getDefaultTargetResolution() =
        CameraResolution.resolution.let { Size(it[0], it[1]) }
}
