/*
 * Passes every camera-move callback from ExtensionMap on to the static MapController.onCameraMove,
 * with the stored owner as its first argument.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;

public final class CameraMoveListenerAdapter implements ExtensionMap.OnCameraMoveListener {
    public final MapController owner;

    public CameraMoveListenerAdapter(MapController owner) {
        this.owner = owner;
    }

    @Override
    public final void onCameraMove() {
        MapController.onCameraMove(owner);
    }
}
