/*
 * Holds a map camera's position, moving flag and move reason in Compose state, and links that
 * state to at most one map at a time. attachMap binds or unbinds a map, moves a newly bound map to
 * the stored position and hands the map to any pending callback. The companion Saver keeps only
 * the position, so a restored instance starts unattached, not moving and with NO_MOVEMENT_YET as
 * its reason.
 */
package app.maps.camera

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import app.map.CameraMoveReason
import com.dalnevan.uae.uds.map.models.UdsCameraPosition
import com.dalnevan.uae.uds.map.models.UdsLatLng
import maps.toCameraPosition
import org.xms.g.maps.CameraUpdateFactory
import org.xms.g.maps.ExtensionMap

class CameraPositionState(position: UdsCameraPosition = UdsCameraPosition(UdsLatLng(0.0,0.0),0f,0f,0f)
) {
    private val moving = mutableStateOf(false)
    private val moveReason = mutableStateOf(CameraMoveReason.NO_MOVEMENT_YET)
    private val cameraPosition = mutableStateOf(position)

    private val lock = Unit
    private val map = mutableStateOf<ExtensionMap?>(null)
    private val pendingCallback = mutableStateOf<MapReadyCallback?>(null)

    private val pendingMapCleanup = mutableStateOf<MapReadyCallback?>(null)

    private interface MapReadyCallback {
        fun onMapAvailable(googleMap: ExtensionMap?)
    }

    private var getMap: ExtensionMap?
        get() = map.value
        private set(value) {map.value = value}

    private var getPendingCallback: MapReadyCallback?
        get() = pendingCallback.value
        set(value) {pendingCallback.value = value}

    fun getPosition(): UdsCameraPosition = cameraPosition.value

    fun getCameraPosition(): UdsCameraPosition = cameraPosition.value

    fun setMoveReason(value: CameraMoveReason) {
        moveReason.value = value
    }

    fun attachMap(googleMap: ExtensionMap?) {
        synchronized(lock) {
            // Detaching when no map is attached returns early, so a pending callback is not fired
            // with null.
            if (this.getMap == null && googleMap == null) {
                return
            }
            // Allowed cases are attaching to a free state or detaching; attaching a second map
            // while one is attached throws IllegalStateException.
            check(this.getMap == null || googleMap == null) { "CameraPositionState may only be associated with one GoogleMap at a time" }
            this.getMap = googleMap
            if (googleMap == null) {
                moving.value = false
            } else {
                // A newly attached map jumps to the stored position, so the view starts where the
                // state says.
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(getPosition().toCameraPosition()))
            }
            // The callback is cleared before it runs, so it fires at most once; on detach it
            // receives null.
            getPendingCallback?.let {
                getPendingCallback = null
                it.onMapAvailable(googleMap)
            }
        }
    }

    fun setMoving(value: Boolean) {
        moving.value = value
    }

    fun setCameraPosition(value: UdsCameraPosition) {
        cameraPosition.value = value
    }

    companion object {
        /**
         * Only the position is written out; restore builds a fresh instance with the default
         * moving flag and reason.
         */
        private val CameraPositionSaver: Saver<CameraPositionState, UdsCameraPosition> = Saver(
            save = { it.getPosition() },
            restore = { CameraPositionState(it) }
        )

        fun getSaver(): Saver<CameraPositionState, UdsCameraPosition> = CameraPositionSaver
    }
}
