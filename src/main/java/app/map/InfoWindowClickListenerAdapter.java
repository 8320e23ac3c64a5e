/*
 * Forwards info-window clicks to the static OverlayEventHandler.onInfoWindowClick, with the owner
 * stored at construction and the Marker whose window was clicked.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class InfoWindowClickListenerAdapter implements ExtensionMap.OnInfoWindowClickListener {
    public final OverlayEventHandler owner;

    public InfoWindowClickListenerAdapter(OverlayEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        OverlayEventHandler.onInfoWindowClick(owner, marker);
    }
}
