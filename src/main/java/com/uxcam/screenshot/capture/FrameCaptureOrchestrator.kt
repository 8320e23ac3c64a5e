/*
 * Captures a single frame of an activity into a pooled bitmap, off the caller's thread, and wraps
 * it with occlusion data. captureFrame fills in any missing target size, asks the selector for a
 * pipeline and takes a bitmap plus its return callback from the resource manager. It then runs the
 * pipeline under a timeout inside the cross-platform bridge. A thrown error or timeout is retried
 * once with the legacy draw pipeline at a capped size. The result travels as a CaptureOutcome, so
 * the bitmap is either passed on with the frame or released on failure, and a successful frame can
 * be masked by the occlusion processor.
 */
package com.uxcam.screenshot.capture

import android.graphics.Bitmap
import com.uxcam.screenshot.capture.pipelines.LegacyDrawCapturePipeline
import com.uxcam.screenshot.capture.pipelines.PixelCopyCapturePipeline
import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.screenshot.occlusion.OcclusionDecisionRepository
import com.uxcam.screenshot.viewocclusion.SensitiveViewRegistry
import com.uxcam.screenshot.viewocclusion.SensitiveViewScanner
import com.uxcam.screenshot.viewocclusion.WebViewOcclusionScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Orchestrates frame capture operations by coordinating pipeline selection,
 * resource management, and telemetry. Provides timeout handling, fallback
 * mechanisms, and performance monitoring for reliable frame capture.
 */
