/*
 * Routes polyline clicks from ExtensionMap to the static OverlayEventHandler.onPolylineClick, with
 * the owner fixed at construction and the clicked Polyline unchanged.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Polyline;

public final class PolylineClickListenerAdapter implements ExtensionMap.OnPolylineClickListener {
    public final OverlayEventHandler owner;

    public PolylineClickListenerAdapter(OverlayEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onPolylineClick(Polyline polyline) {
        OverlayEventHandler.onPolylineClick(owner, polyline);
    }
}
