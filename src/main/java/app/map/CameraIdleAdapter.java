/*
 * Bridges the camera-idle event of the ExtensionMap abstraction to MapHandler: onCameraIdle
 * forwards to the static handleCameraIdle, passing the MapHandler supplied at construction.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;

public final class CameraIdleAdapter implements ExtensionMap.OnCameraIdleListener {

    public final MapHandler handler;

    public CameraIdleAdapter(MapHandler owner) {
        handler = owner;
    }

    @Override
    public final void onCameraIdle() {

        MapHandler.handleCameraIdle(handler);
    }

    /**
     * The Google, Huawei and untyped getters each pass this adapter to a different ExtensionMap
     * helper and return that helper's result unchanged.
     */
    @Override
    public GoogleMap.OnCameraIdleListener getGInstanceOnCameraIdleListener() {
        return ExtensionMap.OnCameraIdleListener.a(this);
    }

    @Override
    public HuaweiMap.OnCameraIdleListener getHInstanceOnCameraIdleListener() {
        return ExtensionMap.OnCameraIdleListener.b(this);
    }

    @Override
    public Object getZInstanceOnCameraIdleListener() {
        return ExtensionMap.OnCameraIdleListener.c(this);
    }

}
