/*
 * Callable that toggles rotate gestures in the held map's UI settings and ignores its
 * MapController argument.
 */
package app.map

import org.xms.g.maps.ExtensionMap

internal class RotateGesturesSetter(
    private val map: ExtensionMap,
) : ((MapController, enabled: Boolean) -> Unit) {
    override operator fun invoke(it: MapController, enabled: Boolean) {
        map.uiSettings.isRotateGesturesEnabled = enabled
    }
}
