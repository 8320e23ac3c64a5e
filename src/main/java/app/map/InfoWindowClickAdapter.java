/*
 * Forwards info-window taps from the ExtensionMap layer to MapObjectHandler.handleInfoWindowClick,
 * passing the stored MapObjectHandler and the marker whose window was tapped.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class InfoWindowClickAdapter implements ExtensionMap.OnInfoWindowClickListener {

    public final MapObjectHandler owner;

    public InfoWindowClickAdapter(MapObjectHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {

        // Nothing is returned, so whatever handleInfoWindowClick does with the marker is the only
        // effect of the tap here.
        MapObjectHandler.handleInfoWindowClick(owner, marker);
    }

    /**
     * Each getter passes this adapter to an ExtensionMap helper and returns its result.
     */
    @Override
    public GoogleMap.OnInfoWindowClickListener getGInstanceOnInfoWindowClickListener() {
        return ExtensionMap.OnInfoWindowClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnInfoWindowClickListener getHInstanceOnInfoWindowClickListener() {
        return ExtensionMap.OnInfoWindowClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnInfoWindowClickListener() {
        return ExtensionMap.OnInfoWindowClickListener.c(this);
    }

}
