/*
 * Routes circle clicks from ExtensionMap to the static OverlayEventHandler.onCircleClick, passing
 * the owner fixed at construction and the clicked Circle.
 */
package app.map;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Circle;

public final class CircleClickListenerAdapter implements ExtensionMap.OnCircleClickListener {
    public final OverlayEventHandler owner;

    public CircleClickListenerAdapter(OverlayEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onCircleClick(Circle circle) {
        OverlayEventHandler.onCircleClick(owner, circle);
    }
}
