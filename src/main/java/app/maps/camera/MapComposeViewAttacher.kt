/*
 * Hosts Compose views inside a MapView under one child ComposeHostView, found by id or created on
 * first use. attachComposeViewDisposable adds the view and sets its parent composition, then
 * returns a handle that removes it again. attachComposeView runs a block on the view and then
 * removes it.
 */
package app.maps.camera

import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.AbstractComposeView
import com.dalnevan.uae.uds.ResIds
import org.xms.g.maps.MapView
import kotlin.io.use

private fun getOrCreateHostView(view: MapView): ComposeHostView{
    val composeViewId = ResIds.resId
    // Looking the host up by id reuses one host per MapView across calls.
    var hostView = view.findViewById<ComposeHostView>(composeViewId)
    if (hostView == null){
        hostView = ComposeHostView(view.context)
        hostView.id = composeViewId
        view.addView(hostView)
    }
    return hostView
}

fun  MapView.attachComposeView (
    view: AbstractComposeView,
    block:( (View) -> Unit)? = null,
    parentContext: CompositionContext
){
    // use closes the handle even if the block throws, so the view leaves the host once the block
    // ends.
    attachComposeViewDisposable(view, parentContext).use {
        block?.invoke(view)
    }
}

fun MapView.attachComposeViewDisposable(
    view: AbstractComposeView,
    parentContext: CompositionContext
): ComposeViewDisposable {
    val hostView = getOrCreateHostView(this)
    hostView.addView(view)
    view.setParentCompositionContext(parentContext)
    val disposable = ComposeViewDisposable {
        hostView.removeView(view)
    }
    return disposable
}
