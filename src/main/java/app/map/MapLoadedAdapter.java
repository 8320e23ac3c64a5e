/*
 * Reports the map-loaded callback from the ExtensionMap layer to MapHandler.handleMapLoaded,
 * carrying the MapHandler supplied at construction; the event carries no data.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;

public final class MapLoadedAdapter implements ExtensionMap.OnMapLoadedCallback {

    public final MapHandler handler;

    public MapLoadedAdapter(MapHandler owner) {
        handler = owner;
    }

    @Override
    public final void onMapLoaded() {

        MapHandler.handleMapLoaded(handler);
    }

    /**
     * The getters pass this adapter to ExtensionMap helpers and return the Google, Huawei or
     * untyped callback objects they produce.
     */
    @Override
    public GoogleMap.OnMapLoadedCallback getGInstanceOnMapLoadedCallback() {
        return ExtensionMap.OnMapLoadedCallback.a(this);
    }

    @Override
    public HuaweiMap.OnMapLoadedCallback getHInstanceOnMapLoadedCallback() {
        return ExtensionMap.OnMapLoadedCallback.b(this);
    }

    @Override
    public Object getZInstanceOnMapLoadedCallback() {
        return ExtensionMap.OnMapLoadedCallback.c(this);
    }

}
