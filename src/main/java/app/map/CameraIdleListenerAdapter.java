/*
 * Forwards the map's camera-idle event to the static MapController.onCameraIdle, passing the
 * MapController given at construction as its first argument.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;

public final class CameraIdleListenerAdapter implements ExtensionMap.OnCameraIdleListener {
    public final MapController owner;

    public CameraIdleListenerAdapter(MapController owner) {
        this.owner = owner;
    }

    @Override
    public final void onCameraIdle() {
        MapController.onCameraIdle(owner);
    }
}
