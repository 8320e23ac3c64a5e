/*
 * Paints occlusion over a captured frame's bitmap in place, so that sensitive content is hidden
 * before the frame leaves the capture pipeline. processOcclusions draws in a fixed order: a
 * secure-window blackout, transition rects and WebView rects come first. Then one full-screen
 * treatment (overlay, blur or AI text boxes) runs, or else the Compose, cross-platform, legacy
 * manual and registry passes run, followed by the keyboard overlay. Each pass turns its rects from
 * screen or window coordinates into canvas pixels through mapRectForCanvas or
 * mapScreenRectToPixelCopyCanvas, chosen by the frame's capture method string. Registry rects come
 * from a latched snapshot, the frame's own snapshot or a fresh collection on the main thread, and
 * lastOcclusionRects keeps each view's last good rect across collections.
 */
package com.uxcam.screenshot.capture

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.IBinder
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.uxcam.screenaction.models.ViewRootData
import com.uxcam.screenshot.ai.AITextOcclusionEngine
import com.uxcam.screenshot.blur.GpuBlur
import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.screenshot.model.UXCamAITextOcclusion
import com.uxcam.screenshot.model.UXCamBlur
import com.uxcam.screenshot.model.UXCamOcclusion
import com.uxcam.screenshot.model.UXCamOverlay
import com.uxcam.screenshot.repository.ComposeOcclusionRepository
import com.uxcam.screenshot.repository.OcclusionRulesRepository
import com.uxcam.screenshot.state.ScreenshotStateHolder
import com.uxcam.screenshot.viewocclusion.RegistryEntry
import com.uxcam.screenshot.viewocclusion.SensitiveViewRegistry
import com.uxcam.screenshot.viewocclusion.Source
import com.uxcam.screenshot.viewocclusion.ViewRoot
import com.uxcam.shared.state.TransitionOcclusionSnapshot
import java.util.WeakHashMap
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Processes all occlusion types on captured frames.
 *
 * Occlusion types:
 * 1. Secure window, transition and WebView occlusion
 * 2. Full-screen occlusion (blur, overlay, AI text detection)
 * 3. Compose occlusion (rectangles from Compose semantics)
 * 4. Manual occlusion (Flutter/React Native rectangles)
 * 5. Registry-based occlusion (View-based sensitive UI)
 * 6. Keyboard overlay
 *
 * Coordinate mapping:
 * - Registry occlusion keeps both window-local (View.getLocationInWindow()) and
 *   screen (View.getLocationOnScreen()) rects.
 * - Covered-by-later-root filtering is Registry-only.
 */
