package app.presenter

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import image.yuv.ImageCaptureEncoder

/**
 * Обработчик изображений, захватываемых камерой в режиме реального времени.
 * Этот класс использует интерфейс ImageAnalysis.Analyzer для интеграции с CameraX.
 */
class ImageAnalyzer(private val imageCapture: ImageCaptureEncoder) :
    ImageAnalysis.Analyzer {

    /**
     * Метод, вызываемый CameraX для каждого нового кадра.
     * Передает изображение в ImageCaptureEncoder для дальнейшей обработки.
     *
     * @param image Кадр изображения, захваченный камерой.
     */
    override fun analyze(image: ImageProxy) {

        // Передаем изображение в обработчик ImageCaptureEncoder
        val mediaImage = image.image
        // A proxy may hold no image; the frame is then skipped but still closed.
        if (mediaImage != null) {
            // The image is valid only until the close below, so it must not be kept after this
            // call returns.
            imageCapture.processImage(mediaImage)
        }

        // Закрываем изображение, чтобы освободить ресурсы
        image.close()
    }
}
