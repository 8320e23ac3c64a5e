/*
 * Forwards long presses on a marker's info window from the ExtensionMap layer to
 * MapObjectHandler.handleInfoWindowLongClick, passing the stored MapObjectHandler and that marker.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class InfoWindowLongClickAdapter implements ExtensionMap.OnInfoWindowLongClickListener {

    public final MapObjectHandler owner;

    public InfoWindowLongClickAdapter(MapObjectHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {

        // The callback returns void, so the long press is passed on but cannot be reported as
        // consumed from here.
        MapObjectHandler.handleInfoWindowLongClick(owner, marker);
    }

    /**
     * Each getter passes this adapter to an ExtensionMap helper and returns that result unchanged.
     */
    @Override
    public GoogleMap.OnInfoWindowLongClickListener getGInstanceOnInfoWindowLongClickListener() {
        return ExtensionMap.OnInfoWindowLongClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnInfoWindowLongClickListener getHInstanceOnInfoWindowLongClickListener() {
        return ExtensionMap.OnInfoWindowLongClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnInfoWindowLongClickListener() {
        return ExtensionMap.OnInfoWindowLongClickListener.c(this);
    }

}
