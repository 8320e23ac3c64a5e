/*
 * Sends marker clicks from the ExtensionMap layer to MapObjectHandler.handleMarkerClick with the
 * stored MapObjectHandler, and returns that method's boolean as the listener result.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class MarkerClickAdapter implements ExtensionMap.OnMarkerClickListener {

    public final MapObjectHandler owner;

    public MarkerClickAdapter(MapObjectHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {

        // Differs from DefaultMarkerClickAdapter by routing to MapObjectHandler with an owner
        // instead of to the ownerless static MapHandler.handleMarkerClick.
        return MapObjectHandler.handleMarkerClick(owner, marker);
    }

    @Override
    public GoogleMap.OnMarkerClickListener getGInstanceOnMarkerClickListener() {
        return ExtensionMap.OnMarkerClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnMarkerClickListener getHInstanceOnMarkerClickListener() {
        return ExtensionMap.OnMarkerClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnMarkerClickListener() {
        return ExtensionMap.OnMarkerClickListener.c(this);
    }

}
