/*
 * Relays my-location button clicks to the static MapController.onMyLocationButtonClick with the
 * stored owner, and returns that method's boolean to ExtensionMap as is.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;

public final class MyLocationButtonClickListenerAdapter implements ExtensionMap.OnMyLocationButtonClickListener {
    public final MapController owner;

    public MyLocationButtonClickListenerAdapter(MapController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMyLocationButtonClick() {
        return MapController.onMyLocationButtonClick(owner);
    }
}
