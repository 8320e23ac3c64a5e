/*
 * Forwards polyline clicks from the ExtensionMap layer to MapObjectHandler.handlePolylineClick,
 * passing the stored MapObjectHandler and the clicked Polyline.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Polyline;

public final class PolylineClickAdapter implements ExtensionMap.OnPolylineClickListener {

    /**
     * Set once by the constructor and shared by every click this adapter forwards.
     */
    public final MapObjectHandler owner;

    public PolylineClickAdapter(MapObjectHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onPolylineClick(Polyline polyline) {

        MapObjectHandler.handlePolylineClick(owner, polyline);
    }

    /**
     * The Google, Huawei and untyped getters each pass this adapter to an ExtensionMap helper and
     * return what it gives.
     */
    @Override
    public GoogleMap.OnPolylineClickListener getGInstanceOnPolylineClickListener() {
        return ExtensionMap.OnPolylineClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnPolylineClickListener getHInstanceOnPolylineClickListener() {
        return ExtensionMap.OnPolylineClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnPolylineClickListener() {
        return ExtensionMap.OnPolylineClickListener.c(this);
    }

}
