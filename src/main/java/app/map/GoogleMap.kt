// The maps-compose port's map composable (GoogleMap, MapConfig, CameraMoveReason), absent from the tree,
// written from its callers: it lays out the map's box and its content but draws no map.
package app.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.maps.camera.CameraPositionState

/** Which map gestures and controls are on. */
data class MapConfig(
    val mapToolbarEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val scrollGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true,
)

/** Why the camera last moved. */
enum class CameraMoveReason { NO_MOVEMENT_YET, GESTURE, API_ANIMATION, DEVELOPER_ANIMATION, UNKNOWN }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = CameraPositionState(),
    uiSettings: MapConfig = MapConfig(),
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit = {},
) {
    Box(modifier) { content() }
}
