/*
 * Draws every occlusion layer onto a captured frame's bitmap and returns the processed frame.
 * Screen names come from the shared screen state, with the request as fallback, and are used first
 * to look for a full-screen occlusion. If none stops processing, registry, transition,
 * cross-platform, legacy manual, Compose, optional WebView, secure-window and keyboard-inset
 * layers are drawn in that order onto one Canvas. The latched snapshot is preferred, but it is
 * dropped when its orientation disagrees with the bitmap. A timer spans the whole pass, and any
 * exception returns the working frame without wrapping it as processed.
 */
package com.uxcam.screenshot.capture

import android.graphics.Canvas
import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.screenshot.model.UXCamAITextOcclusion
import com.uxcam.screenshot.model.UXCamOcclusion
import com.uxcam.shared.state.ScreenSnapshot
import com.uxcam.shared.state.TransitionOcclusionSnapshot

internal suspend fun OcclusionProcessor.captureWithOcclusions(
    request: FrameCaptureRequest,
    capturedFrame: CapturedFrame,
    latchedSnapshot: OcclusionSnapshot?
): CapturedFrame {
    val screenName = request.screenTagName ?: request.activity.javaClass.simpleName
    // If reading the shared screen state throws, the error is swallowed and the names below come
    // only from the request.
    val screenState: ScreenSnapshot? = try {
        ScreenshotModule.getInstance().occlusionScreenState.current()
    } catch (e: Exception) {
        null
    }
    // The shared-state value is passed to firstNonBlank ahead of the request's value.
    val occlusionScreenName = firstNonBlank(screenState?.screenName, request.occlusionScreenName)
    val previousScreenName = firstNonBlank(screenState?.previousScreenName, request.previousScreenName)

    // Candidate screen names for the full-screen occlusion lookup, in priority order
    val screenNames = listOfNotNull(
        occlusionScreenName?.takeIf { it.isNotBlank() },
        screenName.takeIf { it.isNotBlank() && it != occlusionScreenName },
        previousScreenName?.takeIf { it.isNotBlank() && it != occlusionScreenName && it != screenName }
    ).distinct()

    val timer = telemetry.startCaptureTimer()
    var workingFrame = capturedFrame

    return try {
        // Validation looks at the frame's own snapshot, not the latched one passed in.
        if (config.enableOcclusionValidation && workingFrame.occlusionSnapshot != null) {
            validateOcclusionSnapshot(workingFrame.occlusionSnapshot!!, request)
        }

        // The latched snapshot takes precedence over the one attached to the frame.
        var snapshot = latchedSnapshot ?: workingFrame.occlusionSnapshot
        // Content wider than tall must match a bitmap wider than tall. For example, content of
        // 1080x2400 against a 2400x1080 bitmap gives true. A zero or negative content size skips
        // the check.
        val orientationMismatch = snapshot != null &&
            snapshot.contentWidth > 0f &&
            snapshot.contentHeight > 0f &&
            ((snapshot.contentWidth > snapshot.contentHeight) !=
                (workingFrame.bitmap.width > workingFrame.bitmap.height))

        // On a mismatch, the frame's snapshot, the registry snapshot and the WebView snapshot are
        // all cleared, so no rects laid out for the other orientation are drawn.
        if (orientationMismatch) {
            workingFrame = workingFrame.copy(occlusionSnapshot = null)
        }
        val registrySnapshot = if (orientationMismatch) null else latchedSnapshot
        if (orientationMismatch) {
            snapshot = null
        }

        val resultBitmap = workingFrame.bitmap
        // The Canvas draws straight into the frame's bitmap, so each later layer paints over
        // earlier ones.
        val canvas = Canvas(resultBitmap)

        // The first candidate name that has an occlusion wins, following the priority order of
        // screenNames.
        val fullScreenOcclusion: UXCamOcclusion? = screenNames.firstNotNullOfOrNull { name ->
            getFullScreenOcclusion(name)
        }

        if (fullScreenOcclusion != null) {
            applyFullScreenOcclusion(canvas, resultBitmap, fullScreenOcclusion, request.activity)
            // Only an AI text occlusion lets the remaining layers run. Any other full-screen
            // occlusion ends processing here.
            if (fullScreenOcclusion !is UXCamAITextOcclusion) {
                return createProcessedFrame(workingFrame, timer.stop(), true)
            }
        }

        applyRegistryOcclusions(canvas, request, workingFrame, registrySnapshot, screenName)

        val transitionSnapshot: TransitionOcclusionSnapshot? = getTransitionOcclusionSnapshot()
        if (transitionSnapshot != null) {
            applyTransitionOcclusions(canvas, request, workingFrame, transitionSnapshot)
        }

        applyCrossPlatformOcclusions(canvas, request, workingFrame)
        applyLegacyManualOcclusions(canvas, request, workingFrame)
        applyComposeOcclusions(canvas, request, workingFrame)
        // This layer receives the snapshot after any orientation clearing.
        if (FrameCaptureFeatureFlags.isEnabled("webview_occlusion_new_pipeline_enabled")) {
            applyWebViewOcclusions(canvas, request, workingFrame, snapshot)
        }
        applySecureWindowOcclusion(canvas, request)
        if (config.enableKeyboardOverlay) {
            applyKeyboardOverlayInsets(canvas, request, workingFrame)
        }

        createProcessedFrame(workingFrame, timer.stop(), true)
    } catch (e: Exception) {
        workingFrame
    }
}
