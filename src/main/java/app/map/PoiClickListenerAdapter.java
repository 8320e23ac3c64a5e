/*
 * Sends each point-of-interest click to the static MapController.onPoiClick, together with the
 * owner captured at construction and the clicked PointOfInterest.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.PointOfInterest;

public final class PoiClickListenerAdapter implements ExtensionMap.OnPoiClickListener {
    public final MapController owner;

    public PoiClickListenerAdapter(MapController owner) {
        this.owner = owner;
    }

    @Override
    public final void onPoiClick(PointOfInterest poi) {
        MapController.onPoiClick(owner, poi);
    }
}
