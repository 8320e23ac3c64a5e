/*
 * Finds which Jetpack Compose element a touch landed on by reading the Compose semantics tree,
 * whose owner is fetched from AndroidComposeView through a reflected field. A gesture enters at
 * getComposeScreenActionOnGesture, which stores the overlay flag, screen tag and window height in
 * object-level fields and moves to the main thread when needed. It then finds the root semantics
 * node, walks the tree into a list of ScreenAction and warning pairs, and hit-tests the touch
 * point against that list. The list is cached between calls, and fetchNewData can rebuild it.
 * These fields are plain vars with no locking.
 */
package com.uxcam.screenaction.tracker

import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.uxcam.internals.screenaction.AndroidComposeViewClassProvider
import com.uxcam.internals.screenaction.ScreenActionNodeType
import com.uxcam.internals.screenaction.SemanticsNodeTypeResolver
import com.uxcam.internals.screenaction.SemanticsOwnerFieldProvider
import com.uxcam.screenaction.models.GestureData
import com.uxcam.screenaction.models.ScreenAction
import com.uxcam.screenaction.models.ViewRootData
import java.lang.reflect.Field

object ComposeTrackerHelper {

    private const val TAG_EVENT = "UXCam: Event"
    /**
     * Pixels added on every side of a node's screen rect, so a 100x40 node yields a 108x48 hit
     * area.
     */
    private const val BOUNDS_PADDING = 4
    private const val RADIO_BUTTON_WARNING = "RadioButton has no label. Add click listener to wrapping Row/Column."
    /**
     * Caps only the name-derived identifier suffix; a test tag is used in full.
     */
    private const val MAX_IDENTIFIER_LENGTH = 22
    private const val SEMANTICS_OWNER_FIELD = "semanticsOwner"
    /**
     * Compared with the exact runtime class name during the overlay search, so subclasses do not
     * match.
     */
    private const val ANDROID_COMPOSE_VIEW_CLASS = "androidx.compose.ui.platform.AndroidComposeView"

    // AndroidComposeView class, resolved lazily
    val androidComposeViewClass: Class<*> by lazy(AndroidComposeViewClassProvider)

    // Cached screen actions — actions on current screen
    private var cachedScreenActionList: List<Pair<ScreenAction, String>> = emptyList()

    // Flag: true when processing an overlay ViewRootImpl, false when processing a normal activity
    private var isOverlay: Boolean = false

    /**
     * Used as the identifier prefix; null input is stored as an empty string, and an empty tag
     * leaves the prefix off.
     */
    private var screenTag: String? = ""

    /**
     * Stays 0 until the first gesture and is then set from each gesture's window frame height,
     * which is used to cull nodes.
     */
    private var screenHeight = 0

    // Semantics types we track
    private val trackableNodeTypes = setOf(
        ScreenActionNodeType.RADIO_BUTTON,
        ScreenActionNodeType.BUTTON,
        ScreenActionNodeType.EDIT_TEXT,
        ScreenActionNodeType.IMAGE,
        ScreenActionNodeType.SWITCH,
        ScreenActionNodeType.SEEK_BAR,
        ScreenActionNodeType.TEXT
    )

