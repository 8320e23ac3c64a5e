/*
 * Converts camera positions both ways between the map library's CameraPosition and
 * UdsCameraPosition, copying target coordinates, zoom, tilt and bearing unchanged.
 */
package maps

import com.dalnevan.uae.uds.map.models.UdsCameraPosition
import com.dalnevan.uae.uds.map.models.UdsLatLng
import org.xms.g.maps.model.CameraPosition
import org.xms.g.maps.model.LatLng

/**
 * Mappers between [UdsCameraPosition] and [CameraPosition].
 */

internal fun CameraPosition.toUdsCameraPosition(): UdsCameraPosition {
    return UdsCameraPosition(
        target = UdsLatLng(target.latitude, target.longitude),
        zoom = zoom,
        tilt = tilt,
        bearing = bearing
    )
}

internal fun UdsCameraPosition.toCameraPosition(): CameraPosition {
    // Arguments are positional here, so their order must stay target, zoom, tilt, bearing.
    return CameraPosition(
        LatLng(target.latitude, target.longitude),
        zoom,
        tilt,
        bearing
    )
}
