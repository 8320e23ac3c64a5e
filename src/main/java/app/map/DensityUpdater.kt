/*
 * Callable singleton that stores the given Compose Density on a MapController.
 */
package app.map

import androidx.compose.ui.unit.Density

internal object DensityUpdater : (MapController, density: Density) -> Unit {
    override operator fun invoke(it: MapController, density: Density) {
        it.density = density
    }
}
