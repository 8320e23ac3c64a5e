/*
 * Routes polygon clicks from ExtensionMap to the static OverlayEventHandler.onPolygonClick, with
 * the owner fixed at construction and the clicked Polygon.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Polygon;

public final class PolygonClickListenerAdapter implements ExtensionMap.OnPolygonClickListener {
    public final OverlayEventHandler owner;

    public PolygonClickListenerAdapter(OverlayEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onPolygonClick(Polygon polygon) {
        OverlayEventHandler.onPolygonClick(owner, polygon);
    }
}
