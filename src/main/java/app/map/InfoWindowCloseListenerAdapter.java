/*
 * Forwards info-window close events to the static OverlayEventHandler.onInfoWindowClose, with the
 * owner stored at construction and the Marker whose window closed.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class InfoWindowCloseListenerAdapter implements ExtensionMap.OnInfoWindowCloseListener {
    public final OverlayEventHandler owner;

    public InfoWindowCloseListenerAdapter(OverlayEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowClose(Marker marker) {
        OverlayEventHandler.onInfoWindowClose(owner, marker);
    }
}