class OcclusionProcessor(
    private val sensitiveViewRegistry: SensitiveViewRegistry,
    private val composeOcclusionRepository: ComposeOcclusionRepository,
    private val screenshotStateHolder: ScreenshotStateHolder,
    private val occlusionRulesRepository: OcclusionRulesRepository,
    private val aiTextOcclusionEngine: AITextOcclusionEngine?,
    private val telemetry: FrameCaptureTelemetry,
    private val config: OcclusionConfig = OcclusionConfig()
) {

    /**
     * Shared fill for every rect-based pass and for the AI text callback; its color is fixed once
     * from config when the processor is built.
     */
    private val occlusionPaint = Paint().apply {
        color = config.occlusionColor
        style = Paint.Style.FILL
    }

    /**
     * Light gray fill used by both the insets path and the legacy fallback of the keyboard
     * overlay.
     */
    private val keyboardOverlayPaint = Paint().apply {
        color = Color.LTGRAY
        style = Paint.Style.FILL
    }

    /**
     * Label paint for the keyboard overlay; textSize is in raw pixels and is not scaled by display
     * density.
     */
    private val keyboardTextPaint = Paint().apply {
        color = Color.BLACK
        isAntiAlias = true
        textSize = 16f
    }

    // ==================================================================================
    // Public API
    // ==================================================================================

    /**
     * Processes all occlusions on captured frame.
     *
     * @param frame Captured frame before occlusion
     * @param request Original capture request for metadata
     * @return Processed frame with occlusions applied
     */
    suspend fun processOcclusions(
        frame: CapturedFrame,
        request: FrameCaptureRequest,
        latchedSnapshot: OcclusionSnapshot? = null
    ): CapturedFrame {
        // The whole pipeline runs on Dispatchers.Default, and the passes that read live views
        // switch to Main.immediate themselves. Because drawing happens on frame.bitmap directly,
        // the returned frame carries the same, now modified, bitmap.
        return withContext(Dispatchers.Default) {
            // Wall-clock start; the elapsed time is added to the frame's captureTimeMs in
            // createProcessedFrame.
            val startTime = System.currentTimeMillis()

            // The canvas wraps the frame's bitmap, so each draw below overwrites captured pixels
            // directly; Canvas needs a mutable bitmap for this.
            val canvas = Canvas(frame.bitmap)
            // Only the transition pass, a full-screen rule, a completed registry pass or a
            // non-empty cross-platform rect list set this flag; the other passes draw without
            // touching it.
            var occlusionApplied = false

            // Secure window fallback (FLAG_SECURE)
            applySecureWindowOcclusion(canvas, request)

            // Transition occlusion
            val transitionSnap = getTransitionOcclusionSnapshot()
            // Transition rects are drawn whatever branch runs below, before any full-screen rule
            // or view-level pass.
            if (transitionSnap != null) {
                applyTransitionOcclusions(canvas, request, frame, transitionSnap)
                occlusionApplied = true
            }

            // WebView occlusion
            val webViewSnapshot = latchedSnapshot ?: frame.occlusionSnapshot
            // A latched snapshot takes precedence over the snapshot carried by the frame; when
            // both are null the WebView pass returns without drawing.
            applyWebViewOcclusions(canvas, request, frame, webViewSnapshot)

            // Full-screen occlusion replaces the view-level occlusions
            val fullScreenOcclusion = getFullScreenOcclusion(request.activity.javaClass.simpleName)
            // A non-null rule replaces the whole else-branch, so Compose, cross-platform, legacy,
            // registry and keyboard passes are all skipped for this frame. The lookup key is the
            // activity's simple class name.
            if (fullScreenOcclusion != null) {
                applyFullScreenOcclusion(canvas, frame.bitmap, fullScreenOcclusion, request.activity)
                occlusionApplied = true
            } else {
                // View-native occlusions (Registry, Compose, Flutter/RN)
                applyComposeOcclusions(canvas, request, frame)
                // Compose, then cross-platform, then legacy manual rects are drawn before the
                // registry pass; all use the same occlusion paint, so their order only matters
                // where they overlap.
                applyCrossPlatformOcclusions(canvas, request, frame)
                // This pass also clears the state holder's pending rects, so it must run once per
                // frame even when it has nothing to draw.
                applyLegacyManualOcclusions(canvas, request, frame)

                if (latchedSnapshot != null) {
                    // Validation only counts missing and moved views and logs them on the main
                    // thread; it neither changes the snapshot nor affects what is drawn.
                    validateOcclusionSnapshot(latchedSnapshot, request)
                }

                val activityName = request.activity.javaClass.simpleName
                // Any Throwable from the registry pass is swallowed so the keyboard overlay still
                // runs; the result is true whenever the pass finishes, even if no rect was drawn.
                val registryApplied = try {
                    applyRegistryOcclusions(canvas, request, frame, latchedSnapshot, activityName)
                    true
                } catch (_: Throwable) { false }
                if (registryApplied) occlusionApplied = true

                // Flutter/RN manual occlusions (legacy rect-based)
                val flutterRects = frame.crossPlatformOcclusionRects
                // This only sets the flag; these rects were already drawn by
                // applyCrossPlatformOcclusions above.
                if (flutterRects.isNotEmpty()) {
                    occlusionApplied = true
                }

                // Keyboard overlay (insets fast-path, legacy fallback)
                applyKeyboardOverlayInsets(canvas, request, frame)
            }

            // Elapsed milliseconds include any waits for main-thread hops and for AI text
            // detection.
            val processingTime = System.currentTimeMillis() - startTime
            // Return frame with updated metadata
            createProcessedFrame(frame, processingTime, occlusionApplied)
        }
    }

    // ==================================================================================
    // Full-Screen Occlusion
    // ==================================================================================

    private fun getFullScreenOcclusion(screenName: String): UXCamOcclusion? {
        // A failing rule lookup is treated the same as having no full-screen rule for the screen.
        return try {
            occlusionRulesRepository.getFullScreenOcclusion(screenName)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Applies the one full-screen rule: an overlay fills the canvas, a blur rewrites the bitmap
     * pixels on the GPU or CPU, and AI text occlusion draws detected text boxes. Each branch
     * records its type and parameters in telemetry.
     */
    private suspend fun applyFullScreenOcclusion(
        canvas: Canvas,
        bitmap: Bitmap,
        occlusion: UXCamOcclusion,
        activity: Activity
    ) {
        when (occlusion) {
            is UXCamOverlay -> {
                // drawColor covers every pixel, including anything earlier passes drew; with a
                // fully opaque color nothing of the frame stays visible.
                canvas.drawColor(occlusion.color)
                telemetry.recordOcclusionType("overlay", "color=${occlusion.color}")

            }
            is UXCamBlur -> {
                withContext(Dispatchers.Default) {
                    // The rule's radius is in dp and is converted to pixels, then capped at 25.
                    // For example, 10 dp at 480 dpi gives 30 px, which is capped to 25.
                    val scaledRadius = convertDpToPixel(occlusion.blurRadius, activity)
                    val blurRadius = scaledRadius.coerceAtMost(25f)

                    // The GPU path is tried only when config allows it and GpuBlur reports
                    // support; a false return from GpuBlur.blur falls through to the CPU path
                    // below.
                    val usedGpu = if (config.useGPUBlur && GpuBlur.isSupported()) {
                        GpuBlur.blur(activity, bitmap, blurRadius)
                    } else false

                    if (!usedGpu) {
                        // CPU stack blur fallback
                        val radius = blurRadius.roundToInt()
                        if (radius >= 1) {
                            val w = bitmap.width
                            val h = bitmap.height
                            // pix holds one ARGB int per pixel in row-major order; the alpha byte
                            // is carried through unchanged when the pixels are written back.
                            val pix = IntArray(w * h)
                            bitmap.getPixels(pix, 0, w, 0, 0, w, h)

                            // wm and hm are the last valid column and row, used to clamp samples
                            // so that edge pixels repeat beyond the bitmap border.
                            val wm = w - 1
                            val hm = h - 1
                            // div is the window width. For example, radius 3 gives a 7-pixel
                            // window.
                            val div = radius + radius + 1

                            val rArr = IntArray(w * h)
                            val gArr = IntArray(w * h)
                            val bArr = IntArray(w * h)

                            val vmin = IntArray(maxOf(w, h))
                            // Each sum is weighted by a triangle whose weights total (radius+1)^2,
                            // and divTableSize works out to radius+1. So dv[sum] is the weighted
                            // average. For radius 2 the weights are 1,2,3,2,1 with a total of 9,
                            // and 256*9 entries cover the largest possible sum of 255*9.
                            val divTableSize = (div + 1) shr 1
                            val divTableSizeSq = divTableSize * divTableSize
                            val dv = IntArray(256 * divTableSizeSq) { it / divTableSizeSq }
                            // Circular buffer of div RGB triples holding the pixels currently
                            // inside the sliding window.
                            val stackX = Array(div) { IntArray(3) }

                            // yi indexes the per-channel output arrays pixel by pixel, and yw is
                            // the offset of the current row's first pixel in pix.
                            var yi = 0; var yw = 0
                            for (y in 0 until h) {
                                var rsum = 0; var gsum = 0; var bsum = 0
                                var routsum = 0; var goutsum = 0; var boutsum = 0
                                var rinsum = 0; var ginsum = 0; var binsum = 0
                                // Primes the window for this row with the pixels at offsets
                                // -radius..radius, clamped to [0, wm] so the left edge repeats
                                // pixel 0. The weight is radius+1-|i|; entries with i <= 0 go into
                                // the outgoing sums and entries with i > 0 into the incoming sums.
                                for (i in -radius..radius) {
                                    val p = pix[yi + minOf(wm, maxOf(i, 0))]
                                    val stackpix = stackX[i + radius]
                                    stackpix[0] = (p and 0xFF0000) shr 16
                                    stackpix[1] = (p and 0xFF00) shr 8
                                    stackpix[2] = (p and 0xFF)
                                    val rbs = radius + 1 - abs(i)
                                    rsum += stackpix[0] * rbs; gsum += stackpix[1] * rbs; bsum += stackpix[2] * rbs
                                    if (i > 0) { rinsum += stackpix[0]; ginsum += stackpix[1]; binsum += stackpix[2] }
                                    else { routsum += stackpix[0]; goutsum += stackpix[1]; boutsum += stackpix[2] }
                                }
                                var stackpointer = radius

                                // Each step writes the current average, then slides the window one
                                // pixel right. It drops the outgoing half, replaces the oldest
                                // stack entry with the pixel radius+1 ahead (clamped to wm), and
                                // moves the new centre entry from the incoming to the outgoing
                                // sums. Each pixel therefore costs the same whatever the radius.
                                for (x in 0 until w) {
                                    rArr[yi] = dv[rsum]; gArr[yi] = dv[gsum]; bArr[yi] = dv[bsum]
                                    rsum -= routsum; gsum -= goutsum; bsum -= boutsum
                                    val stackstart = stackpointer - radius + div
                                    val sir = stackX[stackstart % div]
                                    routsum -= sir[0]; goutsum -= sir[1]; boutsum -= sir[2]
                                    // The clamped look-ahead column depends only on x, so it is
                                    // computed during row 0 and reused for every later row.
                                    if (y == 0) vmin[x] = minOf(x + radius + 1, wm)
                                    val p = pix[yw + vmin[x]]
                                    sir[0] = (p and 0xFF0000) shr 16; sir[1] = (p and 0xFF00) shr 8; sir[2] = (p and 0xFF)
                                    rinsum += sir[0]; ginsum += sir[1]; binsum += sir[2]
                                    rsum += rinsum; gsum += ginsum; bsum += binsum
                                    stackpointer = (stackpointer + 1) % div
                                    val sir2 = stackX[stackpointer % div]
                                    routsum += sir2[0]; goutsum += sir2[1]; boutsum += sir2[2]
                                    rinsum -= sir2[0]; ginsum -= sir2[1]; binsum -= sir2[2]
                                    yi++
                                }
                                yw += w
                            }
                            // The vertical pass runs the same sliding scheme down each column,
                            // reading the horizontally blurred channels and writing final pixels
                            // into pix.
                            for (x in 0 until w) {
                                var rsum = 0; var gsum = 0; var bsum = 0
                                var routsum = 0; var goutsum = 0; var boutsum = 0
                                var rinsum = 0; var ginsum = 0; var binsum = 0
                                // yp starts radius rows above the top; maxOf(0, yp) clamps those
                                // samples to row 0.
                                var yp = -radius * w
                                for (i in -radius..radius) {
                                    val yii = maxOf(0, yp) + x
                                    val sir = stackX[i + radius]
                                    sir[0] = rArr[yii]; sir[1] = gArr[yii]; sir[2] = bArr[yii]
                                    val rbs = radius + 1 - abs(i)
                                    rsum += rArr[yii] * rbs; gsum += gArr[yii] * rbs; bsum += bArr[yii] * rbs
                                    if (i > 0) { rinsum += sir[0]; ginsum += sir[1]; binsum += sir[2] }
                                    else { routsum += sir[0]; goutsum += sir[1]; boutsum += sir[2] }
                                    // yp advances one row per step only while i is below hm, so on
                                    // bitmaps shorter than the window the sampled rows never go
                                    // past the last row.
                                    if (i < hm) yp += w
                                }
                                var yiCol = x
                                var stackpointer = radius
                                for (y in 0 until h) {
                                    // Keeps the original alpha byte and replaces RGB with the
                                    // blurred averages looked up through dv.
                                    pix[yiCol] = (0xFF000000.toInt() and pix[yiCol]) or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]
                                    rsum -= routsum; gsum -= goutsum; bsum -= boutsum
                                    val stackstart = stackpointer - radius + div
                                    val sir = stackX[stackstart % div]
                                    routsum -= sir[0]; goutsum -= sir[1]; boutsum -= sir[2]
                                    // vmin is reused here for row offsets (clamped row times w),
                                    // filled while processing column 0 and reused for every later
                                    // column.
                                    if (x == 0) vmin[y] = minOf(y + radius + 1, hm) * w
                                    val p = x + vmin[y]
                                    sir[0] = rArr[p]; sir[1] = gArr[p]; sir[2] = bArr[p]
                                    rinsum += sir[0]; ginsum += sir[1]; binsum += sir[2]
                                    rsum += rinsum; gsum += ginsum; bsum += binsum
                                    stackpointer = (stackpointer + 1) % div
                                    val sir2 = stackX[stackpointer]
                                    routsum += sir2[0]; goutsum += sir2[1]; boutsum += sir2[2]
                                    rinsum -= sir2[0]; ginsum -= sir2[1]; binsum -= sir2[2]
                                    yiCol += w
                                }
                            }
                            // The blurred pixels overwrite the frame's bitmap, so the canvas and
                            // the returned frame both see the blur.
                            bitmap.setPixels(pix, 0, w, 0, 0, w, h)
                        }
                        telemetry.recordOcclusionType("blur", "radius=${occlusion.blurRadius}, method=CPU")
                    } else {
                        telemetry.recordOcclusionType("blur", "radius=${occlusion.blurRadius}, method=GPU")
                    }
                }

            }
            is UXCamAITextOcclusion -> {
                // Detection runs only when config enables it and an engine was supplied; otherwise
                // nothing is drawn for this rule and only a "disabled" telemetry entry is
                // recorded.
                if (config.enableAITextOcclusion && aiTextOcclusionEngine != null) {
                    withContext(Dispatchers.Default) {
                        applyAITextOcclusion(canvas, bitmap, occlusion)
                    }
                } else {
                    telemetry.recordOcclusionType("ai_text", "disabled")

                }
            }
        }
    }

    /**
     * Paints the whole canvas black when the window is marked FLAG_SECURE.
     */
    private fun applySecureWindowOcclusion(canvas: Canvas, request: FrameCaptureRequest) {
        try {
            // Flags are read from the live window attributes; if this throws, for example with no
            // window, the canvas is left untouched.
            val flags = request.activity.window.attributes.flags
            if (flags and WindowManager.LayoutParams.FLAG_SECURE != 0) {
                // This black fill comes first, so every later pass draws on top of it.
                canvas.drawColor(Color.BLACK)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Suspends until the engine reports through either of its callbacks, so detected boxes are
     * drawn before processOcclusions goes on to build the result frame.
     */
    private suspend fun applyAITextOcclusion(
        canvas: Canvas,
        bitmap: Bitmap,
        occlusion: UXCamAITextOcclusion
    ) {
        withContext(Dispatchers.Default) {
            try {
                // The engine is callback-based; suspend until one of the callbacks resumes.
                suspendCancellableCoroutine<Unit> { cont ->
                    aiTextOcclusionEngine?.detectTextBoundingBoxes(
                        bitmap,
                        occlusion.language,
                        { boxes: List<RectF> ->
                            boxes.forEach { canvas.drawRect(it, occlusionPaint) }
                            // Boxes are drawn exactly as the engine returns them, with no
                            // coordinate mapping, onto the canvas that wraps the same bitmap given
                            // to detection.
                            telemetry.recordOcclusionType("ai_text", "boxes=${boxes.size}, language=${occlusion.language}")
                            // The isActive check stops a second resume, which would throw, and
                            // stops a resume after the coroutine was cancelled.
                            if (cont.isActive) cont.resume(Unit)
                        },
                        {
                            // The failure callback resumes without drawing or recording telemetry,
                            // so the frame keeps whatever full-screen state it had.
                            if (cont.isActive) cont.resume(Unit)
                        }
                    )
                }
            } catch (e: Exception) {
                // Also catches a CancellationException thrown while waiting, which is then
                // recorded as an error instead of being rethrown.
                telemetry.recordOcclusionType("ai_text", "error: ${e.message}")
            }
        }
    }

    /**
     * Converts a dp value to pixels using the device's display density.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val metrics = context.resources.displayMetrics
        val defaultDensityDpi = DisplayMetrics.DENSITY_DEFAULT // 160
        // Scale is densityDpi / 160. For example, at 420 dpi the factor is 2.625, so 8 dp becomes
        // 21 px.
        return (metrics.densityDpi.toFloat() / defaultDensityDpi) * dp
    }

    // ==================================================================================
    // Keyboard Overlay
    // ==================================================================================

    private suspend fun applyKeyboardOverlayInsets(
        canvas: Canvas,
        request: FrameCaptureRequest,
        frame: CapturedFrame
    ) {
        // Insets-based path: the keyboard rects come from the tracker, each is mapped onto the
        // canvas, and it is painted with a centred label. Any exception hands over to the
        // decor-height fallback.
        try {
            val activity = request.activity
            val windowFlags = activity.window.attributes.flags
            // Secure windows were already painted black by applySecureWindowOcclusion, so no
            // overlay is added.
            if ((windowFlags and WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                telemetry.recordKeyboardOverlaySkipped("secure_window")
                return
            }
            val insetsTracker = ScreenshotModule.getInstance().keyboardInsetsTracker
            // The tracker is read on the main thread; Main.immediate runs inline when the caller
            // is already there.
            val screenRects = withContext(Dispatchers.Main.immediate) {
                insetsTracker.getKeyboardRectsInScreen(request.activity, request)
            }
            // An empty list ends the pass with no fallback attempt; only an exception triggers the
            // legacy path.
            if (screenRects.isEmpty()) {
                telemetry.recordKeyboardOverlaySkipped("no_rects")
                return
            }
            val captureMethod = frame.metadata.captureMethod
            screenRects.forEach { rect ->
                val rectF = RectF(rect)
                // Each rect is passed to mapRectForCanvas as a window rect against the root whose
                // frame contains its centre, or overlaps it most.
                val rootData = findBestRootForWindowRect(rectF, request.viewRoots)
                val finalRect = mapRectForCanvas(rectF, canvas, rootData, request, captureMethod)
                canvas.drawRect(finalRect, keyboardOverlayPaint)
                drawKeyboardLabel(canvas, finalRect)
            }
            telemetry.recordKeyboardOverlayDrawn(screenRects.size, "insets")
        } catch (e: Exception) {
            // Any failure in the insets path, including inside the tracker, is counted and
            // followed by the legacy fallback.
            telemetry.recordKeyboardOverlayFallbackUsed()
            applyKeyboardOverlayLegacyFallback(canvas, request, frame)
        }
    }

    private suspend fun applyKeyboardOverlayLegacyFallback(
        canvas: Canvas,
        request: FrameCaptureRequest,
        frame: CapturedFrame
    ) {
        try {
            val activity = request.activity
            // The root view of the content view is the decor view; with no content view the
            // fallback quietly draws nothing.
            val decorView = activity.findViewById<View>(android.R.id.content)?.rootView
                ?: return
            val insetsTracker = ScreenshotModule.getInstance().keyboardInsetsTracker
            val keyboardHeight = withContext(Dispatchers.Main.immediate) {
                insetsTracker.getKeyboardHeightForScreen(request.activity, request)
            }.toInt()
            if (keyboardHeight <= 0) {
                telemetry.recordKeyboardOverlaySkipped("fallback_no_keyboard")
                return
            }
            val canvasWidth = canvas.width.toFloat()
            val canvasHeight = canvas.height.toFloat()
            // A zero-size decor view falls back to the canvas size, which makes scaleY equal to 1.
            val decorWidth = if (decorView.width > 0) decorView.width else canvas.width
            val decorHeight = if (decorView.height > 0) decorView.height else canvas.height
            // Maps keyboard height from decor pixels to canvas pixels. For example, a 2400 px tall
            // decor on a 1200 px canvas gives 0.5, so a 900 px keyboard becomes a 450 px band from
            // y=750 to 1200.
            val scaleY = if (decorHeight > 0) canvasHeight / decorHeight else request.scalingFactor
            val keyboardHeightPx = (keyboardHeight * scaleY).toInt()
            // Clamped at 0, so a keyboard taller than the canvas becomes a band covering the full
            // canvas height.
            val top = (canvasHeight - keyboardHeightPx).coerceAtLeast(0f)
            val bottom = canvasHeight
            val rect = RectF(0f, top, canvasWidth, bottom)
            canvas.drawRect(rect, keyboardOverlayPaint)
            drawKeyboardLabel(canvas, rect)
            telemetry.recordKeyboardOverlayDrawn(1, "decor_delta")
        } catch (_: Exception) {
        }
    }

    private fun drawKeyboardLabel(canvas: Canvas, rect: RectF) {
        val text = "Keyboard"
        val x = rect.centerX() - (keyboardTextPaint.measureText(text) / 2f)
        // Centres the text: x subtracts half the measured width, and y offsets the centre by half
        // of descent+ascent, where ascent is negative. For example, ascent -15 and descent 4 give
        // y = centerY + 5.5.
        val y = rect.centerY() - ((keyboardTextPaint.descent() + keyboardTextPaint.ascent()) / 2f)
        canvas.drawText(text, x, y, keyboardTextPaint)
    }

    // ==================================================================================
    // Transition Occlusion
    // ==================================================================================

    private fun applyTransitionOcclusions(
        canvas: Canvas,
        request: FrameCaptureRequest,
        frame: CapturedFrame,
        snapshot: TransitionOcclusionSnapshot
    ) {
        val captureMethod = frame.metadata.captureMethod
        // Each view rect is treated as screen coordinates and mapped with the PixelCopy mapping,
        // whatever the capture method; a failure skips only that rect.
        snapshot.viewRects.forEach { viewRect ->
            try {
                val screenRect = RectF(viewRect.rect)
                val contentAreaRect = mapScreenRectToPixelCopyCanvas(screenRect, canvas, request)
                canvas.drawRect(contentAreaRect, occlusionPaint)
            } catch (_: Exception) {
            }
        }
        // Compose rects from the transition snapshot are handled the same way, each in its own try
        // so one bad rect does not stop the rest.
        snapshot.composeRects.forEach { composeRect ->
            try {
                val screenRect = RectF(composeRect)
                val contentAreaRect = mapScreenRectToPixelCopyCanvas(screenRect, canvas, request)
                canvas.drawRect(contentAreaRect, occlusionPaint)
            } catch (_: Exception) {
            }
        }
    }

    // ==================================================================================
    // WebView Occlusion
    // ==================================================================================

    private fun applyWebViewOcclusions(
        canvas: Canvas,
        request: FrameCaptureRequest,
        frame: CapturedFrame,
        snapshot: OcclusionSnapshot?
    ) {
        try {
            val webViewRoots = snapshot?.webViewRects
            // With no WebView roots the pass returns before recording any telemetry.
            if (webViewRoots == null || webViewRoots.isEmpty()) return

            val captureMethod = frame.metadata.captureMethod

            var totalWebViewRects = 0
            // Counts roots whose rects came from a fallback source, reported separately from the
            // total.
            var fallbackRootCount = 0
            webViewRoots.forEach { root ->
                if (root.isFallback) fallbackRootCount++
                val screenRects = root.rects
                for (screenRect in screenRects) {
                    // Only the exact strings "PixelCopy" and "LegacyDraw" are distinguished; any
                    // other method uses the screen-to-PixelCopy mapping.
                    val mappedRect = when (captureMethod) {
                        "PixelCopy" -> mapScreenRectToPixelCopyCanvas(screenRect, canvas, request)
                        "LegacyDraw" -> {
                            // LegacyDraw turns the screen rect into a window-local rect by
                            // subtracting the best root's frame origin, and mapRectForCanvas adds
                            // that origin back. When no root is found, the screen rect is used as
                            // is and no origin is added.
                            val best = findBestRootForWindowRect(screenRect, request.viewRoots)
                            val winLocalRect = best?.let { rootData ->
                                RectF(
                                    screenRect.left - rootData.winFrame.left,
                                    screenRect.top - rootData.winFrame.top,
                                    screenRect.right - rootData.winFrame.left,
                                    screenRect.bottom - rootData.winFrame.top
                                )
                            } ?: screenRect
                            mapRectForCanvas(winLocalRect, canvas, best, request, captureMethod)
                        }
                        else -> mapScreenRectToPixelCopyCanvas(screenRect, canvas, request)
                    }
                    // Each rect is drawn as soon as it is mapped, so a later failure leaves the
                    // earlier rects drawn but skips the telemetry below.
                    canvas.drawRect(mappedRect, occlusionPaint)
                    totalWebViewRects++
                }
            }
            if (fallbackRootCount > 0) {
                telemetry.recordWebViewFallbackUsed(fallbackRootCount)
            }
            // Reports the number of WebView roots and the number of rects actually drawn.
            telemetry.recordWebViewOcclusionApplied(webViewRoots.size, totalWebViewRects)
        } catch (_: Exception) {
        }
    }

    // ==================================================================================
    // Compose & Cross-Platform Occlusion
    // ==================================================================================

    private fun applyComposeOcclusions(
        canvas: Canvas,
        request: FrameCaptureRequest,
        frame: CapturedFrame
    ) {
        try {
            // Each composable to hide carries a view reference plus its bounds and parent offset;
            // one failure aborts the rest of the Compose pass.
            val composablesToHide = composeOcclusionRepository.getComposablesToHide()
            val captureMethod = frame.metadata.captureMethod
            composablesToHide.forEach { composable ->
                val hasOffset = composable.parentX != 0f || composable.parentY != 0f
                // Determine whether this composable belongs to a secondary root
                // (a window other than the activity's decor view).
                val composeRoot = request.viewRoots.firstOrNull { data ->
                    composable.view.get()?.rootView == data.view.rootView
                }
                // composeRoot is null when the composable's view has been released or belongs to
                // none of the captured roots; it is then handled as part of the main window.
                val decorView = request.activity.window.decorView
                // True only when the composable's root is found and differs from the activity
                // decor view's root.
                val composeBelongsToSecondaryRoot = composeRoot != null &&
                    composeRoot.view.rootView != decorView.rootView

                // Window-local rect from bounds + parent offset.
                val windowLocalRect = RectF(
                    composable.x + composable.parentX,
                    composable.y + composable.parentY,
                    composable.right + composable.parentX,
                    composable.bottom + composable.parentY
                )

                // For a main-window composable with a parent offset, the root's frame origin is
                // subtracted. For example, y=20 with parentY=100 in a root whose frame top is 50
                // gives window top 120-50=70.
                val windowRect: RectF
                if (hasOffset && !composeBelongsToSecondaryRoot) {
                    // Main-window composable with offset: subtract the root's window frame origin.
                    val ox = composeRoot?.winFrame?.left?.toFloat() ?: 0f
                    val oy = composeRoot?.winFrame?.top?.toFloat() ?: 0f
                    windowRect = RectF(
                        windowLocalRect.left - ox,
                        windowLocalRect.top - oy,
                        windowLocalRect.right - ox,
                        windowLocalRect.bottom - oy
                    )
                } else {
                    // Without an offset, or for a secondary root, the bounds plus offset are used
                    // directly.
                    windowRect = windowLocalRect
                }
                // In PixelCopy mode, composables from secondary roots are mapped
                // from screen space via the decor view's window frame.
                val contentAreaRect = if (captureMethod == "PixelCopy" && composeBelongsToSecondaryRoot) {
                    // Here the bounds plus offset are read as screen coordinates and mapped
                    // against the decor view's frame.
                    mapScreenRectToPixelCopyCanvas(windowLocalRect, canvas, request)
                } else {
                    // For LegacyDraw, mapRectForCanvas adds composeRoot's frame origin back before
                    // scaling; with a null root no origin is added.
                    mapRectForCanvas(windowRect, canvas, composeRoot, request, captureMethod)
                }
                canvas.drawRect(contentAreaRect, occlusionPaint)
            }
        } catch (_: Exception) {
        }
    }

    private fun applyCrossPlatformOcclusions(
        canvas: Canvas,
        request: FrameCaptureRequest,
        frame: CapturedFrame
    ) {
        // Rects supplied with the frame by the cross-platform layer; with none, this pass does
        // nothing.
        val flutterRects = frame.crossPlatformOcclusionRects
        if (flutterRects.isEmpty()) return
        try {
            val captureMethod = frame.metadata.captureMethod
            val decorView = request.activity.window.decorView
            // The decor view's root supplies the origin and frame used for non-PixelCopy mapping
            // of every rect.
            val decorViewRoot = request.viewRoots.firstOrNull { 
                it.view.rootView == decorView.rootView 
            }
            flutterRects.forEach { flutterRect ->
                if (flutterRect.right > 0 && flutterRect.bottom > 0) {
                    val windowRect = RectF(flutterRect)
                    val bestRoot = findBestRootForWindowRect(windowRect, request.viewRoots)
                    val belongsToDecorView = bestRoot?.view?.rootView ==
                        decorView.rootView
                    val contentAreaRect = when {
                        // PixelCopy treats the rect as screen coordinates relative to the decor
                        // view's frame.
                        captureMethod == "PixelCopy" -> mapScreenRectToPixelCopyCanvas(windowRect, canvas, request)
                        else -> {
                            // Other methods subtract the decor root's frame origin here; for
                            // LegacyDraw, mapRectForCanvas adds it back, while other method
                            // strings keep the shifted rect.
                            val ox = decorViewRoot?.winFrame?.left?.toFloat() ?: 0f
                            val oy = decorViewRoot?.winFrame?.top?.toFloat() ?: 0f
                            val windowLocalRect = RectF(
                                windowRect.left - ox,
                                windowRect.top - oy,
                                windowRect.right - ox,
                                windowRect.bottom - oy
                            )
                            mapRectForCanvas(windowLocalRect, canvas, decorViewRoot, request, captureMethod)
                        }
                    }
                    canvas.drawRect(contentAreaRect, occlusionPaint)
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun applyLegacyManualOcclusions(
        canvas: Canvas,
        request: FrameCaptureRequest,
        frame: CapturedFrame
    ) {
        // Pending rects set on the shared state holder by the legacy API; they are consumed by
        // this frame.
        val legacyRects = screenshotStateHolder.getRectsToHide()
        if (!legacyRects.isNullOrEmpty()) {
            try {
                val captureMethod = frame.metadata.captureMethod
                legacyRects.forEach { legacyRect ->
                    if (legacyRect != null && legacyRect.right > 0 && legacyRect.bottom > 0) {
                        val windowRect = RectF(legacyRect)
                        val bestRoot = findBestRootForWindowRect(windowRect, request.viewRoots)
                        val decorView = request.activity.window.decorView
                        val belongsToSecondaryRoot = bestRoot != null &&
                            bestRoot.view.rootView != decorView.rootView
                        val contentAreaRect = when {
                            // Rects over a secondary root in PixelCopy mode are mapped as screen
                            // coordinates; the rest go through window mapping with the best root's
                            // origin.
                            captureMethod == "PixelCopy" && belongsToSecondaryRoot ->
                                mapScreenRectToPixelCopyCanvas(windowRect, canvas, request)
                            else -> mapRectForCanvas(windowRect, canvas, bestRoot, request, captureMethod)
                        }
                        canvas.drawRect(contentAreaRect, occlusionPaint)
                    }
                }
            } catch (_: Exception) {
            } finally {
                // Cleared in finally, so the rects are not drawn again on the next frame even if
                // drawing failed, and the Flutter flag is reset with them.
                screenshotStateHolder.clearRectsToHide()
                screenshotStateHolder.setRectAddedFromFlutter(false)
            }
        } else {
            // Cleared on the empty path too, so the Flutter flag is reset every frame whatever the
            // list held.
            screenshotStateHolder.clearRectsToHide()
            screenshotStateHolder.setRectAddedFromFlutter(false)
        }
    }

    // ==================================================================================
    // Registry-Based Occlusion
    // ==================================================================================

    private suspend fun applyRegistryOcclusions(
        canvas: Canvas, 
        request: FrameCaptureRequest, 
        frame: CapturedFrame,
        latchedSnapshot: OcclusionSnapshot?,
        activityName: String
    ) {
        val captureMethod = frame.metadata.captureMethod

        // Latched snapshot first, then the frame's snapshot, then a fresh collection.
        val rootsToOcclude: List<OcclusionRootSnapshot> = if (latchedSnapshot != null) {
            // A latched snapshot is used even when its roots list is empty; only a null latched
            // snapshot leads to the frame snapshot or to a fresh collection.
            latchedSnapshot.roots
        } else {
            // An empty frame snapshot counts the same as a missing one, which triggers a
            // collection on the main thread.
            val frameSnap = frame.occlusionSnapshot?.roots
            if (!frameSnap.isNullOrEmpty())
                frameSnap
            else
                collectRegistrySnapshots(request)
        }

        // Keyboard overlay rects in screen coordinates, used to drop rects hidden behind the IME.
        val keyboardRects = try { getKeyboardOverlayRectsInScreen(request) } catch (_: Throwable) { emptyList() }

        // Rects at least 98% covered by a later opaque root, or by the keyboard overlay, are
        // dropped before drawing.
        filterCoveredRects(rootsToOcclude, request, keyboardRects, captureMethod).forEach { rootSnapshot ->
            val rootData = rootSnapshot.rootData
            val winLeft = rootData.winFrame.left
            val winTop  = rootData.winFrame.top
            val decorView = request.activity.window.decorView
            // Decides per root whether its rects are mapped from screen coordinates (secondary
            // root in PixelCopy) or from window coordinates.
            val belongsToSecondaryRoot = rootData.view.rootView != decorView.rootView

            rootSnapshot.rects.forEach { rect ->
                val contentAreaRect = when {
                    // For secondary roots in PixelCopy mode the screen rect is used, because the
                    // canvas mapping is relative to the decor view's frame.
                    captureMethod == "PixelCopy" && belongsToSecondaryRoot -> mapScreenRectToPixelCopyCanvas(
                        rect.screenRect, canvas, request
                    )
                    else -> mapRectForCanvas(rect.windowRect, canvas, rootData, request, captureMethod)
                }
                canvas.drawRect(contentAreaRect, occlusionPaint)

                // The source of each rect is checked here, but nothing further is drawn for manual
                // rects.
                if (rect.source == Source.MANUAL) {
                }

            }
        }
    }

    /**
     * Collects registry snapshots for all view roots on the main thread, since
     * [View.getLocationInWindow] and [View.getLocationOnScreen] are used.
     */
    private suspend fun collectRegistrySnapshots(
        request: FrameCaptureRequest,
    ): List<OcclusionRootSnapshot> {
        val result = ArrayList<OcclusionRootSnapshot>()

        // Collection runs on the main thread because it reads live view locations and sizes.
        withContext(Dispatchers.Main.immediate) {
            result.addAll(collectRegistrySnapshotsSync(request))
        }
        return result
    }
    
    /**
     * Synchronous version of collectRegistrySnapshots.
     */
    fun collectRegistrySnapshotsSync(
        request: FrameCaptureRequest,
    ): List<OcclusionRootSnapshot> {
        // Does no thread switching, so the view reads happen on the caller's thread.
        val result = mutableListOf<OcclusionRootSnapshot>()
        
        request.viewRoots.forEach { rootData ->
            try {
                // The registry is queried per root view; a root with no entries is skipped, and an
                // exception drops only that root.
                val entries = sensitiveViewRegistry.allOccludedViews(ViewRoot(rootData.view.rootView))
                if (entries.isEmpty()) return@forEach
                val rects = mutableListOf<OcclusionRectSnapshot>()

                entries.forEach { entry ->
                    val snapshot = buildRectSnapshot(entry, rootData)
                    if (snapshot != null) {
                        rects.add(snapshot)
                    }
                }

                // Roots whose entries all produced no rect are left out of the result.
                if (rects.isNotEmpty()) {
                    result += OcclusionRootSnapshot(rootData, rects)
                }
            } catch (_: Exception) {
            }
        }

        return result
    }
    
    // Last known rect per view, reused when the location lookup fails or the view has no size
    private val lastOcclusionRects = WeakHashMap<View, OcclusionRectSnapshot>()

    /**
     * Builds one rect snapshot for a registered view, or returns the cached rect when locations
     * cannot be read or the view has no size. Hidden views, and views now in another root, are
     * evicted from the cache and return null.
     */
    private fun buildRectSnapshot(
        entry: RegistryEntry,
        rootData: ViewRootData
    ): OcclusionRectSnapshot? {
        val view = entry.view
        // Evicting here stops a later location failure from bringing back a stale rect for a view
        // that is now hidden.
        if (!view.isShown || view.visibility != View.VISIBLE) {
            lastOcclusionRects.remove(view)
            return null
        }
        // A view that moved to another root is also evicted and skipped for this root.
        if (view.rootView != rootData.view.rootView) {
            lastOcclusionRects.remove(view)
            return null
        }

        val location = IntArray(2)
        val windowLocation = IntArray(2)
        val rootLocation = IntArray(2)
        val rootView = rootData.view.rootView

        val width: Int
        val height: Int
        // If any location call throws, the cached rect is returned, which may be null.
        try {
            view.getLocationOnScreen(location)
            view.getLocationInWindow(windowLocation)
            rootView.getLocationOnScreen(rootLocation)
            width = view.width
            height = view.height
        } catch (_: Throwable) {
            val cachedRect = lastOcclusionRects[view]
            if (cachedRect != null) {
                Log.d(
                    "UXCam_Occlusion",
                    "[ViewBased] Using cached rect (location failure) view=${view.javaClass.name} id=${System.identityHashCode(view)} cached=${cachedRect.windowRect}"
                )
            }
            return cachedRect
        }
        // Zero-size views, for example before layout, return the cached rect without updating it.
        if (width <= 0 || height <= 0) {
            return lastOcclusionRects[view]
        }

        // The screen rect uses getLocationOnScreen and the window rect uses getLocationInWindow,
        // both with the same size. For example, a 200x50 view at screen (100,300) gives
        // 100,300,300,350.
        val screenRect = RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + width).toFloat(),
            (location[1] + height).toFloat()
        )
        val windowRect = RectF(
            windowLocation[0].toFloat(),
            windowLocation[1].toFloat(),
            (windowLocation[0] + width).toFloat(),
            (windowLocation[1] + height).toFloat()
        )

        val className = try { view.javaClass.name } catch (_: Throwable) { "unknown" }
        // viewId is the identity hash, which validateOcclusionSnapshot uses to find the live view
        // again.
        val snapshot = OcclusionRectSnapshot(
            viewId = System.identityHashCode(view),
            windowRect = windowRect,
            screenRect = screenRect,
            source = entry.source,
            viewClassName = className
        )
        
        // Cache the last known good rectangle
        lastOcclusionRects[view] = snapshot
        
        return snapshot
    }

    /**
     * Re-checks a latched snapshot against the live view tree on the main thread.
     */
    private suspend fun validateOcclusionSnapshot(
        snapshot: OcclusionSnapshot,
        request: FrameCaptureRequest
    ) {
        // Counters collected across all roots and reported in one log line.
        var checkedRects = 0
        var missingViews = 0
        var movedViews = 0
        withContext(Dispatchers.Main.immediate) {
            snapshot.roots.forEach { rootSnapshot ->
                rootSnapshot.rects.forEach { rectEntry ->
                    checkedRects++
                    val view = findViewById(rectEntry.viewId, request.viewRoots)
                    // A view absent from every root's hierarchy counts as missing.
                    if (view == null) {
                        missingViews++
                    } else {
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        // Movement compares only the top-left corner by exact float equality; a
                        // change in size alone is not counted.
                        if (location[0].toFloat() != rectEntry.screenRect.left ||
                            location[1].toFloat() != rectEntry.screenRect.top) {
                            movedViews++
                        }
                    }
                }
            }
            Log.d(
                "UXCam_Occlusion",
                "[ViewBased] Snapshot validation checked=$checkedRects missing=$missingViews moved=$movedViews"
            )
        }
    }

    private fun filterCoveredRects(
        snapshots: List<OcclusionRootSnapshot>,
        request: FrameCaptureRequest,
        imeOverlayRectsOnScreen: List<RectF>,
        captureMethod: String
    ): List<OcclusionRootSnapshot> {
        // Keeps each root's rects that later roots do not cover, and drops any root left with no
        // rects.
        if (snapshots.isEmpty()) return emptyList()

        val roots = request.viewRoots
        val activityName = request.activity.javaClass.simpleName
        return snapshots.mapNotNull { rootSnapshot ->
            val kept = rootSnapshot.rects.filterNot { rectEntry ->
                isFullyCoveredByLaterRoots(
                    rectOnScreen = rectEntry.screenRect,
                    currentRoot = rootSnapshot.rootData,
                    roots = roots,
                    imeOverlayRectsOnScreen = imeOverlayRectsOnScreen,
                    rectEntry = rectEntry,
                    activityName = activityName,
                    captureMethod = captureMethod
                )
            }
            if (kept.isEmpty()) {
                null
            } else {
                OcclusionRootSnapshot(rootSnapshot.rootData, kept)
            }
        }
    }

    private fun isFullyCoveredByLaterRoots(
        rectOnScreen: RectF,
        currentRoot: ViewRootData,
        roots: List<ViewRootData>,
        imeOverlayRectsOnScreen: List<RectF>,
        rectEntry: OcclusionRectSnapshot,
        activityName: String,
        captureMethod: String
    ): Boolean {
        // An empty rect counts as covered, so it is filtered out and never drawn.
        if (rectOnScreen.isEmpty) return true
        // The root's position in request.viewRoots decides which roots count as later; only roots
        // after it are checked.
        val currentIndex = roots.indexOfFirst { it.view.rootView == currentRoot.view.rootView }
        // A root missing from the list keeps all of its rects.
        if (currentIndex == -1) return false
        var currentToken: IBinder? = null
        try {
            currentToken = currentRoot.layoutParams.token
        } catch (_: Throwable) {
        }

        for (i in currentIndex + 1 until roots.size) {
            val laterRoot = roots[i]
            // Only later roots with a fully opaque ColorDrawable background can cover a rect.
            if (!isLaterRootOpaque(laterRoot)) continue
            var type = 0
            try {
                type = laterRoot.layoutParams.type
            } catch (_: Throwable) {
            }
            // Type 0, whether unset or from a failed read, skips the later root.
            if (type == 0) continue
            // A later base-application window sharing this root view is not treated as covering
            // it.
            if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION &&
                laterRoot.view.rootView == currentRoot.view.rootView) {
                continue
            }
            var laterToken: IBinder? = null
            try {
                laterToken = laterRoot.layoutParams.token
            } catch (_: Throwable) {
            }
            // Tokens are compared by identity; a null token on either side is treated as the same
            // window.
            val sameWindow = currentToken == null || laterToken == null || currentToken === laterToken
            // In PixelCopy mode, later roots from a different window token are ignored.
            if (captureMethod == "PixelCopy" && !sameWindow) continue
            val isIme = isImeWindow(laterRoot)
            // IME windows are judged against the keyboard overlay rects, not against the IME's own
            // frame; with no overlay rects an IME never filters anything.
            if (isIme) {
                if (imeOverlayRectsOnScreen.isNotEmpty()) {
                    val rectArea = rectOnScreen.width() * rectOnScreen.height()
                    if (rectArea > 0f) {
                        val occluded = imeOverlayRectsOnScreen.any { keyboardRect ->
                            val intersection = RectF()
                            if (!intersection.setIntersect(rectOnScreen, keyboardRect)) return@any false
                            val intersectArea = intersection.width() * intersection.height()
                            val ratio = intersectArea / rectArea
                            // For example, a 100x100 rect overlapped by 100x98 of keyboard gives
                            // 0.98 and is filtered, while 100x97 gives 0.97 and is kept.
                            ratio >= COVERAGE_THRESHOLD
                        }
                        if (occluded) {
                            Log.d(
                                "UXCam_Occlusion",
                                "[ViewBased] Filtered IME coverage activity=$activityName view=${rectEntry.viewClassName} id=${rectEntry.viewId} rect=${rectOnScreen} overlay=${imeOverlayRectsOnScreen}"
                            )
                            return true
                        }
                    }
                }
                continue
            }

            // Non-IME roots are judged against their full window frame.
            val laterRect = RectF(laterRoot.winFrame)
            val intersection = RectF()
            if (!intersection.setIntersect(rectOnScreen, laterRect)) continue
            val rectArea = rectOnScreen.width() * rectOnScreen.height()
            if (!(rectArea > 0f)) continue
            val intersectArea = intersection.width() * intersection.height()
            val coverage = intersectArea / rectArea
            if (coverage >= COVERAGE_THRESHOLD) {
                Log.d(
                    "UXCam_Occlusion",
                    "[ViewBased] Filtered by later root activity=$activityName view=${rectEntry.viewClassName} id=${rectEntry.viewId} rect=${rectOnScreen} laterWin=${laterRoot.winFrame} ratio=${coverage}"
                )
                return true
            }
        }
        return false
    }

    private fun isLaterRootOpaque(root: ViewRootData): Boolean {
        // Opaque means a ColorDrawable with alpha 255; a null background or any other drawable
        // type returns false.
        val background = root.view.background ?: return false
        val alpha = (background as? ColorDrawable)?.alpha
        return alpha == 255
    }

    private fun isImeWindow(root: ViewRootData): Boolean {
        return try {
            // Both the input method and input method dialog window types count as IME.
            val type = root.layoutParams.type
            type == WindowManager.LayoutParams.TYPE_INPUT_METHOD ||
                type == WindowManager.LayoutParams.TYPE_INPUT_METHOD_DIALOG
        } catch (_: Throwable) {
            false
        }
    }

    // ==================================================================================
    // Utilities
    // ==================================================================================

    /**
     * Finds a view by its identity hash code across all view roots.
     *
     * Searches the view hierarchy of all provided roots recursively.
     *
     * @param viewId The identity hash code of the view to find
     * @param viewRoots List of view root data to search
     * @return The view if found, null otherwise
     */
    private fun findViewById(viewId: Int, viewRoots: List<ViewRootData>): View? {
        // Roots are searched in list order and the first match wins.
        for (rootData in viewRoots) {
            val view = findViewByIdRecursive(viewId, rootData.view)
            if (view != null) return view
        }
        return null
    }

    private fun findViewByIdRecursive(viewId: Int, view: View): View? {
        // Matching uses the identity hash stored at snapshot time; the search is depth-first,
        // parent before children.
        if (System.identityHashCode(view) == viewId) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // A child that throws is skipped and the search continues with its siblings.
                try {
                    val child = view.getChildAt(i)
                    val result = findViewByIdRecursive(viewId, child)
                    if (result != null) return result
                } catch (_: Exception) {
                    // Skip invalid children
                }
            }
        }
        return null
    }

    private fun firstNonBlank(vararg values: String?): String? {
        // Returns the first value that is neither null nor blank, trimmed; null when there is
        // none.
        return values.firstOrNull { !it.isNullOrBlank() }?.trim()
    }

    /**
     * Chooses the root for a rect in three steps. First, the first root in list order whose frame
     * contains the rect's centre. Next, the root with the largest intersection area. Last, when
     * nothing overlaps, the last root in the list.
     */
    private fun findBestRootForWindowRect(
        windowRect: RectF,
        roots: List<ViewRootData>
    ): ViewRootData? {
        if (roots.isEmpty()) return null
        val centerX = windowRect.centerX()
        val centerY = windowRect.centerY()
        // The centre is truncated to whole pixels; Rect.contains includes the left and top edges
        // but not the right and bottom ones.
        roots.firstOrNull { it.winFrame.contains(centerX.toInt(), centerY.toInt()) }?.let { return it }
        var best: ViewRootData? = null
        var bestArea = -1f
        for (root in roots) {
            val left = maxOf(windowRect.left, root.winFrame.left.toFloat())
            val top = maxOf(windowRect.top, root.winFrame.top.toFloat())
            val right = minOf(windowRect.right, root.winFrame.right.toFloat())
            val bottom = minOf(windowRect.bottom, root.winFrame.bottom.toFloat())
            val w = (right - left).coerceAtLeast(0f)
            val h = (bottom - top).coerceAtLeast(0f)
            val area = w * h
            if (area > bestArea) {
                bestArea = area
                best = root
            }
        }
        // With no overlap at all the last root is returned, so the result is null only for an
        // empty list.
        return if (bestArea > 0f) best else roots.lastOrNull()
    }

    /**
     * Returns the window frame size of the decor view's root, or the canvas size
     * when that root is missing or has no size.
     */
    private fun getBaseWindowDimensions(request: FrameCaptureRequest, canvasW: Float, canvasH: Float): Pair<Float, Float> {
        // peekDecorView does not create a decor view; decorView is used only when peek returns
        // null.
        return try {
            val decorView = request.activity.window.peekDecorView()
                ?: request.activity.window.decorView
            val decorViewRoot = request.viewRoots.firstOrNull { 
                it.view.rootView == decorView.rootView 
            }
            if (decorViewRoot != null) {
                val baseW = (decorViewRoot.winFrame.right - decorViewRoot.winFrame.left).toFloat()
                val baseH = (decorViewRoot.winFrame.bottom - decorViewRoot.winFrame.top).toFloat()
                // A decor root whose frame has zero width or height falls back to the canvas size,
                // which gives a scale of 1.
                if (baseW > 0f && baseH > 0f) Pair(baseW, baseH) else Pair(canvasW, canvasH)
            } else {
                Pair(canvasW, canvasH)
            }
        } catch (_: Exception) {
            Pair(canvasW, canvasH)
        }
    }

    /**
     * Scales a window rect onto the canvas. PixelCopy uses the decor frame size as the base,
     * LegacyDraw uses the farthest right and bottom edges of all root frames, and other methods
     * use the canvas itself. The result is then clamped, with a minimum size restored for rects
     * that collapse.
     */
    private fun mapRectForCanvas(
        windowRect: RectF,
        canvas: Canvas,
        root: ViewRootData?,
        request: FrameCaptureRequest,
        captureMethod: String
    ): RectF {
        val canvasW = canvas.width.toFloat()
        val canvasH = canvas.height.toFloat()

        val (baseW, baseH) = if (captureMethod == "PixelCopy") {
            // If the orientations differ, the canvas size is used. For example, a 1080x2400
            // portrait frame against a 1200x540 landscape canvas gives a scale of 1.
            val (bw, bh) = getBaseWindowDimensions(request, canvasW, canvasH)
            // Orientation mismatch between window frame and canvas: use the canvas size
            if ((bw > bh) != (canvasW > canvasH)) Pair(canvasW, canvasH) else Pair(bw, bh)
        } else if (captureMethod == "LegacyDraw") {
            // Only trust winFrame-derived dimensions when view roots are present.
            if (request.viewRoots.isNotEmpty()) {
                // The base reaches from the origin to the farthest root edge. For example, roots
                // ending at 1080x2400 and 1080x2200 give 1080x2400, and a 540x1200 canvas then
                // scales by 0.5.
                var maxRight = 0
                var maxBottom = 0
                request.viewRoots.forEach {
                    maxRight  = maxOf(maxRight,  it.winFrame.right)
                    maxBottom = maxOf(maxBottom, it.winFrame.bottom)
                }
                Pair(maxRight.toFloat(), maxBottom.toFloat())
            } else Pair(canvasW, canvasH)
        } else Pair(canvasW, canvasH)

        // A zero base dimension leaves that axis unscaled.
        val scaleX = if (baseW > 0f) canvasW / baseW else 1f
        val scaleY = if (baseH > 0f) canvasH / baseH else 1f

        val scaledRect: RectF
        if (captureMethod == "PixelCopy") {
            scaledRect = RectF(
                windowRect.left * scaleX,
                windowRect.top * scaleY,
                windowRect.right * scaleX,
                windowRect.bottom * scaleY
            )
        } else if (captureMethod == "LegacyDraw") {
            // LegacyDraw adds the root's frame origin so that the window-local rect becomes
            // absolute before scaling; a null root adds nothing.
            val originX = root?.winFrame?.left?.toFloat() ?: 0f
            val originY = root?.winFrame?.top?.toFloat() ?: 0f
            scaledRect = RectF(
                (windowRect.left + originX) * scaleX,
                (windowRect.top + originY) * scaleY,
                (windowRect.right + originX) * scaleX,
                (windowRect.bottom + originY) * scaleY
            )
        } else {
            scaledRect = RectF(
                windowRect.left * scaleX,
                windowRect.top * scaleY,
                windowRect.right * scaleX,
                windowRect.bottom * scaleY
            )
        }

        // The rect is clamped to the canvas; a rect wholly outside the canvas collapses to an edge
        // line here.
        var left = scaledRect.left.coerceIn(0f, canvasW)
        var top = scaledRect.top.coerceIn(0f, canvasH)
        var right = scaledRect.right.coerceIn(0f, canvasW)
        var bottom = scaledRect.bottom.coerceIn(0f, canvasH)

        if (right < left) right = left
        if (bottom < top) bottom = top
        // Collapsed after clamping: give the rect at least 1px, centered on its position
        if (right == left || bottom == top) {
            // A collapsed rect gets its scaled raw size back, at least 1 px. For example, x
            // 1200..1300 on a 1080 canvas at scale 1 clamps to 1080..1080, then becomes 980..1080,
            // a 100 px band at the right edge.
            val rawW = (windowRect.right - windowRect.left).coerceAtLeast(0f) * scaleX
            val rawH = (windowRect.bottom - windowRect.top).coerceAtLeast(0f) * scaleY
            // minW is capped at the canvas width so that the coerceIn range canvasW-minW never
            // goes negative.
            val minW = rawW.coerceAtLeast(1f).coerceAtMost(canvasW)
            val minH = rawH.coerceAtLeast(1f).coerceAtMost(canvasH)
            if (right == left) {
                left = (left - minW / 2f).coerceIn(0f, canvasW - minW)
                right = left + minW
            }
            if (bottom == top) {
                top = (top - minH / 2f).coerceIn(0f, canvasH - minH)
                bottom = top + minH
            }
        }

        return RectF(left, top, right, bottom)
    }

    /**
     * Maps a screen-coordinate rect onto the PixelCopy canvas by subtracting the
     * decor view root's window frame origin and scaling to the canvas size.
     * Returns the rect unchanged when no decor view root is found.
     */
    private fun mapScreenRectToPixelCopyCanvas(
        screenRect: RectF,
        canvas: Canvas,
        request: FrameCaptureRequest
    ): RectF {
        val canvasW = canvas.width.toFloat()
        val canvasH = canvas.height.toFloat()

        val decorView = request.activity.window.peekDecorView()
            ?: request.activity.window.decorView
        val decorViewRoot = request.viewRoots.firstOrNull { 
            it.view.rootView == decorView.rootView 
        } ?: return screenRect
        val frameLeft = decorViewRoot.winFrame.left.toFloat()
        val frameTop  = decorViewRoot.winFrame.top.toFloat()
        val baseW = (decorViewRoot.winFrame.right - decorViewRoot.winFrame.left).toFloat()
        val baseH = (decorViewRoot.winFrame.bottom - decorViewRoot.winFrame.top).toFloat()

        val scaleX = if (baseW > 0f) canvasW / baseW else 1f
        val scaleY = if (baseH > 0f) canvasH / baseH else 1f

        // Subtracts the decor frame origin and scales. For example, a decor frame at (0,80) of
        // 1080x2320 on a 540x1160 canvas gives 0.5, so screen top 280 maps to (280-80)*0.5 = 100.
        val mapped = RectF(
            (screenRect.left - frameLeft) * scaleX,
            (screenRect.top  - frameTop)  * scaleY,
            (screenRect.right - frameLeft) * scaleX,
            (screenRect.bottom - frameTop) * scaleY
        )

        // Clamped like mapRectForCanvas but with no minimum size, so a rect outside the canvas
        // collapses and draws nothing.
        val left   = mapped.left.coerceIn(0f, canvasW)
        val top    = mapped.top.coerceIn(0f, canvasH)
        var right  = mapped.right.coerceIn(0f, canvasW)
        var bottom = mapped.bottom.coerceIn(0f, canvasH)
        if (right < left) right = left
        if (bottom < top) bottom = top

        return RectF(left, top, right, bottom)
    }

    /**
     * Scales a window rect by canvas size over root size, using fallbackUniformScale for an axis
     * whose root dimension is 0, then clamps to the canvas.
     */
    private fun mapWindowRectToCanvas(
        windowRect: Rect,
        canvas: Canvas,
        rootWidth: Int,
        rootHeight: Int,
        fallbackUniformScale: Float
    ): RectF {
        val canvasWidth = canvas.width.toFloat()
        val canvasHeight = canvas.height.toFloat()

        val scaleX = if (rootWidth > 0) canvasWidth / rootWidth else fallbackUniformScale
        val scaleY = if (rootHeight > 0) canvasHeight / rootHeight else fallbackUniformScale

        val left = (windowRect.left * scaleX).coerceIn(0f, canvasWidth)
        val top = (windowRect.top * scaleY).coerceIn(0f, canvasHeight)
        var right = (windowRect.right * scaleX).coerceIn(0f, canvasWidth)
        var bottom = (windowRect.bottom * scaleY).coerceIn(0f, canvasHeight)

        if (right < left) right = left
        if (bottom < top) bottom = top

        return RectF(left, top, right, bottom)
    }

    private fun createProcessedFrame(
        original: CapturedFrame,
        processingTime: Long,
        occlusionApplied: Boolean
    ): CapturedFrame {
        // The new frame shares the original bitmap and pool callback; only occlusionApplied and
        // the increased captureTimeMs differ.
        return CapturedFrame(
            bitmap = original.bitmap,
            timestamp = original.timestamp,
            metadata = original.metadata.copy(
                occlusionApplied = occlusionApplied,
                captureTimeMs = original.metadata.captureTimeMs + processingTime
            ),
            crossPlatformOcclusionRects = original.crossPlatformOcclusionRects,
            occlusionSnapshot = original.occlusionSnapshot,
            returnToPool = original.returnToPool
        )
    }

    /**
     * Collects registry rects on the main thread together with the display size; the result can
     * later be passed to processOcclusions as latchedSnapshot.
     */
    suspend fun prepareSnapshot(request: FrameCaptureRequest): OcclusionSnapshot {
        val roots = collectRegistrySnapshots(request)
        val metrics = request.activity.resources.displayMetrics
        return OcclusionSnapshot(
            roots = roots,
            screenWidthPx = metrics.widthPixels.toFloat(), 
            screenHeightPx = metrics.heightPixels.toFloat()
        )
    }
    
    /**
     * Synchronous version of prepareSnapshot that can be called directly without suspend.
     * Collects registry snapshots on the calling thread; occlusion is applied later
     * at frame capture time.
     */
    fun prepareSnapshotSync(request: FrameCaptureRequest): OcclusionSnapshot {
        // Same as prepareSnapshot, but the view reads happen on the calling thread.
        val roots = collectRegistrySnapshotsSync(request)
        val metrics = request.activity.resources.displayMetrics
        return OcclusionSnapshot(
            roots = roots,
            screenWidthPx = metrics.widthPixels.toFloat(), 
            screenHeightPx = metrics.heightPixels.toFloat()
        )
    }

    /**
     * Returns keyboard overlay rects in screen coordinates: the tracker's
     * decor-view-local rects offset by the decor view root's window frame origin.
     * Returns an empty list when no keyboard rects are found or on failure.
     */
    private suspend fun getKeyboardOverlayRectsInScreen(
        request: FrameCaptureRequest,
    ): List<RectF> {
        // A failure getting the tracker or reading it ends with an empty list, which disables IME
        // filtering for this frame.
        val selfRects = try {
            val insetsTracker = ScreenshotModule.getInstance().keyboardInsetsTracker
            withContext(Dispatchers.Main.immediate) {
                insetsTracker.getKeyboardRectsInScreen(request.activity, request)
            }
        } catch (_: Throwable) {
            return emptyList()
        }

        return try {
            // This return leaves the function directly, skipping the mapping below.
            if (selfRects.isEmpty()) return emptyList()

            val decorView = request.activity.window.decorView
            val decorViewRoot = request.viewRoots.firstOrNull { it.view.rootView == decorView.rootView }
            val offsetX = decorViewRoot?.winFrame?.left?.toFloat() ?: 0f
            val offsetY = decorViewRoot?.winFrame?.top?.toFloat() ?: 0f
            // Shifts each rect by the decor root's frame origin. For example, origin (0,80) moves
            // a rect top of 1500 to 1580; with no decor root the offset is 0.
            selfRects.map { r ->
                RectF(r.left + offsetX, r.top + offsetY, r.right + offsetX, r.bottom + offsetY)
            }
        } catch (_: Throwable) {
            emptyList()
        }
    }

    private fun getTransitionOcclusionSnapshot(): TransitionOcclusionSnapshot? {
        return try {
            // Reads the current transition snapshot from shared screen state; any exception gives
            // null, which skips the transition pass.
            val module = ScreenshotModule.getInstance()
            module.occlusionScreenState.current().transitionOcclusionSnapshot
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val TAG = "UXCam_Occlusion"
        /**
         * Coverage ratio, intersection area over rect area, at or above which a registry rect is
         * dropped; it is used for both IME and later-root coverage.
         */
        private const val COVERAGE_THRESHOLD = 0.98f

    }

 }
