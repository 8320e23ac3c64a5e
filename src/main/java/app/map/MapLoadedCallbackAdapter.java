/*
 * Reports the map-loaded callback to the static MapController.onMapLoaded, supplying the
 * MapController captured in the constructor.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;

public final class MapLoadedCallbackAdapter implements ExtensionMap.OnMapLoadedCallback {
    public final MapController owner;

    public MapLoadedCallbackAdapter(MapController owner) {
        this.owner = owner;
    }

    @Override
    public final void onMapLoaded() {
        MapController.onMapLoaded(owner);
    }
}
