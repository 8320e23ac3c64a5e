/*
 * Sends each map click from ExtensionMap to the static MapController.onMapClick, with the stored
 * owner and the clicked LatLng.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.LatLng;

public final class MapClickListenerAdapter implements ExtensionMap.OnMapClickListener {
    public final MapController owner;

    public MapClickListenerAdapter(MapController owner) {
        this.owner = owner;
    }

    @Override
    public final void onMapClick(LatLng position) {
        MapController.onMapClick(owner, position);
    }
}
