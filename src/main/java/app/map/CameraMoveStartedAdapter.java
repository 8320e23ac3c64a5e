/*
 * Routes camera-move-started callbacks from the ExtensionMap layer to
 * MapHandler.handleCameraMoveStarted, passing the stored MapHandler together with the reason code
 * it receives.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;

public final class CameraMoveStartedAdapter implements ExtensionMap.OnCameraMoveStartedListener {

    public final MapHandler handler;

    public CameraMoveStartedAdapter(MapHandler owner) {
        handler = owner;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {

        // The reason integer is forwarded unchanged; this adapter neither checks nor maps its
        // value, so its meaning is left to the caller and to handleCameraMoveStarted.
        MapHandler.handleCameraMoveStarted(handler, reason);
    }

    @Override
    public GoogleMap.OnCameraMoveStartedListener getGInstanceOnCameraMoveStartedListener() {
        return ExtensionMap.OnCameraMoveStartedListener.a(this);
    }

    @Override
    public HuaweiMap.OnCameraMoveStartedListener getHInstanceOnCameraMoveStartedListener() {
        return ExtensionMap.OnCameraMoveStartedListener.b(this);
    }

    @Override
    public Object getZInstanceOnCameraMoveStartedListener() {
        return ExtensionMap.OnCameraMoveStartedListener.c(this);
    }

}
