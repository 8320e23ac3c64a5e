/*
 * Forwards polygon clicks from the ExtensionMap layer to MapObjectHandler.handlePolygonClick,
 * passing the stored MapObjectHandler and the clicked Polygon.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Polygon;

public final class PolygonClickAdapter implements ExtensionMap.OnPolygonClickListener {

    public final MapObjectHandler owner;

    public PolygonClickAdapter(MapObjectHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onPolygonClick(Polygon polygon) {

        // As in the other MapObjectHandler adapters, the owner goes first and the clicked shape
        // second.
        MapObjectHandler.handlePolygonClick(owner, polygon);
    }

    /**
     * The Google, Huawei and untyped getters each return an ExtensionMap helper's result for this
     * adapter.
     */
    @Override
    public GoogleMap.OnPolygonClickListener getGInstanceOnPolygonClickListener() {
        return ExtensionMap.OnPolygonClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnPolygonClickListener getHInstanceOnPolygonClickListener() {
        return ExtensionMap.OnPolygonClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnPolygonClickListener() {
        return ExtensionMap.OnPolygonClickListener.c(this);
    }

}
