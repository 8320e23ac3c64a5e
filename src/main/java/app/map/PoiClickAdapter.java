/*
 * Forwards point-of-interest clicks from the ExtensionMap layer to MapHandler.handlePoiClick,
 * passing the stored MapHandler and the PointOfInterest it receives.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.PointOfInterest;

public final class PoiClickAdapter implements ExtensionMap.OnPoiClickListener {

    /**
     * Final and set only in the constructor, so every click reaches the same MapHandler.
     */
    public final MapHandler handler;

    public PoiClickAdapter(MapHandler owner) {
        handler = owner;
    }

    @Override
    public final void onPoiClick(PointOfInterest pointOfInterest) {

        MapHandler.handlePoiClick(handler, pointOfInterest);
    }

    /**
     * Each getter passes this adapter to an ExtensionMap helper and returns the result.
     */
    @Override
    public GoogleMap.OnPoiClickListener getGInstanceOnPoiClickListener() {
        return ExtensionMap.OnPoiClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnPoiClickListener getHInstanceOnPoiClickListener() {
        return ExtensionMap.OnPoiClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnPoiClickListener() {
        return ExtensionMap.OnPoiClickListener.c(this);
    }

}
