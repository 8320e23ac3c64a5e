/*
 * Hands circle clicks from the ExtensionMap layer to MapObjectHandler.handleCircleClick, together
 * with the MapObjectHandler given at construction; unlike the camera adapters, its owner is a
 * MapObjectHandler rather than a MapHandler.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Circle;

public final class CircleClickAdapter implements ExtensionMap.OnCircleClickListener {

    public final MapObjectHandler owner;

    public CircleClickAdapter(MapObjectHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onCircleClick(Circle circle) {

        MapObjectHandler.handleCircleClick(owner, circle);
    }

    /**
     * The Google, Huawei and untyped getters pass this adapter to separate ExtensionMap helpers
     * and return their results unchanged.
     */
    @Override
    public GoogleMap.OnCircleClickListener getGInstanceOnCircleClickListener() {
        return ExtensionMap.OnCircleClickListener.a(this);
    }

    @Override
    public HuaweiMap.OnCircleClickListener getHInstanceOnCircleClickListener() {
        return ExtensionMap.OnCircleClickListener.b(this);
    }

    @Override
    public Object getZInstanceOnCircleClickListener() {
        return ExtensionMap.OnCircleClickListener.c(this);
    }

}
