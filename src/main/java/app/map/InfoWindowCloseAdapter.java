/*
 * Forwards info-window close events from the ExtensionMap layer to
 * MapObjectHandler.handleInfoWindowClose, passing the stored MapObjectHandler and the marker whose
 * window closed.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class InfoWindowCloseAdapter implements ExtensionMap.OnInfoWindowCloseListener {

    /**
     * Set once in the constructor; each close event hands this same owner to the static handler.
     */
    public final MapObjectHandler owner;

    public InfoWindowCloseAdapter(MapObjectHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowClose(Marker marker) {

        MapObjectHandler.handleInfoWindowClose(owner, marker);
    }

    /**
     * The Google and Huawei getters are typed to each vendor's own listener interface; the third
     * returns Object.
     */
    @Override
    public GoogleMap.OnInfoWindowCloseListener getGInstanceOnInfoWindowCloseListener() {
        return ExtensionMap.OnInfoWindowCloseListener.a(this);
    }

    @Override
    public HuaweiMap.OnInfoWindowCloseListener getHInstanceOnInfoWindowCloseListener() {
        return ExtensionMap.OnInfoWindowCloseListener.b(this);
    }

    @Override
    public Object getZInstanceOnInfoWindowCloseListener() {
        return ExtensionMap.OnInfoWindowCloseListener.c(this);
    }

}
