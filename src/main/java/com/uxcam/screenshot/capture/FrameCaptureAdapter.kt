package com.uxcam.screenshot.capture

import android.app.Activity
import android.graphics.Bitmap
import android.view.View

import com.uxcam.screenaction.models.ViewRootData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adapter that exposes the captureFrame API on top of a [FrameCaptureOrchestrator].
 */
class FrameCaptureAdapter(
    private val orchestrator: FrameCaptureOrchestrator,
    private val preferenceProvider: OcclusionPreferenceProvider? = null,
    private val snapshotProviderFactory: SnapshotProviderFactory? = null,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    
    /**
     * SupervisorJob keeps one failed capture from cancelling the scope, so later captureFrameAsync
     * calls still run until release().
     */
    private val captureScope = CoroutineScope(SupervisorJob() + dispatcher)
    
    /**
     * Calculate actual dimensions for View.draw() capture
     */
    private fun calculateActualDimensions(activity: Activity, requestedWidth: Int, requestedHeight: Int): Pair<Int, Int> {
        // Both values must be positive to be used. A zero or negative width or height causes both
        // to be measured instead.
        return if (requestedWidth > 0 && requestedHeight > 0) {
            Pair(requestedWidth, requestedHeight)
        } else {
            // If reading the window or resources throws, a fixed 1080x1920 size is used.
            try {
                // Use actual activity decor view dimensions
                val contentView = activity.window.decorView
                // The decor view reports 0x0 until its first layout pass, so that case falls
                // through to the display metrics.
                if (contentView.width > 0 && contentView.height > 0) {
                    Pair(contentView.width, contentView.height)
                } else {
                    // Fallback to display metrics
                    val displayMetrics = activity.resources.displayMetrics
                    Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
                }
            } catch (e: Exception) {
                // If all else fails, use standard dimensions
                Pair(1080, 1920)
            }
        }
    }

    /**
     * Builds the capture request and runs it through the orchestrator
     */
    private suspend fun captureInternal(
        activity: Activity,
        viewRoots: List<ViewRootData>,
        width: Int = 0,
        height: Int = 0,
        screenTagName: String? = null,
        occlusionScreenName: String? = null,
        previousScreenName: String? = null,
        screenContextId: Long? = null,
        isScreenContextStable: Boolean = true
    ): Triple<Bitmap?, String?, ((Bitmap) -> Unit)?> {
        // Every failure, thrown or returned, comes back as an all-null triple, so callers cannot
        // tell why a capture failed. Cancellation is rethrown, not a failure.
        return try {
            // Calculate actual capture dimensions
            val (actualWidth, actualHeight) = calculateActualDimensions(activity, width, height)
            
            // Convert preferences
            val preferences = preferenceProvider?.getPreferences(activity, screenTagName)
                ?: OcclusionPreferences()
            
            // Create request with dynamic snapshot support
            val request = FrameCaptureRequest(
                activity = activity,
                viewRoots = viewRoots,
                density = 1.0f,
                hasComposePopups = detectComposePopups(viewRoots),
                resourceRequirements = ResourceRequirements(
                    width = actualWidth,
                    height = actualHeight,
                    config = Bitmap.Config.ARGB_8888
                ),
                occlusionPreferences = preferences,
                screenTagName = screenTagName,
                occlusionScreenName = occlusionScreenName,
                previousScreenName = previousScreenName,
                snapshotProvider = snapshotProviderFactory?.create(true),
                screenContextId = screenContextId,
                isScreenContextStable = isScreenContextStable
            )
            
            // Delegate to the orchestrator
            val result = orchestrator.captureFrame(request)
            
            if (result.isSuccess) {
                val frameData = result.getOrThrow()
                // The pool-return callback is handed back unchanged, so the caller decides when
                // the bitmap goes back to the pool.
                Triple(
                    frameData.bitmap,
                    frameData.metadata.captureMethod,
                    frameData.returnToPool
                )
            } else {
                Triple(null, null, null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Triple(null, null, null)
        }
    }

    /**
     * Synchronous capture method
     */
    @JvmOverloads
    suspend fun captureFrame(
        activity: Activity,
        viewRoots: List<ViewRootData>,
        width: Int = 0,
        height: Int = 0,
        screenTagName: String? = null,
        occlusionScreenName: String? = null,
        previousScreenName: String? = null,
        screenContextId: Long? = null,
        isScreenContextStable: Boolean = true
    ): Triple<Bitmap?, String?, ((Bitmap) -> Unit)?> {
        return captureInternal(
            activity,
            viewRoots,
            width,
            height,
            screenTagName,
            occlusionScreenName,
            previousScreenName,
            screenContextId,
            isScreenContextStable
        )
    }
    
    /**
     * Detect if any view roots contain Compose popups
     */
    private fun detectComposePopups(viewRoots: List<ViewRootData>): Boolean {
        // An empty list means no Compose popups.
        if (viewRoots.isNotEmpty()) {
            return viewRoots.any { viewRoot ->
                isComposePopup(viewRoot.view)
            }
        }
        return false
    }
    
    /**
     * Check if a view is a Compose popup
     */
    private fun isComposePopup(view: View): Boolean {
        // This check matches on class name only. Both "compose" and "popup" must appear, in any
        // letter case.
        return try {
            // Compose popups typically have specific class names
            view.javaClass.name.contains("compose", ignoreCase = true) &&
            view.javaClass.name.contains("popup", ignoreCase = true)
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Async capture method for background processing; the callback runs on the main thread
     */
    @JvmOverloads
    fun captureFrameAsync(
        activity: Activity,
        viewRoots: List<ViewRootData>,
        width: Int = 0,
        height: Int = 0,
        screenTagName: String? = null,
        occlusionScreenName: String? = null,
        previousScreenName: String? = null,
        screenContextId: Long? = null,
        isScreenContextStable: Boolean = true,
        callback: (Bitmap?, String?, ((Bitmap) -> Unit)?) -> Unit
    ) {
        // If release() has already cancelled the scope, this coroutine never starts and the
        // callback is never called.
        captureScope.launch {
            val (bitmap, method, returnToPool) = captureInternal(
                activity,
                viewRoots,
                width,
                height,
                screenTagName,
                occlusionScreenName,
                previousScreenName,
                screenContextId,
                isScreenContextStable
            )
            
            // If the scope is cancelled during the capture, this switch throws a
            // CancellationException and the callback is skipped; the bitmap then goes back to the pool.
            var delivered = false
            try {
                withContext(Dispatchers.Main) {
                    delivered = true
                    callback(bitmap, method, returnToPool)
                }
            } catch (e: CancellationException) {
                if (!delivered && bitmap != null) returnToPool?.invoke(bitmap)
                throw e
            }
        }
    }
    
    /**
     * Cleanup resources
     */
    fun release() {
        // The scope is never recreated, so after this, captureFrameAsync silently does nothing and
        // the adapter cannot be reused.
        captureScope.cancel()
    }
}
