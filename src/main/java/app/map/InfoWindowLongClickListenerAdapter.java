/*
 * Forwards info-window long clicks to the static OverlayEventHandler.onInfoWindowLongClick,
 * passing the owner stored at construction and the Marker whose window was pressed.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class InfoWindowLongClickListenerAdapter implements ExtensionMap.OnInfoWindowLongClickListener {
    public final OverlayEventHandler owner;

    public InfoWindowLongClickListenerAdapter(OverlayEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        OverlayEventHandler.onInfoWindowLongClick(owner, marker);
    }
}
