/*
 * Contract for a remotely hosted street view panorama view whose methods follow the Android view
 * lifecycle: initialize, create, create the view, start, resume, pause, stop, destroy the view and
 * destroy, plus low-memory and state-saving hooks. A ready listener can be registered separately.
 */
package app.maps.callbacks;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import dynamic.ObjectWrapper;

public interface StreetViewPanoramaViewDelegate  extends IInterface {

    /**
     * Takes the wrapped object, the panorama options and a Bundle; only the wrapped object is
     * annotated non-null.
     */
    void initialize(@NonNull ObjectWrapper objectWrapper, StreetViewPanoramaOptions options, Bundle bundle) throws RemoteException;

    void setOnStreetViewPanoramaListener(StreetViewReadyListener panoramaReadyListener) throws RemoteException;

    /**
     * The inflater, the container and the returned view are all passed as ObjectWrapper handles,
     * not as Android view types.
     */
    @NonNull
    ObjectWrapper onCreateView(@NonNull ObjectWrapper inflater, @NonNull ObjectWrapper container, @NonNull Bundle savedInstanceState) throws RemoteException;

    void onCreate(@NonNull Bundle bundle) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroyView() throws RemoteException;
}
