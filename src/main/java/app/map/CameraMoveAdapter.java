/*
 * Routes camera-move callbacks from the ExtensionMap layer into MapHandler's static
 * handleCameraMove, handing over the MapHandler stored when this adapter was created.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;

public final class CameraMoveAdapter implements ExtensionMap.OnCameraMoveListener {

    public final MapHandler handler;

    public CameraMoveAdapter(MapHandler owner) {
        handler = owner;
    }

    @Override
    public final void onCameraMove() {

        // The owner is passed as an argument because handleCameraMove is static and gets its
        // MapHandler only this way.
        MapHandler.handleCameraMove(handler);
    }

    @Override
    public GoogleMap.OnCameraMoveListener getGInstanceOnCameraMoveListener() {
        return ExtensionMap.OnCameraMoveListener.a(this);
    }

    @Override
    public HuaweiMap.OnCameraMoveListener getHInstanceOnCameraMoveListener() {
        return ExtensionMap.OnCameraMoveListener.b(this);
    }

    @Override
    public Object getZInstanceOnCameraMoveListener() {
        return ExtensionMap.OnCameraMoveListener.c(this);
    }

}
