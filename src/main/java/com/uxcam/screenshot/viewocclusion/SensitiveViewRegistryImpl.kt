/*
 * Keeps a main-thread registry of views to hide in screenshots: manual occlusions and allowances
 * keyed weakly by view, automatic occlusions grouped per ViewRoot, and descriptors that let a
 * manual registration be matched again in a later view hierarchy. Every mutation and snapshot goes
 * through the main looper, either run inline or posted to mainHandler. Readers get either
 * RegistryEntry sets for one root or screen rectangles across all roots, with manual entries
 * taking precedence over automatic ones. A detach listener drops detached views from the automatic
 * buckets.
 */
package com.uxcam.screenshot.viewocclusion

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.uxcam.shared.state.TransitionOcclusionRect
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Implementation of [SensitiveViewRegistry] that manages occluded views.
 * Views are categorized as either manual (user-specified) or automatic (detected) occlusions.
 */
class SensitiveViewRegistryImpl(
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
) : SensitiveViewRegistry {

    companion object {
        private const val TAG = "SensitiveViewRegistry"
    }

    /**
     * Per-view gesture flag carried into snapshots and transition rects; automatic views are
     * always stored with true.
     */
    data class Meta(val blockGestures: Boolean)

    /**
     * Identity of a manually occluded view that outlives the view instance, so
     * bindManualDescriptors can pick out the matching view when a matching root is inflated again.
     */
    data class ManualDescriptor(
        val viewId: Int,
        val contextSignature: String?,
        val windowType: Int?,
        val hierarchyPath: List<Int>?,
        val viewClassName: String?
    ) {
        companion object {
            /**
             * Walks up from target to root, collecting each child index, and returns null if a
             * parent is not a ViewGroup, the child is not found, or the chain ends without
             * reaching root.
             */
            @Suppress("ReturnCount") // Early returns are clearer for Android view hierarchy traversal
            private fun buildPath(root: ViewGroup, target: View): List<Int>? {
                val path = mutableListOf<Int>()
                var current: View? = target
                while (current != null && current !== root) {
                    val parent = current.parent as? ViewGroup ?: return null
                    val index = parent.indexOfChild(current)
                    if (index == -1) return null
                    path.add(index)
                    current = parent
                }
                // Reached when the walk ran off the top of the tree (current became null) without
                // meeting root.
                if (current !== root) return null
                // Indexes were collected target-first; reversing gives root-to-target order, e.g.
                // collected [2, 0] becomes [0, 2], meaning child 0 of root, then its child 2.
                path.reverse()
                return path
            }

            fun create(view: View): ManualDescriptor? {
                val root = view.rootView as? ViewGroup ?: return null
                val signature = signature(root.context)
                val windowType = (root.layoutParams as? WindowManager.LayoutParams)?.type
                // An empty path marks the root itself, which findCandidate checks with
                // classMatches alone.
                val path = if (root === view) emptyList() else buildPath(root, view)
                return ManualDescriptor(
                    viewId = view.id,
                    contextSignature = signature,
                    windowType = windowType,
                    hierarchyPath = path,
                    viewClassName = view::class.java.name
                )
            }
        }

        /**
         * A null signature or window type in the descriptor acts as a wildcard and matches any
         * root.
         */
        fun matches(rootSignature: String?, rootWindowType: Int?): Boolean {
            val signatureMatches = contextSignature == null || contextSignature == rootSignature
            val windowTypeMatches = windowType == null || windowType == rootWindowType
            return signatureMatches && windowTypeMatches
        }

        /**
         * Tries the view id first; if that fails or the class differs, it follows the stored child
         * indexes, rejecting any step that hits a non-group or an out-of-range index.
         */
        fun findCandidate(root: ViewGroup): View? {
            if (viewId != View.NO_ID) {
                val candidate = root.findViewById<View>(viewId)
                if (candidate != null && classMatches(candidate)) {
                    return candidate
                }
            }
            // A null path means buildPath could not place the view, so only the id lookup can find
            // it.
            val steps = hierarchyPath ?: return null
            if (steps.isEmpty()) {
                return if (classMatches(root)) root else null
            }
            var current: View = root
            for (index in steps) {
                val group = current as? ViewGroup ?: return null
                if (index < 0 || index >= group.childCount) return null
                current = group.getChildAt(index)
            }
            return if (classMatches(current)) current else null
        }

        private fun classMatches(candidate: View): Boolean {
            return viewClassName == null || candidate::class.java.name == viewClassName
        }

        // Descriptors that both carry a view id are matched by id, context signature and window type only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ManualDescriptor) return false
            // When both sides have ids, path and class are ignored, so the same id in a moved
            // position still counts as one descriptor.
            if (viewId != View.NO_ID && other.viewId != View.NO_ID) {
                return viewId == other.viewId &&
                    contextSignature == other.contextSignature &&
                    windowType == other.windowType
            }
            return contextSignature == other.contextSignature &&
                windowType == other.windowType &&
                hierarchyPath == other.hierarchyPath &&
                viewClassName == other.viewClassName
        }

        override fun hashCode(): Int {
            // Uses only the fields that every branch of equals compares, so descriptors that are
            // equal across branches hash alike. Example: signature hash 7, window type 2 gives
            // 31*7 + 2 = 219.
            return 31 * (contextSignature?.hashCode() ?: 0) + (windowType ?: 0)
        }
    }

    /**
     * blockGestures is mutable so re-registering an equal descriptor updates the flag without
     * replacing the key.
     */
    data class ManualDescriptorEntry(val descriptor: ManualDescriptor, var blockGestures: Boolean)

    // Use WeakHashMap to prevent memory leaks from registered views
    private val manualOcclude = WeakHashMap<View, Meta>()
    /**
     * Views the user explicitly allowed; these override both automatic detection and descriptor
     * rebinding.
     */
    private val manualAllow = WeakHashMap<View, Unit>()
    /**
     * One bucket of automatic views per root, replaced wholesale by replaceAuto.
     */
    private val autoByRoot = WeakHashMap<ViewRoot, WeakHashMap<View, Meta>>()
    /**
     * Records which views already carry prunerListener, so attachPruner adds it once per tracking
     * period.
     */
    private val listenerAttached = WeakHashMap<View, Boolean>()
    /**
     * Holds descriptors, not views, so entries survive view destruction; insertion order sets the
     * order bindManualDescriptors tries them in.
     */
    private val manualDescriptors = LinkedHashMap<ManualDescriptor, ManualDescriptorEntry>()

    /**
     * Shared by every tracked view; it only prunes automatic buckets, so manual occlusions stay
     * registered across detach.
     */
    private val prunerListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit
        /**
         * Detach callbacks are routed through onMain so the maps are only changed on the main
         * thread.
         */
        override fun onViewDetachedFromWindow(v: View) {
            onMain {
                autoByRoot.values.forEach { it.remove(v) }
                listenerAttached.remove(v)
            }
        }
    }

    private fun attachPruner(view: View) {
        try {
            // Track attachment with WeakHashMap to avoid duplicate listeners
            if (listenerAttached.put(view, true) != true) {
                // Removing first keeps a single listener instance on the view even when
                // listenerAttached was cleared by clearViewInstances while the listener stayed
                // attached.
                view.removeOnAttachStateChangeListener(prunerListener)
                view.addOnAttachStateChangeListener(prunerListener)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Manual occlusion replaces any earlier allowance for the same view.
     */
    override fun registerManual(view: View, blockGestures: Boolean) {
        onMain {
            manualAllow.remove(view)
            manualOcclude[view] = Meta(blockGestures)
            // The descriptor lets the same occlusion be re-applied to a new instance of this view
            // via bindManualDescriptors.
            recordManualDescriptor(view, blockGestures)
            attachPruner(view)
        }
    }

    override fun unregisterManual(view: View) {
        onMain {
            manualOcclude.remove(view)
            removeManualDescriptor(view)
        }
    }

    /**
     * Allowing a view removes its descriptor too, so later bindManualDescriptors calls will not
     * occlude it again.
     */
    override fun setManualAllow(view: View) {
        onMain {
            manualOcclude.remove(view)
            manualAllow[view] = Unit
            removeManualDescriptor(view)
            attachPruner(view)
        }
    }

    /**
     * Only lifts the allowance; the view is not occluded again until something registers it.
     */
    override fun clearManualAllow(view: View) {
        onMain { manualAllow.remove(view) }
    }

    /**
     * For each stored descriptor whose signature and window type fit this root, finds the matching
     * view and marks it as manually occluded with the stored gesture flag.
     */
    override fun bindManualDescriptors(root: View) {
        onMain {
            if (root !is ViewGroup) return@onMain
            if (manualDescriptors.isEmpty()) return@onMain
            val signature = signature(root.context)
            val windowType = (root.layoutParams as? WindowManager.LayoutParams)?.type
            for (entry in manualDescriptors.values) {
                val descriptor = entry.descriptor
                // Signature and window type are computed once per root and compared against every
                // descriptor.
                if (!descriptor.matches(signature, windowType)) continue
                val target = descriptor.findCandidate(root) ?: continue
                // Skip if manually allowed
                if (manualAllow.containsKey(target)) continue
                // Skip if already manually occluded (avoid overwriting)
                if (manualOcclude.containsKey(target)) continue
                // New instances found here are tracked in manualOcclude but create no new
                // descriptor, since the entry already exists.
                manualOcclude[target] = Meta(entry.blockGestures)
                attachPruner(target)
            }
        }
    }

    /**
     * Drops automatic buckets and pruner tracking while keeping manual state and descriptors.
     */
    override fun clearViewInstances() {
        onMain {
            autoByRoot.clear()
            listenerAttached.clear()
        }
    }

    /**
     * Because this already runs on the main thread, the nested clearViewInstances runs inline
     * before the manual maps are cleared.
     */
    override fun clearAll() {
        onMain {
            clearViewInstances()
            manualOcclude.clear()
            manualAllow.clear()
            manualDescriptors.clear()
        }
    }

    /**
     * Replaces the auto-detected views for a given root. If a view is both manual-allow and
     * auto-occlude, manual-allow wins. Attach pruners to auto views.
     */
    override fun replaceAuto(root: ViewRoot, allAuto: Collection<View>) {
        onMain {
            // Views from earlier calls are dropped, so the bucket holds only this call's views.
            val bucket = autoByRoot.getOrPut(root) { WeakHashMap() }
            bucket.clear()
            // count auto views overridden by manual-allow, for telemetry
            var overlapCount = 0
            // Counted before filtering, e.g. 5 automatic views with 2 allowed gives overlapCount 2
            // and a bucket of 3.
            for (v in allAuto) if (manualAllow.containsKey(v)) overlapCount++
            for (v in allAuto) {
                if (!manualAllow.containsKey(v)) {
                    bucket[v] = Meta(true)
                    attachPruner(v)
                }
            }
            // Removing an empty bucket keeps autoByRoot limited to roots that have something to
            // hide.
            if (bucket.isEmpty()) {
                autoByRoot.remove(root)
            }
            // Telemetry: overlap count between collected auto views and manual-allow at time of replace
            SensitiveViewTelemetry.recordAutoReplace(root, allAuto.size, bucket.size, overlapCount)
        }
    }

    /**
     * Must run on the main thread; callers ensure this before calling it.
     */
    private fun buildSnapshot(root: ViewRoot): Set<RegistryEntry> {
        // Telemetry: count manual vs auto for this root deterministically
        var manualCountForRoot = 0
        // This telemetry count includes detached manual views, while the entries below keep only
        // attached ones.
        manualOcclude.keys.forEach { if (inRoot(it, root)) manualCountForRoot++ }
        val autoBucket = autoByRoot[root]
        val entries = mutableSetOf<RegistryEntry>()
        manualOcclude.forEach { (view, meta) ->
            if (inRoot(view, root) && view.isAttachedToWindow) {
                entries += RegistryEntry(view, Source.MANUAL, meta.blockGestures)
            }
        }
        // A view in both maps appears once, as MANUAL with its manual gesture flag.
        autoBucket?.forEach { (view, meta) ->
            if (view.isAttachedToWindow && !manualOcclude.containsKey(view)) {
                entries += RegistryEntry(view, Source.AUTO, meta.blockGestures)
            }
        }
        val result = entries.toSet()
        val autoCountForRoot = autoBucket?.size ?: 0
        com.uxcam.screenshot.viewocclusion.SensitiveViewTelemetry
            .recordSnapshot(root, manualCountForRoot, autoCountForRoot)
        return result
    }

    /**
     * On the main thread the snapshot is built directly; otherwise the caller blocks for up to 100
     * ms while the main thread builds it.
     */
    override fun allOccludedViews(root: ViewRoot): Set<RegistryEntry> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return buildSnapshot(root)
        }
        // Stays empty unless the posted block finishes first, so a timeout yields an empty set.
        var result: Set<RegistryEntry> = emptySet()
        val latch = CountDownLatch(1)
        mainHandler.post {
            result = buildSnapshot(root)
            latch.countDown()
        }
        try {
            // A false return means the main thread did not finish in time; the method still
            // returns.
            if (!latch.await(100, TimeUnit.MILLISECONDS)) {
                // Timeout - return empty result to avoid blocking
                Log.w(
                    TAG,
                    "SensitiveViewRegistryImpl: Timeout waiting for main-thread snapshot"
                )
            }
        } catch (e: InterruptedException) {
            Log.w(
                TAG,
                "SensitiveViewRegistryImpl: Snapshot interrupted",
                e
            )
            // Restores the interrupt flag that await cleared, so callers up the stack can still
            // see it.
            Thread.currentThread().interrupt()
        }
        return result
    }

    /**
     * The callback always runs on the main thread, inline or posted, and never blocks the caller.
     */
    override fun allOccludedViewsAsync(root: ViewRoot, callback: (Set<RegistryEntry>) -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback(buildSnapshot(root))
        } else {
            mainHandler.post { callback(buildSnapshot(root)) }
        }
    }

    /**
     * Gathers screen-space rectangles of visible manual views and then of every root's automatic
     * views; a view that throws is skipped alone.
     */
    private fun buildTransitionRects(): List<TransitionOcclusionRect> {
        val result = mutableListOf<TransitionOcclusionRect>()
        // Reused buffer for on-screen locations
        val location = IntArray(2)

        // Process manual occlusions
        for ((view, meta) in manualOcclude) {
            try {
                if (!view.isShown || view.visibility != View.VISIBLE || !view.isAttachedToWindow) continue

                view.getLocationOnScreen(location)
                val viewWidth = view.width
                val viewHeight = view.height

                // Filter out zero-dimension views
                if (viewWidth <= 0 || viewHeight <= 0) continue

                // Built from the screen location and size, e.g. location (40, 200) with size
                // 100x50 gives Rect(40, 200, 140, 250).
                val rect = Rect(
                    location[0],
                    location[1],
                    location[0] + viewWidth,
                    location[1] + viewHeight
                )
                result += TransitionOcclusionRect(rect, meta.blockGestures)
            } catch (_: Exception) {}
        }

        // Process auto occlusions
        for (bucket in autoByRoot.values) {
            // Unlike buildSnapshot, this covers the buckets of all roots, not just one.
            for ((view, meta) in bucket) {
                // Skip if already processed as manual occlusion
                if (manualOcclude.containsKey(view)) continue

                try {
                    if (!view.isShown || view.visibility != View.VISIBLE || !view.isAttachedToWindow) continue

                    view.getLocationOnScreen(location)
                    val viewWidth = view.width
                    val viewHeight = view.height

                    // Filter out zero-dimension views
                    if (viewWidth <= 0 || viewHeight <= 0) continue

                    val rect = Rect(
                        location[0],
                        location[1],
                        location[0] + viewWidth,
                        location[1] + viewHeight
                    )
                    result += TransitionOcclusionRect(rect, meta.blockGestures)
                } catch (_: Exception) {}
            }
        }
        return result
    }

    /**
     * Same blocking pattern as allOccludedViews: inline on the main thread, otherwise up to 100 ms
     * wait, empty list on timeout.
     */
    override fun allTransitionRects(): List<TransitionOcclusionRect> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return buildTransitionRects()
        }
        var result: List<TransitionOcclusionRect> = emptyList()
        val latch = CountDownLatch(1)
        mainHandler.post {
            result = buildTransitionRects()
            latch.countDown()
        }
        try {
            if (!latch.await(100, TimeUnit.MILLISECONDS)) {
                Log.w(
                    TAG,
                    "SensitiveViewRegistryImpl: Timeout waiting for transition rects"
                )
            }
        } catch (e: InterruptedException) {
            Log.w(
                TAG,
                "SensitiveViewRegistryImpl: Transition rects interrupted",
                e
            )
            Thread.currentThread().interrupt()
        }
        return result
    }

    /**
     * Identity check between the view's top-level view and the root's stored view; any exception
     * counts as not in the root.
     */
    private fun inRoot(view: View, root: ViewRoot): Boolean {
        return try {
            view.rootView === root.viewRoot
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Called off the main thread, the block is posted and the calling method returns before the
     * change is applied; posted blocks run in the order they were posted.
     */
    private inline fun onMain(crossinline block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    /**
     * An equal descriptor already stored keeps its key, including its first-recorded path, and
     * only its gesture flag changes.
     */
    private fun recordManualDescriptor(view: View, blockGestures: Boolean) {
        val descriptor = ManualDescriptor.create(view) ?: return
        val existing = manualDescriptors[descriptor]
        if (existing != null) {
            existing.blockGestures = blockGestures
        } else {
            manualDescriptors[descriptor] = ManualDescriptorEntry(descriptor, blockGestures)
        }
    }

    /**
     * Relies on descriptor equality, so the view must still produce the same signature and window
     * type, plus the same path and class when either side lacks an id.
     */
    private fun removeManualDescriptor(view: View) {
        val descriptor = ManualDescriptor.create(view) ?: return
        manualDescriptors.remove(descriptor)
    }
}