    /**
     * onResult gets the matched action or null, either synchronously or later from a block posted
     * to the main thread.
     */
    @JvmStatic
    fun getComposeScreenActionOnGesture(
        screenTag: String?, viewRoot: ViewRootData, gestureData: GestureData,
        isOverlay: Boolean, onResult: (ScreenAction?) -> Unit
    ) {
        // Written here for the main-thread path; a posted operation writes its own values again
        // when it runs on the main thread.
        this.isOverlay = isOverlay
        this.screenTag = screenTag ?: ""

        val view = viewRoot.view
        val viewGroup = view as? ViewGroup
        // A root that is not a ViewGroup cannot contain Compose views, so the result is null and
        // the tree is never read.
        if (viewGroup == null) {
            onResult(null)
            return
        }

        // Captured before any thread hop, so the posted block culls nodes against this gesture's
        // frame and not a later one.
        val frameHeight = viewRoot.winFrame.height()
        screenHeight = frameHeight

        // The semantics tree is read on the main thread; calls from other threads are posted there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post {
                // Another gesture can overwrite the shared fields between posting and running, so
                // this call's values are written again right before use.
                this.isOverlay = isOverlay
                this.screenTag = screenTag ?: ""
                this.screenHeight = frameHeight
                performSemanticsOperations(viewGroup, gestureData, onResult)
            }
            return
        }
        performSemanticsOperations(viewGroup, gestureData, onResult)
    }

    /**
     * Rebuilds the cache outside of gestures; it does nothing off the main thread or when the most
     * recent gesture came from an overlay.
     */
    fun fetchNewData(view: ViewGroup) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w(TAG_EVENT, "fetchNewData called from non-main thread: ${Thread.currentThread().name}. This should be called from main thread.")
            return
        }

        // fetchNewData is disabled for overlay dialogs.
        if (isOverlay) return

        // Offset is taken from the root view
        val rootView = view.rootView
        // Offset comes from the root view's screen position, so cached rects are in screen
        // coordinates like the gesture path's.
        val viewOffset = getViewOffset(rootView)
        // The view itself must hold the semanticsOwner field; any other view makes the reflective
        // read throw, which is logged and leaves the cache untouched.
        extractRootSemanticsNodeFromView(view)?.let { rootNode ->
            if (collectScreenActions(viewOffset, rootNode).isNotEmpty()) {
                // An empty result keeps the previous cache, so a screen with no trackable nodes
                // never clears it.
                cachedScreenActionList = collectScreenActions(viewOffset, rootNode)
            }
        }
    }

    private fun performSemanticsOperations(
        viewGroup: ViewGroup,
        gestureData: GestureData,
        callback: (ScreenAction?) -> Unit
    ) {
        val rootSemanticsNode = findRootSemanticsNode(viewGroup)
        if (rootSemanticsNode == null) {
            callback(null)
            return
        }

        val viewOffset = getViewOffset(viewGroup)

        if (gestureData.isSwipe) {
            ScreenActionTracker.counter = 2
        }

        // When the cache is empty, the list is built before the lookup. Otherwise the lookup runs
        // on the list from the previous gesture or fetchNewData, and only then is it rebuilt. A
        // tap is therefore matched against the layout as it was before that tap changed it.
        val isNewData = cachedScreenActionList.isEmpty()
        if (isNewData) {
            val newList = collectScreenActions(viewOffset, rootSemanticsNode)
            if (newList.isNotEmpty()) {
                cachedScreenActionList = newList
            }
        }

        val screenAction = locateScreenActionInList(cachedScreenActionList, gestureData)

        if (!isNewData) {
            // Refresh the cache after the lookup
            val newList = collectScreenActions(viewOffset, rootSemanticsNode)
            if (newList.isNotEmpty()) {
                cachedScreenActionList = newList
            }
        }

        callback(screenAction)
    }

    private fun findRootSemanticsNode(viewGroup: ViewGroup): SemanticsNode? {
        // Overlay ViewRootImpl: recursive search for AndroidComposeView
        if (isOverlay) {
            // Overlay windows are searched for AndroidComposeView by class name and read directly,
            // without going through a ComposeView wrapper.
            val composeView = findViewByClassName(viewGroup, ANDROID_COMPOSE_VIEW_CLASS)
            if (composeView != null) {
                return extractRootSemanticsNodeFromView(composeView)
            }
        } else {
            // Normal activity: search for ComposeView
            val composeView = findComposeView(viewGroup)
            if (composeView != null) {
                return extractRootSemanticsNode(composeView)
            }
        }
        return null
    }

    // Extracts SemanticsNode from ComposeView (via ComposeView.getChildAt(0))
    private fun extractRootSemanticsNode(composeView: ComposeView): SemanticsNode? {
        return try {
            // The first child is taken as the AndroidComposeView; a ComposeView with no children
            // yet yields null.
            val androidComposeView = composeView.getChildAt(0) ?: return null
            extractSemanticsOwner(androidComposeView)?.rootSemanticsNode
        } catch (t: Throwable) {
            Log.e(TAG_EVENT, "Failed to extract SemanticsNode from ComposeView: ${t.message}", t)
            null
        }
    }

    // Extracts SemanticsNode directly from AndroidComposeView instance
    private fun extractRootSemanticsNodeFromView(androidComposeView: View): SemanticsNode? {
        return try {
            extractSemanticsOwner(androidComposeView)?.rootSemanticsNode
        } catch (t: Throwable) {
            Log.e(TAG_EVENT, "Failed to extract SemanticsNode from AndroidComposeView: ${t.message}", t)
            null
        }
    }

    private val semanticsOwnerField: Field? by lazy(SemanticsOwnerFieldProvider)

    private fun extractSemanticsOwner(androidComposeView: View): SemanticsOwner? {
        // A null field or a value that is not a SemanticsOwner gives null instead of throwing.
        return semanticsOwnerField?.get(androidComposeView) as? SemanticsOwner
    }

    // Recursive search for ComposeView in view hierarchy
    private fun findComposeView(parent: ViewGroup): ComposeView? {
        // Depth-first in child order; the first match is returned, and a matched view's own
        // children are not searched.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is ComposeView) return child
            if (child is ViewGroup) {
                findComposeView(child)?.let { return it }
            }
        }
        return null
    }

    // Recursive search for a view whose class has the given name
    private fun findViewByClassName(parent: ViewGroup, className: String): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.javaClass.name == className) return child
            if (child is ViewGroup) {
                findViewByClassName(child, className)?.let { return it }
            }
        }
        return null
    }

    // Screen position of the view
    private fun getViewOffset(view: View): Point {
        val decorOffsetXY = IntArray(2)
        view.getLocationOnScreen(decorOffsetXY)
        return Point(decorOffsetXY[0], decorOffsetXY[1])
    }

    private fun locateScreenActionInList(
        screenActionList: List<Pair<ScreenAction, String>>,
        gestureData: GestureData
    ): ScreenAction? {
        var result: Pair<ScreenAction, String>? = null

        // The list is filled parent-first, so walking it backwards makes a later node, such as a
        // child inside a matching parent, win over the parent.
        val iterator: ListIterator<Pair<ScreenAction, String>> = screenActionList.listIterator(screenActionList.size)
        while (iterator.hasPrevious()) {
            val labelValuePair: Pair<ScreenAction, String> = iterator.previous()
            val action = labelValuePair.first
            val warning = labelValuePair.second

            // A null rect never matches; Rect.contains excludes the right and bottom edges.
            if (action.rect?.contains(gestureData.x, gestureData.y) == true) {
                Log.d(
                    TAG_EVENT,
                    "\nCompose ScreenAction Detected: Name: ${action.name}, ID: ${action.identifierString}"
                )

                // A node's warning is logged only when a gesture actually hits it.
                if (warning.isNotEmpty()) {
                    Log.w(TAG_EVENT, warning)
                }

                result = labelValuePair
                break
            }
        }

        return result?.first
    }

    /**
     * Walks the semantics tree and collects screen actions.
     * @param viewOffset Pre-computed view offset
     * @param rootNode Pre-extracted root semantics node
     */
    private fun collectScreenActions(
        viewOffset: Point,
        rootNode: SemanticsNode
    ): MutableList<Pair<ScreenAction, String>> {
        // Per-node failures are caught inside the traversal, so a partial list is normally
        // returned instead of an empty one.
        val numberOfScreenActions = mutableListOf<Pair<ScreenAction, String>>()
        try {
            traverseAndCollect(viewOffset, numberOfScreenActions, rootNode)
        } catch (e: Exception) {
            Log.e(TAG_EVENT, "Error collecting screen actions: ${e.message}", e)
        }
        return numberOfScreenActions
    }

    /**
     * Pre-order walk that appends each tracked node before its children and culls subtrees outside
     * the window height.
     */
    private fun traverseAndCollect(
        viewOffset: Point,
        accumulator: MutableList<Pair<ScreenAction, String>>,
        semanticsNode: SemanticsNode
    ) {
        try {
            val bounds = semanticsNode.boundsInWindow

            // Bounds are in window coordinates here, before any offset. With screenHeight 1920, a
            // node with top 2000 is skipped along with its subtree, and so is a node whose bottom
            // is 0 or less. While screenHeight is still 0, every node with a positive top is
            // skipped.
            if (bounds.top > screenHeight || bounds.bottom <= 0) {
                return
            }

            // Classify the node and collect it if its type is tracked
            val config = semanticsNode.config
            val nodeType = SemanticsNodeTypeResolver.resolve(config)
            if (nodeType in trackableNodeTypes) {
                val warning = generateWarningIfNeeded(nodeType, config)
                accumulator.add(buildScreenAction(semanticsNode, config, nodeType, viewOffset) to warning)
            }

            semanticsNode.children.forEach { child ->
                traverseAndCollect(viewOffset, accumulator, child)
            }
        } catch (e: Exception) {
            // The failing node and its subtree are dropped, but the parent's loop goes on with the
            // remaining siblings.
            Log.e(TAG_EVENT, "Error traversing semantics node: ${e.message}", e)
        }
    }

    private fun buildScreenAction(
        semanticsNode: SemanticsNode,
        config: SemanticsConfiguration,
        nodeType: ScreenActionNodeType,
        viewOffset: Point
    ): ScreenAction {
        // Float bounds are truncated by toInt. Bounds (10.7, 20, 110, 60) with offset (0, 63) give
        // a rect of 6, 79, 114, 127.
        val bounds = semanticsNode.boundsInWindow

        // Apply precomputed offset and padding
        val touchThreshold = Rect(
            bounds.left.toInt() + viewOffset.x - BOUNDS_PADDING,
            bounds.top.toInt() + viewOffset.y - BOUNDS_PADDING,
            bounds.right.toInt() + viewOffset.x + BOUNDS_PADDING,
            bounds.bottom.toInt() + viewOffset.y + BOUNDS_PADDING
        )

        val textNode = config.getOrNull(SemanticsProperties.Text)?.firstOrNull()
        val contentDesc = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()
        val testTag = config.getOrNull(SemanticsProperties.TestTag)
        // The name is chosen in this order: content description, then the first text entry, then
        // the test tag, then an empty string.
        val rawName = contentDesc ?: textNode?.text ?: testTag ?: ""
        // For example, "Sign In Now" becomes "signinnow", which is kept whole because it is under
        // 22 characters.
        val productionName = rawName.replace(" ", "").lowercase()
        val identifierSuffix = productionName.take(MAX_IDENTIFIER_LENGTH)
        val identifierString = buildIdentifierString(nodeType.typeName, testTag, identifierSuffix)

        return ScreenAction(
            semanticsNode.id,
            identifierString,
            touchThreshold,
            0f,
            0,
            nodeType.typeName,
            null,
            null
        ).apply {
            name = rawName
            event = nodeType.eventType
        }
    }

    /**
     * With screen tag Home and test tag login, the result is Home, the type name and login joined
     * by slashes; without a test tag, the truncated name takes its place.
     */
    private fun buildIdentifierString(nodeTypeKey: String, testTag: String?, rawNameSuffix: String): String {
        val tag = screenTag
        return if (!tag.isNullOrEmpty()) {
            "$tag/$nodeTypeKey/${testTag ?: rawNameSuffix}"
        } else {
            "$nodeTypeKey/${testTag ?: rawNameSuffix}"
        }
    }

    private fun generateWarningIfNeeded(
        nodeType: ScreenActionNodeType,
        config: SemanticsConfiguration
    ): String {
        // a11y warning for unlabeled RadioButton
        if (nodeType == ScreenActionNodeType.RADIO_BUTTON) {
            // Only the Text property is checked, so a RadioButton labelled solely by a content
            // description still gets the warning.
            val text = config.getOrNull(SemanticsProperties.Text)
            if (text.isNullOrEmpty()) {
                return RADIO_BUTTON_WARNING
            }
        }
        return ""
    }
}
