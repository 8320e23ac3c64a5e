/*
 * Feeds the underlying media image of each CameraX analysis frame to the video recorder, then
 * closes the proxy so CameraX can deliver the next frame.
 */
package app.presenter

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import camera.VideoRecorder

class ImageCaptureAnalyzer(private val imageCapture: VideoRecorder) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        image.image?.let { imageCapture.processImage(it) }
        image.close()
    }
}
