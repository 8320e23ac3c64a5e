/*
 * Routes marker clicks to the static OverlayEventHandler.onMarkerClick and returns its boolean
 * result to ExtensionMap unchanged, so that handler decides the outcome.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class MarkerClickListenerAdapter implements ExtensionMap.OnMarkerClickListener {
    public final OverlayEventHandler owner;

    public MarkerClickListenerAdapter(OverlayEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        return OverlayEventHandler.onMarkerClick(owner, marker);
    }
}
