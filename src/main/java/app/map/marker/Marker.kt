// The maps-compose port's marker (Marker, MarkerState), absent from the tree, written from its callers:
// keeps the marker's position; nothing is drawn (GoogleMap draws no map).
package app.map.marker

import androidx.compose.runtime.Composable
import org.xms.g.maps.model.BitmapDescriptor
import org.xms.g.maps.model.LatLng

class MarkerState(val position: LatLng)

@Composable
fun Marker(state: MarkerState, icon: BitmapDescriptor? = null) {
}
