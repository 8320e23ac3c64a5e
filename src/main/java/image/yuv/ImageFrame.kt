/*
 * Copies the crop of a YUV_420_888 Image into one array and records whether V precedes U in each
 * chroma pair. The array holds a full luma plane followed by half-resolution interleaved chroma.
 * The copy runs once, on the first read of data or incomingSwapU. Packed planes are copied with
 * bulk buffer reads, and other layouts with native extraction. copyTo writes that array into
 * another Image's planes and uses the flag to route each chroma byte.
 */
package image.yuv

import android.graphics.ImageFormat
import android.media.Image
import app.settings2.AppConfig

class ImageFrame internal constructor(
    val image: Image,
    private val config: AppConfig,
    private val bufferCache: ByteArrayCache
) {
    /**
     * Keeps one array and returns it only for an exact size match, so frames sharing a cache share
     * the array and a later frame's fill overwrites an earlier one's data.
     */
    class ByteArrayCache {
        private var buffer: ByteArray? = null
        internal fun obtain(size: Int): ByteArray =
            buffer
                .takeIf { it?.size == size }
                ?: ByteArray(size).also { buffer = it }
    }

    constructor(
        image: Image,
        config: AppConfig
    ) : this(image, config, ByteArrayCache())

    /**
     * No locking; if the initializer throws, lazy stays uninitialized and runs again on the next
     * access. A 640x480 crop needs 307200 luma plus 153600 chroma bytes, 460800 in all.
     */
    private val lazyData: Lazy<Pair<ByteArray, Boolean>> = lazy(LazyThreadSafetyMode.NONE) {
        if (image.format != ImageFormat.YUV_420_888) {
            throw IllegalArgumentException("Illegal image format: ${image.format}")
        }

        val crop = image.cropRect
        val width = crop.width()
        val height = crop.height()

        val planes = image.planes

        val planeSize = width * height
        val b = bufferCache.obtain(planeSize * 3 / 2)

        val isCropped = crop.left != 0
                || crop.top != 0
                || width != image.width
                || height != image.height

        // Strides of a tightly packed semi-planar layout
        val isPlanesInterleaveable = (planes[0].rowStride == width)
                && (planes[0].pixelStride == 1)
                && (planes[1].rowStride == width)
                && (planes[1].pixelStride == 2)
                && (planes[2].rowStride == width)
                && (planes[2].pixelStride == 2)

        // The flag tells whether V comes before U in the chroma part of the buffer
        val swapU =
            if (config.isPreviewMode() && config.isRetryAllowed() && !isCropped && isPlanesInterleaveable) {
                // Preview with retry allowed takes V-first order without probing memory: one V
                // byte, then planeSize / 2 - 1 bytes read straight from the U buffer.
                planes[0].buffer.get(b, 0, planeSize)
                planes[2].buffer.get(b, planeSize, 1)
                planes[1].buffer.get(b, planeSize + 1, planeSize / 2 - 1)
                true
            } else if (!isCropped && isPlanesInterleaveable && chromaPlanesInterleaveable(planes[2], planes[1])) {
                // Copy byte arrays together at once
                planes[0].buffer.get(b, 0, planeSize)
                // Reached when V's byte 1 shares memory with U's byte 0; for 640x480 this copies
                // one byte to 307200 and 153599 bytes from 307201.
                planes[2].buffer.get(b, planeSize, 1)
                planes[1].buffer.get(b, planeSize + 1, planeSize / 2 - 1)
                true
            } else if (config.isPreviewMode() && !config.isRetryAllowed() && !isCropped && isPlanesInterleaveable) {
                // Mirrors the first branch for preview without retry, giving U-first order.
                planes[0].buffer.get(b, 0, planeSize)
                planes[1].buffer.get(b, planeSize, 1)
                planes[2].buffer.get(b, planeSize + 1, planeSize / 2 - 1)
                false
            } else if (!isCropped && isPlanesInterleaveable && chromaPlanesInterleaveable(planes[1], planes[2])) {
                // Copy byte arrays together at once
                planes[0].buffer.get(b, 0, planeSize)
                planes[1].buffer.get(b, planeSize, 1)
                planes[2].buffer.get(b, planeSize + 1, planeSize / 2 - 1)
                false
            } else {
                // For cropped or loosely strided planes, rowStep 1 halves the crop for chroma, and
                // writing V at even and U at odd offsets with stride 2 gives V-first order.
                extractCroppedPlane(planes[0], b, 0, 1, 0, crop)
                // Copying U and V together
                extractCroppedPlane(planes[1], b, planeSize + 1, 2, 1, crop)
                extractCroppedPlane(planes[2], b, planeSize, 2, 1, crop)
                true
            }

        b to swapU
    }

    /**
     * Sized from the crop, while width and height below report the full image.
     */
    val data: ByteArray
        get() = lazyData.value.first

    val incomingSwapU: Boolean
        get() = lazyData.value.second

    val width: Int
        get() = image.width

    val height: Int
        get() = image.height

    /**
     * Image.timestamp is in nanoseconds, so 1500000 becomes 1500.
     */
    val timestampMicros: Long
        get() = image.timestamp / 1000L

    /**
     * Uses the crop size. Chroma is read with row stride width and pixel stride 2 at half width
     * and height, and U takes the odd offset when incomingSwapU is true.
     */
    fun copyTo(target: Image) {
        val bs = data
        val width = image.cropRect.width()
        val height = image.cropRect.height()
        copyToPlane(bs, 0, width, 1, target.planes[0], width, height)
        val planeSize = width * height
        if (incomingSwapU) {
            copyToPlane(bs, planeSize + 1, width, 2, target.planes[1], width / 2, height / 2)
            copyToPlane(bs, planeSize, width, 2, target.planes[2], width / 2, height / 2)
        } else {
            copyToPlane(bs, planeSize, width, 2, target.planes[1], width / 2, height / 2)
            copyToPlane(bs, planeSize + 1, width, 2, target.planes[2], width / 2, height / 2)
        }
    }

    // Writing into one plane and reading the other shows whether both share the same memory
    private fun chromaPlanesInterleaveable(plane: Image.Plane, otherPlane: Image.Plane): Boolean {
        // The mismatch check rejects cheaply; the inverted write then confirms shared memory,
        // since equal bytes alone could be chance.
        if (plane.buffer.get(1) != otherPlane.buffer.get(0)) return false
        val original = plane.buffer.get(1)
        val inverted = original.toInt().inv().toByte()
        var result = false
        try {
            // Absolute get and put leave buffer positions intact for the bulk copies; a read-only
            // buffer throws here, leaving false, and finally restores the byte.
            plane.buffer.put(1, inverted)
            result = otherPlane.buffer.get(0) == inverted
        } catch (e: Exception) {
            // Ignore
        } finally {
            try {
                plane.buffer.put(1, original)
            } catch (e: Exception) {
                // Ignore
            }
        }
        return result
    }
}
