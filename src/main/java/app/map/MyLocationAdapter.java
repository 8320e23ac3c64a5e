/*
 * Forwards my-location click events from the ExtensionMap layer to
 * MapHandler.handleMyLocationClick, passing the stored MapHandler and the
 * android.location.Location it receives.
 */
package app.map;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;

public final class MyLocationAdapter implements ExtensionMap.OnMyLocationClickListener {

    public final MapHandler handler;

    public MyLocationAdapter(MapHandler owner) {
        handler = owner;
    }

    @Override
    public final void onMyLocationClick(Location location) {

        // The Location is the platform type rather than an ExtensionMap model, and it is passed to
        // the static call as received.
        MapHandler.handleMyLocationClick(handler, location);
    }

    @Override
    public GoogleMap.OnMyLocationClickListener getGInstanceOnMyLocationClickListener() {
        return ExtensionMap.OnMyLocationClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnMyLocationClickListener getHInstanceOnMyLocationClickListener() {
        return ExtensionMap.OnMyLocationClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnMyLocationClickListener() {
        return ExtensionMap.OnMyLocationClickListener.c(this);
    }

}
