/*
 * Declares a remote-callable entry point whose methods take an ObjectWrapper, some together with
 * map or Street View panorama options, and return delegate interfaces for markers, maps, panoramas
 * and camera updates. It also exposes a creator delegate and an int version.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface MapCreatorDelegate extends IInterface {

    void initialize(ObjectWrapper wrapper, int value) throws RemoteException;

    com.google.android.gms.internal.maps.o0_2 getCreatorDelegate() throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

    MarkerViewDelegate newMarkerDelegate(ObjectWrapper wrapper) throws RemoteException;

    PanoramaFragmentDelegate newPanoramaFragmentDelegate(ObjectWrapper wrapper) throws RemoteException;

    UiSettingsDelegate newMapDelegate(ObjectWrapper wrapper, GoogleMapOptions options) throws RemoteException;

    LocationDelegate newStreetViewPanoramaDelegate(ObjectWrapper wrapper, StreetViewPanoramaOptions options) throws RemoteException;

    void onCreate(ObjectWrapper wrapper) throws RemoteException;

    /**
     * Takes the same parameter types as initialize; the meaning of the int is left to the
     * implementation.
     */
    void initializeWithOptions(ObjectWrapper wrapper, int value) throws RemoteException;

    int getVersion() throws RemoteException;
}
