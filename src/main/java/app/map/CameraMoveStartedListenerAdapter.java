/*
 * Hands each camera-move-started callback to the static MapController.onCameraMoveStarted, with
 * the stored owner first and the int reason code passed through unchanged.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;

public final class CameraMoveStartedListenerAdapter implements ExtensionMap.OnCameraMoveStartedListener {
    public final MapController owner;

    public CameraMoveStartedListenerAdapter(MapController owner) {
        this.owner = owner;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        MapController.onCameraMoveStarted(owner, reason);
    }
}
