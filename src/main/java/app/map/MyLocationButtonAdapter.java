/*
 * Forwards my-location button clicks from the ExtensionMap layer to
 * MapHandler.handleMyLocationButtonClick with the stored MapHandler, returning that method's
 * boolean as the listener result.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;

public final class MyLocationButtonAdapter implements ExtensionMap.OnMyLocationButtonClickListener {

    public final MapHandler handler;

    public MyLocationButtonAdapter(MapHandler owner) {
        handler = owner;
    }

    @Override
    public final boolean onMyLocationButtonClick() {

        // The boolean comes back from handleMyLocationButtonClick unchanged; this adapter adds no
        // default of its own.
        return MapHandler.handleMyLocationButtonClick(handler);
    }

    /**
     * The getters return the results of ExtensionMap helpers applied to this adapter.
     */
    @Override
    public GoogleMap.OnMyLocationButtonClickListener getGInstanceOnMyLocationButtonClickListener() {
        return ExtensionMap.OnMyLocationButtonClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnMyLocationButtonClickListener getHInstanceOnMyLocationButtonClickListener() {
        return ExtensionMap.OnMyLocationButtonClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnMyLocationButtonClickListener() {
        return ExtensionMap.OnMyLocationButtonClickListener.c(this);
    }

}
