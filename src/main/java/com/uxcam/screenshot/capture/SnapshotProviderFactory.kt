package com.uxcam.screenshot.capture

import android.graphics.Rect
import android.view.ViewGroup
import com.uxcam.screenaction.models.ViewRootData
import com.uxcam.screenshot.occlusion.OcclusionDecisionRepository
import com.uxcam.screenshot.occlusion.ScreenId
import com.uxcam.screenshot.viewocclusion.SensitiveViewRegistry
import com.uxcam.screenshot.viewocclusion.SensitiveViewScanner
import com.uxcam.screenshot.viewocclusion.ViewRoot
import com.uxcam.screenshot.viewocclusion.WebViewOcclusionScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates and configures [OcclusionSnapshotProvider] instances.
 *
 * All occlusion-related dependencies are consolidated here.
 */
internal class SnapshotProviderFactory(
    private val occlusionProcessor: OcclusionProcessor?,
    private val sensitiveViewScanner: SensitiveViewScanner?,
    private val sensitiveViewRegistry: SensitiveViewRegistry?,
    private val occlusionDecisionRepository: OcclusionDecisionRepository?,
    private val webViewOcclusionScanner: WebViewOcclusionScanner? = null,
) {

  /**
   * Creates an [OcclusionSnapshotProvider] configured with the injected dependencies.
   *
   * @param enableOcclusionProcessing Whether occlusion processing should be enabled.
   * @return A new provider instance, or null if occlusion is disabled or no processor is set.
   */
  fun create(enableOcclusionProcessing: Boolean = true): OcclusionSnapshotProvider? {
    // When occlusion is disabled or there is no processor, callers get no provider at all. Past
    // this check occlusionProcessor is non-null, so the object below uses it without null checks.
    if (!enableOcclusionProcessing || occlusionProcessor == null) {
      return null
    }

    return object : OcclusionSnapshotProvider {
      override suspend fun captureSnapshot(request: FrameCaptureRequest): OcclusionSnapshot? {
        // Any exception during capture gives a null snapshot instead of propagating to the frame
        // pipeline.
        return try {
          // Run sensitive view scanning first so the registry is up to date
          // before any other view tree reads.
          if (sensitiveViewScanner != null && sensitiveViewRegistry != null) {
            scanSensitiveViews(request)
          }

          // Run WebView scanning after sensitive view scanning.
          // Gated behind a feature flag.
          val webViewRects =
              if (
                  FrameCaptureFeatureFlags.isEnabled(
                      "webview_occlusion_new_pipeline_enabled"
                  ) && webViewOcclusionScanner != null
              ) {
                // Null when the flag is off, the scanner is absent, or the scan failed or found
                // nothing.
                scanWebViews(request)
              } else null

          // Collect rect snapshot only
          val snapshot = occlusionProcessor.prepareSnapshot(request)

          // Attach WebView rects if available (separate path from native view rects)
          snapshot?.copy(webViewRects = webViewRects)
        } catch (_: Exception) {
          null
        }
      }

      /**
       * Same flag and scanner gate as captureSnapshot, so both entry points agree on when WebView
       * rects exist.
       */
      override suspend fun scanWebViewsAsync(
          request: FrameCaptureRequest,
      ): List<WebViewRectSnapshot>? {
        if (
            !FrameCaptureFeatureFlags.isEnabled(
                "webview_occlusion_new_pipeline_enabled"
            ) || webViewOcclusionScanner == null
        ) {
          return null
        }
        return scanWebViews(request)
      }

      /**
       * Unlike captureSnapshot, this path never switches dispatcher and never collects WebView
       * rects.
       */
      override fun captureNativeRectsSync(request: FrameCaptureRequest): OcclusionSnapshot? {
        return try {
          // Auto-refresh: if viewRoots is empty, build a fallback from the
          // activity's current decorView.
          val effectiveRequest = refreshViewRootsIfEmpty(request)

          // Synchronous variant: scans sensitive views into the registry on the
          // calling thread, then collects rects from the registry.
          if (sensitiveViewScanner != null && sensitiveViewRegistry != null) {
            scanSensitiveViewsSync(effectiveRequest)
          }

          occlusionProcessor.prepareSnapshotSync(effectiveRequest)
        } catch (_: Exception) {
          null
        }
      }
    }
  }

  /**
   * Returns a [FrameCaptureRequest] with viewRoots populated from the activity's
   * current decorView if the original request had an empty list.
   */
  private fun refreshViewRootsIfEmpty(request: FrameCaptureRequest): FrameCaptureRequest {
    // Only an empty list is rebuilt. A null window, a null decorView or a detached decorView
    // leaves the request unchanged.
    if (request.viewRoots.isNotEmpty()) return request
    val window = request.activity.window ?: return request
    val decorView = window.decorView ?: return request
    if (!decorView.isAttachedToWindow) return request
    val loc = IntArray(2)
    decorView.getLocationOnScreen(loc)
    // Screen-space bounds: a decor at (0, 63) sized 1080x2337 gives Rect(0, 63, 1080, 2400).
    val boundsRect = Rect(
        loc[0],
        loc[1],
        loc[0] + decorView.width,
        loc[1] + decorView.height,
    )
    return request.copy(
        viewRoots = listOf(
            ViewRootData(
                view = decorView,
                rectOfViewRoot = boundsRect,
                layoutParams = window.attributes,
            ),
        ),
    )
  }

  /** Async variant of sensitive view scanning. Runs the scan on the main dispatcher. */
  private suspend fun scanSensitiveViews(request: FrameCaptureRequest) {
    if (sensitiveViewScanner == null || sensitiveViewRegistry == null) return

    // View trees are read on the main thread. Main.immediate runs inline when the caller is
    // already there.
    withContext(Dispatchers.Main.immediate) {
      try {
        val registry = sensitiveViewRegistry

        // The screen tag wins. Otherwise the activity's simple class name is used, both as the
        // ScreenId key and as the scanner's screen class.
        val screenName = request.screenTagName ?: request.activity.javaClass.simpleName
        // With no repository, text fields are not occluded.
        val shouldOccludeTextFields =
            occlusionDecisionRepository?.shouldOccludeTextFields(ScreenId(screenName)) ?: false

        // Each root has its own try, so one failing root does not stop the others from being
        // scanned.
        request.viewRoots.forEach { viewRootData ->
          try {
            // Roots that are not ViewGroups are skipped and their registry entries are left
            // untouched.
            if (viewRootData.view is ViewGroup) {
              // Keyed by the root's rootView, so each scan replaces that window's earlier
              // automatic results instead of adding to them.
              val viewRootId = ViewRoot(viewRootData.view.rootView)
              val discoveredViews =
                  sensitiveViewScanner.scan(
                      rootView = viewRootData.view as ViewGroup,
                      currentScreenClass = screenName,
                      inputOcclusionEnabled = true,
                      shouldOccludeTextFields = shouldOccludeTextFields,
                  )
              // Automatic results are replaced first, then manual descriptors are bound for the
              // same view.
              registry.replaceAuto(viewRootId, discoveredViews)
              registry.bindManualDescriptors(viewRootData.view)
            }
          } catch (_: Exception) {
            // Registry failure must not affect frame capture
          }
        }
      } catch (_: Exception) {
        // Sensitive view scanning must not affect frame capture
      }
    }
  }

  /**
   * Synchronous variant — runs on the calling thread.
   */
  private fun scanSensitiveViewsSync(request: FrameCaptureRequest) {
    // Mirrors scanSensitiveViews step for step without the dispatcher switch. Keep the two bodies
    // in step.
    if (sensitiveViewScanner == null || sensitiveViewRegistry == null) return

    try {
      val registry = sensitiveViewRegistry

      val screenName = request.screenTagName ?: request.activity.javaClass.simpleName
      val shouldOccludeTextFields =
          occlusionDecisionRepository?.shouldOccludeTextFields(ScreenId(screenName)) ?: false

      request.viewRoots.forEach { viewRootData ->
        try {
          if (viewRootData.view is ViewGroup) {
            val viewRootId = ViewRoot(viewRootData.view.rootView)
            val discoveredViews =
                sensitiveViewScanner.scan(
                    rootView = viewRootData.view as ViewGroup,
                    currentScreenClass = screenName,
                    inputOcclusionEnabled = true,
                    shouldOccludeTextFields = shouldOccludeTextFields,
                )
            registry.replaceAuto(viewRootId, discoveredViews)
            registry.bindManualDescriptors(viewRootData.view)
          }
        } catch (_: Exception) {
          // Registry failure must not affect frame capture
        }
      }
    } catch (_: Exception) {
      // Sensitive view scanning must not affect frame capture
    }
  }

  /** Scans WebView content rects from the activity's WebView hierarchy. */
  private suspend fun scanWebViews(request: FrameCaptureRequest): List<WebViewRectSnapshot>? {
    return try {
      val screenName = request.screenTagName ?: request.activity.javaClass.simpleName
      val shouldOccludeTextFields =
          occlusionDecisionRepository?.shouldOccludeTextFields(ScreenId(screenName)) ?: false

      // All roots are passed, including those that are not ViewGroups, which the sensitive scan
      // skips.
      val rootViews = request.viewRoots.map { it.view }

      // Each WebView probe is bounded by 500 ms. An empty result becomes null, so callers only
      // test for null.
      webViewOcclusionScanner
          ?.scanAllWebViews(
              activity = request.activity,
              rootViews = rootViews,
              shouldOccludeTextFields = shouldOccludeTextFields,
              probeTimeoutMs = 500L,
          )
          ?.takeIf { it.isNotEmpty() }
    } catch (_: Exception) {
      null
    }
  }

  companion object {
    private const val TAG = "SnapshotProviderFactory"
  }
}
