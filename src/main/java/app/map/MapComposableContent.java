/*
 * Captures every argument of one MapComposableKt.MapComposable call so that the call can be
 * repeated later through the TwoArgCallback interface. The constructor stores nineteen values in
 * final fields. invoke supplies the two values not stored here, a Composer and an int, and returns
 * whatever MapComposable returns. The fields hold the references given to the constructor, so each
 * repeat passes the same objects.
 */
package app.map;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.maps.camera.CameraPositionState;

import functions.NoArgCallback;
import functions.OneArgCallback;
import functions.TwoArgCallback;

import org.xms.g.maps.LocationSource;

public final class MapComposableContent implements TwoArgCallback {
    /**
     * Argument order here matches MapComposable's parameter order, which invoke relies on when it
     * passes the fields back in sequence.
     */
    public MapComposableContent(Modifier modifier, CameraPositionState contentState, String tag, NoArgCallback onReady, MapUiSettings uiSettings, LocationSource locationSource, MapConfig mapConfig, IndoorListener settings, OneArgCallback onCameraChange, OneArgCallback onCameraSettled, NoArgCallback onLoaded, NoArgCallback onGesture, OneArgCallback onPoiSelected, OneArgCallback onMarkerSelected, PaddingValues contentPadding, TwoArgCallback content, int changed, int changed2, int changed3) {
        this.modifier = modifier;
        this.contentState = contentState;
        this.tag = tag;
        this.onReady = onReady;
        this.uiSettings = uiSettings;
        this.locationSource = locationSource;
        this.mapConfig = mapConfig;
        this.settings = settings;
        this.onCameraChange = onCameraChange;
        this.onCameraSettled = onCameraSettled;
        this.onLoaded = onLoaded;
        this.onGesture = onGesture;
        this.onPoiSelected = onPoiSelected;
        this.onMarkerSelected = onMarkerSelected;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    public final Modifier modifier;

    public final CameraPositionState contentState;

    public final String tag;

    public final NoArgCallback onReady;

    public final MapUiSettings uiSettings;

    public final LocationSource locationSource;

    public final MapConfig mapConfig;

    public final IndoorListener settings;

    public final OneArgCallback onCameraChange;

    public final OneArgCallback onCameraSettled;

    public final NoArgCallback onLoaded;

    public final NoArgCallback onGesture;

    public final OneArgCallback onPoiSelected;

    public final OneArgCallback onMarkerSelected;

    public final PaddingValues contentPadding;

    public final TwoArgCallback content;

    /**
     * Passed to MapComposable unchanged in the same position, together with changed2 and changed3;
     * invoke never alters these three ints.
     */
    public final int changed;

    public final int changed2;

    public final int changed3;

    // Calls MapComposable again with the captured arguments and the given composer.
    @Override
    public final Object invoke(Object object, Object p1) {
        // The first argument must be a Composer and the second a non-null Integer; any other type
        // throws ClassCastException, and a null second argument throws NullPointerException on
        // unboxing.
        return MapComposableKt.MapComposable(modifier, contentState, tag, onReady, uiSettings, locationSource, mapConfig, settings, onCameraChange, onCameraSettled, onLoaded, onGesture, onPoiSelected, onMarkerSelected, contentPadding, content, changed, changed2, changed3, (Composer) object, ((Integer) p1).intValue());
    }
}
