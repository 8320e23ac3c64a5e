/*
 * Sends long presses on the map from the ExtensionMap layer to MapHandler.handleMapLongClick, with
 * the stored MapHandler and the pressed LatLng.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.LatLng;

public final class MapLongClickAdapter implements ExtensionMap.OnMapLongClickListener {

    public final MapHandler handler;

    public MapLongClickAdapter(MapHandler owner) {
        handler = owner;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {

        // Mirrors MapClickAdapter except for the target method, so a tap and a long press at one
        // point reach different MapHandler entries.
        MapHandler.handleMapLongClick(handler, latLng);
    }

    @Override
    public GoogleMap.OnMapLongClickListener getGInstanceOnMapLongClickListener() {
        return ExtensionMap.OnMapLongClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnMapLongClickListener getHInstanceOnMapLongClickListener() {
        return ExtensionMap.OnMapLongClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnMapLongClickListener() {
        return ExtensionMap.OnMapLongClickListener.c(this);
    }

}