internal class FrameCaptureOrchestrator(
    private val deviceCapabilities: FrameCaptureDeviceCapabilities,
    private val pipelineSelector: CapturePipelineSelector,
    private val resourceManager: ResourcePoolManager,
    private val telemetry: FrameCaptureTelemetry,
    private val config: OrchestratorConfig = OrchestratorConfig(),
    private val occlusionProcessor: OcclusionProcessor? = null,
    private val sensitiveViewScanner: SensitiveViewScanner? = null,
    private val sensitiveViewRegistry: SensitiveViewRegistry? = null,
    private val occlusionDecisionRepository: OcclusionDecisionRepository? = null,
    private val webViewOcclusionScanner: WebViewOcclusionScanner? = null
) {

    /** Builds occlusion snapshot providers based on the available processors. */
    private val snapshotProviderFactory = SnapshotProviderFactory(
        occlusionProcessor = occlusionProcessor,
        sensitiveViewScanner = sensitiveViewScanner,
        sensitiveViewRegistry = sensitiveViewRegistry,
        occlusionDecisionRepository = occlusionDecisionRepository,
        webViewOcclusionScanner = webViewOcclusionScanner
    )

    /** Attaches the snapshot provider to the request unless it is null or already attached. */
    private fun attachSnapshotProvider(
        request: FrameCaptureRequest,
        snapshotProvider: OcclusionSnapshotProvider?
    ): FrameCaptureRequest {
        // A missing provider leaves the request unchanged rather than clearing one the caller
        // already set.
        if (snapshotProvider == null) return request
        // An identity check avoids copying the request when the same provider is already attached,
        // for example on the fallback path.
        if (request.occlusionSnapshotProvider === snapshotProvider) return request
        return request.copy(occlusionSnapshotProvider = snapshotProvider)
    }

    /** Supplies cross-platform (Flutter) occlusion data around each capture. */
    private val crossPlatformBridge = CrossPlatformOcclusionBridge(
        flutterDelegateProvider = { ScreenshotModule.getInstance().flutterDelegate }
    )

    /**
     * Called once per captureFrame call; it returns null when the factory has nothing to provide,
     * and attachSnapshotProvider then leaves requests as they are.
     */
    private fun buildSnapshotProvider(): OcclusionSnapshotProvider? {
        return snapshotProviderFactory.create(config.enableOcclusionProcessing)
    }

    companion object {
        private const val TAG = "FrameCaptureOrch"
    }

    /**
     * Keeps each result together with the bitmap and callback that own its pixels, so captureFrame
     * can release or hand on the right bitmap whichever path made it. The request is the one
     * actually executed, which may be degraded or carry a provider, and it is what occlusion
     * processing later receives.
     */
    data class CaptureOutcome(
        val result: Result<CapturedFrame>,
        val bitmap: Bitmap,
        val returnCallback: ((Bitmap) -> Unit)?,
        val method: CaptureMethod,
        val request: FrameCaptureRequest
    )

    /**
     * The fallback is always a new legacy draw pipeline, independent of what the selector chose.
     */
    private fun createFallbackPipeline(): FrameCapturePipeline {
        return LegacyDrawCapturePipeline(telemetry)
    }

    private fun determineCaptureMethod(pipeline: FrameCapturePipeline): CaptureMethod {
        // Any pipeline type other than PixelCopy is reported as LEGACY_DRAW in telemetry and
        // outcomes.
        return when (pipeline) {
            is PixelCopyCapturePipeline -> CaptureMethod.PIXEL_COPY
            is LegacyDrawCapturePipeline -> CaptureMethod.LEGACY_DRAW
            else -> CaptureMethod.LEGACY_DRAW
        }
    }

    private fun enrichRequest(request: FrameCaptureRequest): FrameCaptureRequest {
        val current = request.requirements
        // Only a size that is non-positive in either dimension is filled in, each dimension
        // separately.
        if (current.width > 0 && current.height > 0) {
            return request
        }

        val displayMetrics = request.activity.resources.displayMetrics
        // For example, width 0 and height 800 on a 1080x2400 display become 1080x800.
        val targetWidth = if (current.width > 0) current.width else displayMetrics.widthPixels
        val targetHeight = if (current.height > 0) current.height else displayMetrics.heightPixels

        return request.copy(
            requirements = current.copy(
                width = targetWidth,
                height = targetHeight
            )
        )
    }

    private suspend fun tryFallbackCapture(
        originalRequest: FrameCaptureRequest,
        originalBitmap: Bitmap,
        originalReturnCallback: ((Bitmap) -> Unit)?,
        originalError: Exception,
        originalPipeline: FrameCapturePipeline,
        snapshotProvider: OcclusionSnapshotProvider?
    ): CaptureOutcome {
        // With fallback disabled, the original error is returned along with the original bitmap
        // and callback, and captureFrame's failure branch then releases that bitmap.
        if (!config.enableFallback) {
            val method = determineCaptureMethod(originalPipeline)
            return CaptureOutcome(
                Result.failure(originalError),
                originalBitmap,
                originalReturnCallback,
                method,
                originalRequest
            )
        }

        // Each dimension is capped, never enlarged. If fallbackMaxWidth were 720, a width of 1080
        // would become 720 and a width of 480 would stay 480.
        val degradedRequirements = originalRequest.requirements.copy(
            width = minOf(originalRequest.requirements.width, config.fallbackMaxWidth),
            height = minOf(originalRequest.requirements.height, config.fallbackMaxHeight)
        )
        val degradedRequest = originalRequest.copy(requirements = degradedRequirements)

        val fallbackBitmap: Bitmap

        // The primary bitmap is given back before a new one is acquired, so only one is held at a
        // time. From here on originalBitmap must not be used.
        originalBitmap.releaseToPoolOrRecycle(originalReturnCallback)

        try {
            fallbackBitmap = resourceManager.acquireBitmap(degradedRequest.requirements)
        } catch (e: Exception) {
            telemetry.recordCaptureFailure(CaptureMethod.LEGACY_DRAW, e, isFallback = true)
            // A throwaway 100x100 bitmap with no callback fills the outcome's non-null bitmap
            // slot, and captureFrame releases it on the failure path.
            val placeholderBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            return CaptureOutcome(
                Result.failure(
                    CaptureFailedException(
                        "Failed to acquire fallback resources",
                        originalError,
                        e
                    )
                ),
                placeholderBitmap,
                null,
                determineCaptureMethod(originalPipeline),
                originalRequest
            )
        }
        // This callback is read right after the fallback acquire and travels with fallbackBitmap
        // in every outcome below.
        val fallbackReturnCallback = resourceManager.getReturnCallback()

        val fallbackPipeline = createFallbackPipeline()
        val originalMethod = determineCaptureMethod(originalPipeline)

        // The switch is recorded before the fallback runs, so it is counted even when the fallback
        // also fails.
        telemetry.recordFallback(
            originalMethod,
            CaptureMethod.LEGACY_DRAW,
            "Primary capture failed: ${originalError.message}"
        )

        val requestWithProvider = attachSnapshotProvider(degradedRequest, snapshotProvider)

        return try {
            // Fallback has its own limit. A timeout here is an Exception, so it lands in the catch
            // below like any other error.
            withTimeout(config.fallbackTimeoutMs) {
                val fallbackResult =
                    fallbackPipeline.executeCapture(requestWithProvider, fallbackBitmap)
                CaptureOutcome(
                    fallbackResult,
                    fallbackBitmap,
                    fallbackReturnCallback,
                    CaptureMethod.LEGACY_DRAW,
                    requestWithProvider
                )
            }
        } catch (e: Exception) {
            telemetry.recordCaptureFailure(CaptureMethod.LEGACY_DRAW, e, isFallback = true)
            // The fallback bitmap and callback stay in the failed outcome so that captureFrame can
            // release them.
            CaptureOutcome(
                Result.failure(
                    CaptureFailedException(
                        "Both primary and fallback capture failed",
                        originalError,
                        e
                    )
                ),
                fallbackBitmap,
                fallbackReturnCallback,
                CaptureMethod.LEGACY_DRAW,
                requestWithProvider
            )
        }
    }

    /**
     * Executes capture with timeout handling and fallback mechanisms.
     *
     * @param request The capture request specifying source and parameters
     * @return Result containing the captured frame or the failure
     */
    suspend fun captureFrame(request: FrameCaptureRequest): Result<CapturedFrame> {
        // The whole capture, including the bridge and occlusion masking, runs on the Default
        // dispatcher whatever context the caller uses.
        return withContext(Dispatchers.Default) {
            val captureTimer = telemetry.startCaptureTimer()

            try {
                // Enrich request with display metrics if needed
                val enrichedRequest = enrichRequest(request)

                // Select optimal pipeline
                val pipeline =
                    pipelineSelector.selectOptimalPipeline(enrichedRequest)

                // Acquire resources (this is also suspending)
                val bitmap = resourceManager.acquireBitmap(enrichedRequest.requirements)
                // Read immediately after acquireBitmap and kept in the outcome alongside that
                // bitmap.
                val returnCallback = resourceManager.getReturnCallback()

                // Prepare cross-platform occlusion data and execute capture with timeout
                val snapshotProvider = buildSnapshotProvider()
                // The block returns a CaptureOutcome from either the primary or the fallback path,
                // and the bridge pairs it with the cross-platform rects it gathered.
                val (outcome, crossPlatformRects) = crossPlatformBridge.prepareAndCapture {
                    try {
                        withTimeout(config.captureTimeoutMs) {
                            val effectiveRequest = attachSnapshotProvider(enrichedRequest, snapshotProvider)
                            val result = pipeline.executeCapture(effectiveRequest, bitmap)
                            CaptureOutcome(
                                result,
                                bitmap,
                                returnCallback,
                                determineCaptureMethod(pipeline),
                                effectiveRequest
                            )
                        }
                    } catch (e: TimeoutCancellationException) {
                        // TimeoutCancellationException is itself an Exception, so this clause must
                        // stay ahead of the generic one. Telemetry gets a CaptureTimeoutException
                        // naming the configured limit, and the raw timeout exception becomes the
                        // fallback's originalError.
                        telemetry.recordCaptureFailure(
                            determineCaptureMethod(pipeline),
                            CaptureTimeoutException("Capture timed out after ${config.captureTimeoutMs}ms"),
                            isFallback = false
                        )
                        tryFallbackCapture(
                            enrichedRequest,
                            bitmap,
                            returnCallback,
                            e,
                            pipeline,
                            snapshotProvider
                        ) // Pass original exception as cause
                    } catch (e: Exception) {
                        telemetry.recordCaptureFailure(
                            determineCaptureMethod(pipeline),
                            e,
                            isFallback = false
                        )
                        // Only thrown errors reach the fallback. A pipeline that returns a failed
                        // Result without throwing goes straight to the failure branch below.
                        tryFallbackCapture(enrichedRequest, bitmap, returnCallback, e, pipeline, snapshotProvider)
                    }
                }

                // Latency includes any fallback attempt and the bridge work but not masking. It is
                // recorded under the outcome's method, so fallback captures count as LEGACY_DRAW.
                val captureLatency = captureTimer.stop()
                telemetry.recordCaptureLatency(captureLatency, outcome.method)

                // Handle result and resource cleanup
                val captureResult = outcome.result
                if (captureResult.isSuccess) {
                    // This is reached only when isSuccess is true, so getOrThrow returns the
                    // frame.
                    val frame = captureResult.getOrThrow()
                    // Cross-platform rects replace the frame's own only when any were delivered
                    val enrichedFrame = frame.copy(
                        crossPlatformOcclusionRects = if (crossPlatformRects.isEmpty()) {
                            frame.crossPlatformOcclusionRects
                        } else {
                            crossPlatformRects
                        },
                        returnCallback = outcome.returnCallback
                    )

                    // Masking runs only when a processor was supplied and the config enables it;
                    // otherwise the enriched frame is returned unmasked.
                    if (occlusionProcessor != null && config.enableOcclusionProcessing) {
                        try {
                            val masked = occlusionProcessor.processOcclusions(
                                frame = enrichedFrame,
                                request = outcome.request
                            )
                            if (masked.bitmap !== enrichedFrame.bitmap) {
                                // The masked frame owns a new bitmap, so the pool callback no longer applies
                                enrichedFrame.release()
                                Result.success(masked.copy(returnCallback = null))
                            } else {
                                // The processor kept the same bitmap, so the frame keeps its pool
                                // callback for whoever consumes it.
                                Result.success(masked)
                            }
                        } catch (e: Exception) {
                            // Recorded as a non-fallback failure under the method that produced
                            // the frame.
                            telemetry.recordCaptureFailure(
                                outcome.method,
                                e,
                                isFallback = false
                            )
                            // An unmasked frame must not leave the pipeline
                            enrichedFrame.release()
                            Result.failure(e)
                        }
                    } else {
                        Result.success(enrichedFrame)
                    }
                } else {
                    // The bitmap released here may be the primary, fallback or placeholder one.
                    // Its paired callback, null for the placeholder, decides how it is released.
                    outcome.bitmap.releaseToPoolOrRecycle(outcome.returnCallback)
                    // If the failed Result holds no exception, a generic one is substituted so
                    // callers always get a cause.
                    Result.failure(
                        captureResult.exceptionOrNull() ?: Exception("Unknown capture failure")
                    )
                }

            } catch (e: Exception) {
                // This catches errors outside the capture block, such as a failing selector or
                // acquireBitmap. The timer is stopped without recording latency, and the failure
                // is logged as a LEGACY_DRAW fallback.
                captureTimer.stop()
                telemetry.recordCaptureFailure(CaptureMethod.LEGACY_DRAW, e, isFallback = true)

                Result.failure(e)
            }
        }
    }

    /**
     * Delegates straight to the device capability assessment.
     */
    fun getDeviceCapabilities(): CaptureCapabilityProfile {
        return deviceCapabilities.assessCaptureCapabilities()
    }

    /**
     * Delegates to the selector without enriching the request first, so a zero width or height is
     * passed through as given.
     */
    fun getRecommendations(request: FrameCaptureRequest): PipelineRecommendations {
        return pipelineSelector.getPipelineRecommendations(request)
    }

    /**
     * Returns whatever statistics the resource manager reports for its bitmap pool.
     */
    fun getResourcePoolStats(): PoolStats {
        return resourceManager.getPoolStats()
    }
}
