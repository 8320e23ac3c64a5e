/*
 * Sends taps on the map itself from the ExtensionMap layer to MapHandler.handleMapClick, with the
 * MapHandler stored at construction and the tapped LatLng.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.LatLng;

public final class MapClickAdapter implements ExtensionMap.OnMapClickListener {

    public final MapHandler handler;

    public MapClickAdapter(MapHandler owner) {
        handler = owner;
    }

    @Override
    public final void onMapClick(LatLng latLng) {

        // The coordinate keeps the ExtensionMap LatLng type and is passed through without
        // conversion to either vendor's own type.
        MapHandler.handleMapClick(handler, latLng);
    }

    @Override
    public GoogleMap.OnMapClickListener getGInstanceOnMapClickListener() {
        return ExtensionMap.OnMapClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnMapClickListener getHInstanceOnMapClickListener() {
        return ExtensionMap.OnMapClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnMapClickListener() {
        return ExtensionMap.OnMapClickListener.c(this);
    }

}
