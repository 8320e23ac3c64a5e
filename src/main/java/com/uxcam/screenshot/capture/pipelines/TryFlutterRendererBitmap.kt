package com.uxcam.screenshot.capture.pipelines

import android.graphics.Bitmap
import android.view.SurfaceView
import io.flutter.embedding.android.FlutterSurfaceView

/**
 * Attempt to obtain the Flutter UI as a [Bitmap] by reading pixels from
 * [FlutterSurfaceView.attachedRenderer].
 *
 * Returns `null` when:
 *  - The surface view is not a [FlutterSurfaceView] or has no attached renderer.
 *  - Flutter is not currently displaying UI.
 *  - The renderer provides no bitmap or reading it fails.
 */
internal fun tryFlutterRendererBitmap(
    captureView: SurfaceView
): Bitmap? {
    // Any exception while reading the renderer yields null instead of propagating.
    try {
        val flutterSurfaceView = captureView as? FlutterSurfaceView ?: return null
        val renderer = flutterSurfaceView.getAttachedRenderer() ?: return null
        if (!renderer.isDisplayingFlutterUi()) return null
        val flutterBitmap = renderer.getBitmap() ?: return null
        // Returns a new immutable ARGB_8888 bitmap, so callers get one format whatever config the
        // renderer uses.
        return flutterBitmap.copy(Bitmap.Config.ARGB_8888, false)
    } catch (_: Exception) {
        // Reading the renderer failed; fall back to no bitmap.
    }
    return null
}
