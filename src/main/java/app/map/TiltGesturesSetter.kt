/*
 * Callable that toggles tilt gestures in the held map's UI settings and ignores its MapController
 * argument.
 */
package app.map

import org.xms.g.maps.ExtensionMap

internal class TiltGesturesSetter(
    private val map: ExtensionMap,
) : ((MapController, enabled: Boolean) -> Unit) {
    override operator fun invoke(it: MapController, enabled: Boolean) {
        map.uiSettings.isTiltGesturesEnabled = enabled
    }
}
