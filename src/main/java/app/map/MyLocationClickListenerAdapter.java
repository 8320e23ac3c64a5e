/*
 * Relays my-location clicks to the static MapController.onMyLocationClick, passing the stored
 * owner and the android.location.Location reported by ExtensionMap.
 */
package app.map;

import android.location.Location;

import org.xms.g.maps.ExtensionMap;

public final class MyLocationClickListenerAdapter implements ExtensionMap.OnMyLocationClickListener {
    public final MapController owner;

    public MyLocationClickListenerAdapter(MapController owner) {
        this.owner = owner;
    }

    @Override
    public final void onMyLocationClick(Location location) {
        MapController.onMyLocationClick(owner, location);
    }
}
