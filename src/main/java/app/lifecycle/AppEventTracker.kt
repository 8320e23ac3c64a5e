/*
 * Funnels crash, exit and launch maps from AppCrashed and AppStateChanged into the single listener
 * set by onEvent. register must be called to hook up those sources, and the listener is read at
 * each event, so it can be set before or after that call.
 */
package app.lifecycle

import app.model.AttributeMap

class AppEventTracker(
    private val appStateChanged: AppStateChanged,
    private val appCrashed: AppCrashed
) {

    private var eventListener : ((AttributeMap) -> Unit)? = null

    private fun onAppCrashed(attributeMap: AttributeMap) {
        eventListener?.invoke(attributeMap)
    }

    private fun onAppExit(attributeMap: AttributeMap) {
        eventListener?.invoke(attributeMap)
    }

    private fun onAppLaunch(attributeMap: AttributeMap) {
        eventListener?.invoke(attributeMap)
    }

    fun register() {
        appCrashed.onCrash(::onAppCrashed)
        appStateChanged.onExit(::onAppExit)
        appStateChanged.onLaunch(::onAppLaunch)
    }

    fun onEvent(block: (AttributeMap) -> Unit) {
        eventListener = block
    }
}
