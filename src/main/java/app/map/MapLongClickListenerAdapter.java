/*
 * Sends each map long click from ExtensionMap to the static MapController.onMapLongClick, with the
 * stored owner and the pressed LatLng.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.LatLng;

public final class MapLongClickListenerAdapter implements ExtensionMap.OnMapLongClickListener {
    public final MapController owner;

    public MapLongClickListenerAdapter(MapController owner) {
        this.owner = owner;
    }

    @Override
    public final void onMapLongClick(LatLng position) {
        MapController.onMapLongClick(owner, position);
    }
}
