package com.uxcam.screenshot.viewocclusion

import android.app.Activity
import android.graphics.RectF
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.uxcam.screenshot.capture.TimedRectSample
import com.uxcam.screenshot.capture.WebViewRectSnapshot

import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONArray

/**
 * Scans WebViews to detect occluded areas (text fields, password fields, etc.)
 * using JavaScript injection.
 *
 * - Takes two rect samples per WebView for layout shift detection
 * - IoU threshold of 0.9 for layout stability
 * - 6dp shift threshold for top position changes
 * - Cache of stable snapshots used as fallback
 * - Parallel scanning for multiple WebViews
 */
class WebViewOcclusionScanner(
    private val jsTimeout: Long = 400L,
    private val cache: WebViewRectCache? = null
) {

    companion object {
        private const val TAG = "UXCam-WebViewScanner"
        private const val LAYOUT_SHIFT_IOU_THRESHOLD = 0.9f
        private const val SHIFT_THRESHOLD_DP = 6
    }

    /**
     * Scan all WebViews in the given root views for occluded elements.
     * Uses parallel scanning for multiple WebViews.
     *
     * @param activity The current activity
     * @param rootViews Root views to search for WebViews
     * @param occludeAllTextFields Whether to occlude all input fields, in addition to passwords and textual inputs
     * @param globalTimeout Maximum time for all scanning
     * @return List of WebViewRectSnapshot for all WebViews
     */
    suspend fun scanAllWebViews(
        activity: Activity,
        rootViews: List<View>,
        occludeAllTextFields: Boolean,
        globalTimeout: Long = 500L
    ): List<WebViewRectSnapshot> {
        val scanResult = withTimeoutOrNull(globalTimeout) {
            // Scan and evaluate on main thread
            withContext(Dispatchers.Main) {
                val webViews = mutableListOf<WebView>()
                for (root in rootViews) {
                    findWebViewsRecursive(root, webViews)
                }

                if (webViews.isEmpty()) {
                    return@withContext emptyList()
                }

                // Evaluate JavaScript for all WebViews in parallel
                coroutineScope {
                    // Everything here runs on the main thread, so async only overlaps the waits
                    // for the JavaScript callbacks; the evaluations are not spread across threads.
                    webViews.map { webView ->
                        async {
                            scanWebView(activity, webView, occludeAllTextFields)
                        }
                    }.awaitAll().filterNotNull()
                }
            }
        }

        // If global timeout occurred, get cached snapshots with isFallback=true
        if (scanResult == null) {
            val fallbackSnapshots = mutableListOf<WebViewRectSnapshot>()
            val webViews = mutableListOf<WebView>()
            for (root in rootViews) {
                findWebViewsRecursive(root, webViews)
            }
            // Only WebViews that already have a cached snapshot appear in the timeout result. The
            // cache is keyed by identity hash, as in scanWebView.
            for (webView in webViews) {
                val webViewId = System.identityHashCode(webView)
                val fallbackSnapshot = cache?.get(webViewId)?.copy(isFallback = true)
                if (fallbackSnapshot != null) {
                    fallbackSnapshots.add(fallbackSnapshot)
                }
            }
            return fallbackSnapshots
        }

        return scanResult
    }

    /**
     * Scan a single WebView for occluded elements.
     * Evaluates JavaScript twice for layout shift detection.
     */
    suspend fun scanWebView(
        activity: Activity,
        webView: WebView,
        occludeAllTextFields: Boolean
    ): WebViewRectSnapshot? = withContext(Dispatchers.Main) {
        try {
            val webViewId = System.identityHashCode(webView)
            val url = webView.url

            val samples = mutableListOf<TimedRectSample>()

            // First sample
            val sample0ms = evaluateJavaScriptForRects(activity, webView, occludeAllTextFields)
            // Returns null when the cache holds nothing for this WebView.
            if (sample0ms == null) {
                // JS evaluation failed, return cache
                return@withContext cache?.get(webViewId)?.copy(isFallback = true)
            }
            samples.add(sample0ms)

            // Second sample
            val snapshotTime = SystemClock.uptimeMillis()
            val sample4ms = evaluateJavaScriptForRects(activity, webView, occludeAllTextFields)
            if (sample4ms == null) {
                // Second sample failed, return snapshot with single sample
                return@withContext createSnapshot(webViewId, url, samples, snapshotTime)
            }
            samples.add(sample4ms)

            // Check for layout shift
            if (detectLayoutShift(samples)) {
                // Return cache with isFallback=true if there is one
                val cachedSnapshot = cache?.get(webViewId)
                // Without a cached snapshot, the shifted result is still returned and becomes the
                // cached snapshot.
                if (cachedSnapshot != null) {
                    return@withContext cachedSnapshot.copy(isFallback = true)
                }
            }

            val snapshot = createSnapshot(webViewId, url, samples, snapshotTime)

            // Cache the snapshot if it's not a fallback
            if (snapshot != null && !snapshot.isFallback) {
                cache?.put(webViewId, snapshot)
            }

            snapshot
        } catch (e: Exception) {
            // Exception during scan, return cache with isFallback=true
            cache?.get(System.identityHashCode(webView))?.copy(isFallback = true)
        }
    }

    /**
     * Find all WebViews recursively in the view hierarchy.
     */
    private fun findWebViewsRecursive(view: View, results: MutableList<WebView>) {
        // Children of a WebView are not searched, because the WebView branch matches before the
        // ViewGroup branch.
        when (view) {
            is WebView -> results.add(view)
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    findWebViewsRecursive(view.getChildAt(i), results)
                }
            }
        }
    }

    /**
     * Create a snapshot from samples, selecting the one closest to the snapshot time.
     */
    private fun createSnapshot(
        webViewId: Int,
        url: String?,
        samples: List<TimedRectSample>,
        snapshotTime: Long
    ): WebViewRectSnapshot? {
        // Returns null only for an empty list; callers always pass at least one sample.
        if (samples.isEmpty()) return null

        // Use the sample closest to snapshot time
        val bestSample = samples.minByOrNull { kotlin.math.abs(it.timestampMs - snapshotTime) } ?: samples.last()

        return WebViewRectSnapshot(
            webViewId,
            bestSample.rects,
            url,
            bestSample.scrollX,
            bestSample.scrollY,
            snapshotTime,
            false,
            samples
        )
    }

    /**
     * Evaluate JavaScript to get occluded rect coordinates from the WebView.
     */
    private suspend fun evaluateJavaScriptForRects(
        activity: Activity,
        webView: WebView,
        occludeAllTextFields: Boolean
    ): TimedRectSample? = withTimeoutOrNull(jsTimeout) {
        suspendCancellableCoroutine<TimedRectSample?> { continuation ->
            try {
                val location = IntArray(2)
                // The script adds this offset so that the rects come back in screen pixels rather
                // than CSS pixels.
                webView.getLocationOnScreen(location)

                val js = generateJavaScript(location[0], location[1], occludeAllTextFields)
                webView.evaluateJavascript(js) { result ->
                    // Ensure we only resume once
                    if (!continuation.isActive) return@evaluateJavascript

                    try {
                        val rects = parseJavaScriptResult(result, activity)
                        val sample = TimedRectSample(
                            rects = rects,
                            scrollX = webView.scrollX,
                            scrollY = webView.scrollY,
                            timestampMs = SystemClock.uptimeMillis()
                        )
                        continuation.resume(sample)
                    } catch (e: Exception) {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                }
            } catch (e: Exception) {
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * Generate JavaScript that collects screen rects of elements to occlude.
     *
     * Scans for: .uxcam-occlude, input fields (password and textual types, or all
     * inputs when occludeAllTextFields is set), textarea, [contenteditable], .input-field
     */
    private fun generateJavaScript(webviewX: Int, webviewY: Int, occludeAllTextFields: Boolean): String {
        // Each coordinate is (css - viewportOffset) * scale * devicePixelRatio + screen offset +
        // WebView offset. For example, left 10 with dpr 3 and webviewX 100 gives 130. parseInt
        // truncates toward zero.
        return """
            (function(){
                var webviewX=$webviewX;
                var webviewY=$webviewY;
                var occludeAllTextFields=$occludeAllTextFields;
                var rects=[];

                function hideInput(){
                    var x=document.getElementsByTagName('input');
                    for(var i=0;i<x.length;i++){
                        var t='';try{t=(x[i].type||'').toLowerCase();}catch(e){}
                        var isTextual=(['text','email','number','search','tel','url','password','datetime','datetime-local','month','week','time','color'].indexOf(t)>=0)||t=='';
                        if(t==='password'||occludeAllTextFields||isTextual){
                            var r=x[i].getBoundingClientRect();
                            occlude(r);
                        }
                    }
                }

                function hideTextarea(){
                    try{
                        var ta=document.getElementsByTagName('textarea');
                        for(var i=0;i<ta.length;i++){
                            var r=ta[i].getBoundingClientRect();
                            occlude(r);
                        }
                    }catch(e){}
                }

                function hideEditableAndClass(){
                    try{
                        var nodes=document.querySelectorAll('[contenteditable],.input-field');
                        for(var i=0;i<nodes.length;i++){
                            var r=nodes[i].getBoundingClientRect();
                            occlude(r);
                        }
                    }catch(e){}
                }

                function hideUxcamOccludeClass(){
                    var x=document.getElementsByClassName('uxcam-occlude');
                    for(var i=0;i<x.length;i++){
                        var r=x[i].getBoundingClientRect();
                        occlude(r);
                    }
                }

                function getComputedViewportTranslation(){
                    var t={x:0,y:0};
                    try{
                        if(window.visualViewport){
                            t.x=window.visualViewport.offsetLeft||0;
                            t.y=window.visualViewport.offsetTop||0;
                        }
                    }catch(e){}
                    return t;
                }

                function occlude(rect){
                    var tr=getComputedViewportTranslation();
                    var scale=1;
                    try{
                        if(window.visualViewport&&window.visualViewport.scale){
                            scale=window.visualViewport.scale;
                        }
                    }catch(e){}
                    var sx=(rect.left-tr.x)*scale;
                    var sy=(rect.top-tr.y)*scale;
                    var sr=(rect.right-tr.x)*scale;
                    var sb=(rect.bottom-tr.y)*scale;
                    var left=sx*window.devicePixelRatio+window.screenX+webviewX;
                    var top=sy*window.devicePixelRatio+window.screenY+webviewY;
                    var right=sr*window.devicePixelRatio+window.screenX+webviewX;
                    var bottom=sb*window.devicePixelRatio+window.screenY+webviewY;
                    rects.push([parseInt(left),parseInt(top),parseInt(right),parseInt(bottom)]);
                }

                hideUxcamOccludeClass();
                hideInput();
                hideTextarea();
                hideEditableAndClass();
                return JSON.stringify(rects);
            })()
        """.trimIndent()
    }

    /**
     * Parse JavaScript result into list of RectF.
     */
    private fun parseJavaScriptResult(result: String?, activity: Activity): List<RectF> {
        // The length guard keeps substring(1, length - 1) below from receiving an end index lower
        // than its start.
        if (result.isNullOrEmpty() || result.length <= 1) {
            return emptyList()
        }

        // A script that yields null or undefined comes back as the text null rather than a quoted
        // array.
        if (result == "null" || result == "\"null\"") {
            return emptyList()
        }

        val rects = mutableListOf<RectF>()

        try {
            // Remove surrounding quotes
            val jsonString = result.substring(1, result.length - 1)
            val jsonArray = JSONArray(jsonString)

            for (i in 0 until jsonArray.length()) {
                val rectArray = jsonArray.getJSONArray(i)
                val left = rectArray.getInt(0)
                val top = rectArray.getInt(1)
                val right = rectArray.getInt(2)
                val bottom = rectArray.getInt(3)

                // Convert to RectF with proper ordering
                val rectF = RectF(
                    minOf(left, right).toFloat(),
                    minOf(top, bottom).toFloat(),
                    maxOf(left, right).toFloat(),
                    maxOf(top, bottom).toFloat()
                )
                rects.add(rectF)
            }
        } catch (e: Exception) {
            // Parsing failed, keep the rects parsed so far
        }

        return rects
    }

    /**
     * Detect if the layout has shifted between samples.
     * Uses IoU threshold of 0.9 for count matches.
     * Uses 6dp threshold for top position shift.
     */
    private fun detectLayoutShift(samples: List<TimedRectSample>): Boolean {
        // When both samples hold no rects, no shift is reported, so the empty result is returned
        // and cached.
        if (samples.size < 2) return false

        val sample0 = samples[0]
        val sample4 = samples[1]

        // Check if rect counts match
        if (sample0.rects.size != sample4.rects.size) {
            return true
        }
        if (sample0.rects.isEmpty()) {
            return false
        }

        val bounds0 = boundingRect(sample0.rects)
        val bounds4 = boundingRect(sample4.rects)

        // Calculate IoU (Intersection over Union)
        val iou = calculateIoU(bounds0, bounds4)
        // For example, bounds (0,0,100,100) and (0,10,100,110) overlap by 9000, with a union of
        // 11000. That gives an IoU of about 0.82, which counts as a shift.
        if (iou < LAYOUT_SHIFT_IOU_THRESHOLD) {
            return true
        }

        // Check for top position shift exceeding threshold
        val displayMetrics = try {
            android.content.res.Resources.getSystem().displayMetrics
        } catch (e: Throwable) {
            null
        }
        val density = displayMetrics?.density ?: 1f
        // For example, a density of 3 gives an 18px threshold. If display metrics are unavailable,
        // density 1 is used, giving 6px.
        val shiftThreshold = SHIFT_THRESHOLD_DP * density

        return abs(bounds4.top - bounds0.top) >= shiftThreshold
    }

    /**
     * Calculate bounding rectangle for a list of rects.
     */
    private fun boundingRect(rects: List<RectF>): RectF {
        // An empty RectF has zero area, so calculateIoU returns 0 for it.
        if (rects.isEmpty()) return RectF()

        var left = Float.MAX_VALUE
        var top = Float.MAX_VALUE
        // This starts at -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive float,
        // not the most negative.
        var right = -Float.MAX_VALUE
        var bottom = -Float.MAX_VALUE

        for (r in rects) {
            left = min(left, r.left)
            top = min(top, r.top)
            right = max(right, r.right)
            bottom = max(bottom, r.bottom)
        }

        return RectF(left, top, right, bottom)
    }

    /**
     * Calculate IoU (Intersection over Union) between two rectangles.
     */
    private fun calculateIoU(r1: RectF, r2: RectF): Float {
        val interLeft = max(r1.left, r2.left)
        val interTop = max(r1.top, r2.top)
        val interRight = min(r1.right, r2.right)
        val interBottom = min(r1.bottom, r2.bottom)

        if (interLeft >= interRight || interTop >= interBottom) {
            return 0f
        }

        val intersectionArea = (interRight - interLeft) * (interBottom - interTop)
        val r1Area = (r1.right - r1.left) * (r1.bottom - r1.top)
        val r2Area = (r2.right - r2.left) * (r2.bottom - r2.top)
        val unionArea = r1Area + r2Area - intersectionArea

        // A zero-area union, such as two degenerate rects, yields 0 instead of dividing by zero.
        return if (unionArea > 0) intersectionArea / unionArea else 0f
    }

}
