/*
 * Relays each camera-move-canceled callback from ExtensionMap to the static
 * MapController.onCameraMoveCanceled, together with the owner captured in the constructor.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;

public final class CameraMoveCanceledListenerAdapter implements ExtensionMap.OnCameraMoveCanceledListener {
    public final MapController owner;

    public CameraMoveCanceledListenerAdapter(MapController owner) {
        this.owner = owner;
    }

    @Override
    public final void onCameraMoveCanceled() {
        MapController.onCameraMoveCanceled(owner);
    }
}
