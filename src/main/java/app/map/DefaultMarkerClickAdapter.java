/*
 * Sends marker clicks to the static MapHandler.handleMarkerClick and returns its boolean as the
 * listener's result; it has no fields, so every instance behaves the same.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class DefaultMarkerClickAdapter implements ExtensionMap.OnMarkerClickListener {

    @Override
    public final boolean onMarkerClick(Marker marker) {

        // Only the marker is passed, since no MapHandler instance is stored here.
        return MapHandler.handleMarkerClick(marker);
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
