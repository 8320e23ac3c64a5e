/*
 * Routes ground-overlay clicks from ExtensionMap to the static
 * OverlayEventHandler.onGroundOverlayClick, passing the owner fixed at construction and the
 * clicked overlay unchanged.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.GroundOverlay;

public final class GroundOverlayClickListenerAdapter implements ExtensionMap.OnGroundOverlayClickListener {
    public final OverlayEventHandler owner;

    public GroundOverlayClickListenerAdapter(OverlayEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onGroundOverlayClick(GroundOverlay overlay) {
        OverlayEventHandler.onGroundOverlayClick(owner, overlay);
    }
}
