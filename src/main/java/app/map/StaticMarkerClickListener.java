/*
 * Answers marker clicks through the static one-argument MapController.onMarkerClick; it keeps no
 * owner, so instances hold no state.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class StaticMarkerClickListener implements ExtensionMap.OnMarkerClickListener {
    @Override
    public final boolean onMarkerClick(Marker marker) {
        return MapController.onMarkerClick(marker);
    }
}
