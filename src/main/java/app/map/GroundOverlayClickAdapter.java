/*
 * Forwards ground-overlay clicks from the ExtensionMap layer to
 * MapObjectHandler.handleGroundOverlayClick along with the MapObjectHandler stored at
 * construction, and exposes vendor-specific listener objects made from itself.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.GroundOverlay;

public final class GroundOverlayClickAdapter implements ExtensionMap.OnGroundOverlayClickListener {

    /**
     * Public and final, so it is set once in the constructor and then handed on unchanged with
     * every click.
     */
    public final MapObjectHandler owner;

    public GroundOverlayClickAdapter(MapObjectHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onGroundOverlayClick(GroundOverlay groundOverlay) {

        MapObjectHandler.handleGroundOverlayClick(owner, groundOverlay);
    }

    /**
     * Returns the ExtensionMap helper's result for this adapter as is.
     */
    @Override
    public GoogleMap.OnGroundOverlayClickListener getGInstanceOnGroundOverlayClickListener() {
        return ExtensionMap.OnGroundOverlayClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnGroundOverlayClickListener getHInstanceOnGroundOverlayClickListener() {
        return ExtensionMap.OnGroundOverlayClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnGroundOverlayClickListener() {
        return ExtensionMap.OnGroundOverlayClickListener.c(this);
    }

}
