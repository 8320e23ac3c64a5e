/*
 * Callable that sets whether the held map allows scrolling during rotate or zoom gestures and
 * ignores its MapController argument.
 */
package app.map

import org.xms.g.maps.ExtensionMap

internal class ScrollRotateZoomSetter(
    private val map: ExtensionMap,
) : ((MapController, enabled: Boolean) -> Unit) {
    override operator fun invoke(it: MapController, enabled: Boolean) {
        map.uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = enabled
    }
}
