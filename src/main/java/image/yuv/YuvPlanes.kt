/*
 * Kotlin wrappers around native plane routines. Each checks array and buffer sizes and requires
 * direct buffers before the native call, then turns a false result into a RuntimeException.
 */
package image.yuv

import android.graphics.Rect
import android.media.Image
import com.calnevia.live.core.NativeLibWrapper
import java.nio.ByteBuffer

fun extractCroppedPlane(
    plane: Image.Plane,
    target: ByteArray,
    offset: Int,
    pixelStride: Int,
    rowStep: Int,
    crop: Rect
) {
    require(plane.buffer.isDirect) { "Non-direct source buffer" }
    // rowStep is a right shift on the crop size: 0 keeps full luma size, and 1 halves it for
    // chroma.
    val planeWidth = crop.width().shr(rowStep)
    val planeHeight = crop.height().shr(rowStep)

    // The last written index must fit: chroma of a 640x480 crop at offset 307201 with stride 2
    // ends at 460799, inside a 460800-byte array.
    require(target.size > offset + pixelStride * (planeWidth * planeHeight - 1)) {
        "Invalid target array size"
    }
    if (!NativeLibWrapper.extractPlaneCropped(
            plane.buffer,
            plane.rowStride,
            plane.pixelStride,
            crop.left,
            crop.top,
            crop.right,
            crop.bottom,
            target,
            offset,
            pixelStride,
            rowStep
        )
    ) {
        throw RuntimeException("JNI error")
    }
}

fun writeSwappedPairs(
    buffer: ByteBuffer,
    array: ByteArray,
    offset: Int,
    count: Int

) {
    require(array.size >= offset + count * 2) { "Invalid source array size" }
    require(buffer.isDirect) { "Non-direct target buffer" }
    // Writes count two-byte pairs from the current position and advances it by 2 * count only on
    // success; capacity, not limit, bounds the check.
    val pos = buffer.position()
    require(buffer.capacity() >= pos + count * 2) { "Invalid target buffer size" }
    if (NativeLibWrapper.putPairsSwapped(buffer, pos, array, offset, count)) {
        buffer.position(pos + 2 * count)
    } else {
        throw RuntimeException("JNI error")
    }
}

fun copyToPlane(
    bs: ByteArray,
    offset: Int,
    rowStride: Int,
    pixelStride: Int,
    target: Image.Plane,
    width: Int,
    height: Int
) {
    // The last source sample sits at offset + (width - 1) * pixelStride + (height - 1) *
    // rowStride, with width and height counted in target samples.
    require(bs.size > offset + (width - 1) * pixelStride + (height - 1) * rowStride) {
        "Invalid source array size"
    }
    require(target.buffer.isDirect) { "Non-direct target buffer" }
    if (!NativeLibWrapper.copyPlane(
            bs,
            offset,
            rowStride,
            pixelStride,
            target.buffer,
            target.rowStride,
            target.pixelStride,
            width,
            height
        )
    ) {
        throw RuntimeException("JNI error")
    }
}

fun downsampleNV12(source: ByteArray, target: ByteArray, width: Int, height: Int, decimation: Int) {
    if (source.size < width * height * 3 / 2) {
        throw IllegalArgumentException("Invalid source array size")
    }
    // decimation is a shift: 1280x720 with decimation 1 needs 640 * 360 * 3 / 2 = 345600 target
    // bytes.
    if (target.size < (width shr decimation) * (height shr decimation) * 3 / 2) {
        throw IllegalArgumentException("Invalid target array size")
    }
    if (!NativeLibWrapper.sampleNV12(target, source, width, height, decimation)) {
        throw RuntimeException("JNI error")
    }
}
