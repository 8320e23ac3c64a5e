/*
 * Shows the stores of one store type on a map and in a searchable list, ordered by distance from
 * the user. onViewCreated adds a child SupportMapFragment and requests the map, and onResume
 * starts a location settings check. When that check passes, location updates begin, the stores are
 * fetched and the map is requested again. Stores come from ApiClient2 into storesFetcherCallback,
 * which sorts them, marks the data ready and builds the list and the map markers. adjustMapMarkers
 * draws store markers only after both mapReady and dataReady are set. The stores list,
 * storesMarkersMap, selectedStore and locationLatLng are shared by the map, list, search and
 * location paths.
 */
package com.dalnevan.uae.fragment;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.maps.HuaweiMap;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.QRIdentificationActivity;
import com.dalnevan.uae.adapter.MapInfoWindowAdapter;
import com.dalnevan.uae.adapter.StoresRecyclerAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.databinding.FragmentStoreLocatorBinding;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.Store;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.IntentHelper;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.BitmapUtils;
import com.dalnevan.uae.util.SessionManager;

import transformations.ProfileImageTransformation;

import app.extensions.PermissionHelper;

import kotlin.Unit;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.xms.g.common.ConnectionResult;
import org.xms.g.common.api.ExtensionApiClient;
import org.xms.g.location.FusedLocationProviderClient;
import org.xms.g.location.LocationAvailability;
import org.xms.g.location.LocationCallback;
import org.xms.g.location.LocationListener;
import org.xms.g.location.LocationRequest;
import org.xms.g.location.LocationResult;
import org.xms.g.location.LocationServices;
import org.xms.g.location.LocationSettingsRequest;
import org.xms.g.location.LocationSettingsResponse;
import org.xms.g.location.SettingsClient;
import org.xms.g.maps.CameraUpdateFactory;
import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.OnMapReadyCallback;
import org.xms.g.maps.SupportMapFragment;
import org.xms.g.maps.model.BitmapDescriptor;
import org.xms.g.maps.model.BitmapDescriptorFactory;
import org.xms.g.maps.model.LatLng;
import org.xms.g.maps.model.LatLngBounds;
import org.xms.g.maps.model.Marker;
import org.xms.g.maps.model.MarkerOptions;
import org.xms.g.tasks.Task;
import org.xms.g.utils.XBox;

import invitation.ItemClickListener;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fragment serves as its own map-ready callback, marker click listener, location listener and
 * list item click listener. It also provides store icons, the user location and map-tab clicks to
 * StoresRecyclerAdapter.
 */
public class StoreLocatorFragment extends BasicFragment implements OnMapReadyCallback,
        ExtensionApiClient.ConnectionCallbacks, ExtensionApiClient.OnConnectionFailedListener,
        ExtensionMap.OnMarkerClickListener, LocationListener, ItemClickListener<Store>,
        StoresRecyclerAdapter.StoreIconProvider, StoresRecyclerAdapter.UserLocationProvider,
        StoresRecyclerAdapter.MainMapClickListener {

    /**
     * Log tag passed to AppLogger by the methods in this class.
     */
    public static final String TAG = StoreLocatorFragment.class.getCanonicalName();


    /**
     * South-west corner (22.4, 51.4) and north-east corner (26.5, 56.6). onMapReadyHandler
     * animates the camera to fit these bounds once the map view has had its first layout.
     */
    private static final LatLngBounds BOUNDS_UAE = new LatLngBounds(
            new LatLng(22.4, 51.4), new LatLng(26.5, 56.6));


    /**
     * Last-resort camera target in adjustMapMarkers, used when there is neither a selected marker
     * nor a user location.
     */
    private static final LatLng LOCATION_DUBAI_MALL = new LatLng(25.1974428, 55.2773039);

    /**
     * Zoom 13 is used when a marker is selected or the my-location button is pressed. Zoom 10 is
     * used by the automatic camera moves in adjustMapMarkers.
     */
    public static final int ZOOM_IN_MAP_CAMERA_LEVEL = 13;
    public static final int ZOOM_OUT_MAP_CAMERA_LEVEL = 10;
    /**
     * Bundle key under which newInstance stores the store type. onCreateView reads it back, and
     * getStoresForPick sends it to the stores request.
     */
    private static final String ARG_STORE_TYPE = "ARG_STORE_TYPE";

    //location settings
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half of the 10000 ms interval, so updates can arrive as often as every 5000 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Set in onCreateView. Every view access goes through it, so the methods that touch views must
     * not run before the view is created.
     */
    FragmentStoreLocatorBinding binding;

    //markers
    private final Map<Store, Marker> storesMarkersMap = new HashMap<>();
    /**
     * Set in onMapReadyHandler. dataReady is set in storesFetcherCallback.onSuccess. Store markers
     * are built only once both are true.
     */
    protected boolean mapReady = false;
    protected boolean dataReady = false;
    /**
     * False until adjustMapMarkers first moves the camera. After that the camera moves only when a
     * caller passes cameraFocus true.
     */
    protected boolean zoomedAtFirst;
    protected LocationRequest locationRequest;
    /**
     * Both bounds fields cache their last built value. The generate methods return the cached
     * value unchanged when there is nothing to include.
     */
    protected LatLngBounds nearestStoreBounds;
    protected LatLngBounds storesBounds;
    protected String storeType;
    /**
     * Null until the first successful fetch. After that it is kept sorted by
     * storesProximityComparator, so index 0 is the nearest store once a location is known.
     */
    protected ArrayList<Store> stores;
    /**
     * Reused buffer for search results. It is cleared on every non-blank search and handed to the
     * list adapter when not empty.
     */
    protected ArrayList<Store> filteredStores = new ArrayList<>();
    /**
     * Makes the pickup analytics event in onLocationChanged fire at most once per fragment
     * instance.
     */
    protected boolean eventLogged = false;
    /**
     * Latest user position from the location callback or onLocationChanged. It stays null until
     * the first fix, and every distance and bounds calculation checks for that.
     */
    protected LatLng locationLatLng;
    protected Store selectedStore;
    /**
     * Created and attached in onViewCreated. loadStoresAndMap requests its map again after
     * location updates start.
     */
    SupportMapFragment mapFragment;
    //basics
    private ExtensionMap googleMap;
    /**
     * Inflated once and rendered to a bitmap each time the user marker icon is refreshed.
     */
    private View mapMarker;
    /**
     * Created the first time adjustMapMarkers runs with both a location and a map. Later calls
     * only move it and replace its icon.
     */
    private Marker userLocationMarker;
    /**
     * Downloaded store icon bitmaps keyed by icon URL. An entry is added only when Picasso
     * delivers a non-null bitmap.
     */
    private final Map<String, Bitmap> storesIconMap = new HashMap<>();
    /**
     * Picasso keeps only a weak reference to a Target. Each pending Target is held here from
     * onPrepareLoad until it succeeds or fails, so it survives until its callback runs.
     */
    private final List<Target> storeIconTargets = new ArrayList<>();
    /**
     * Created in startLocationUpdates, and only when the permission helper call there returns
     * true.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;
    /**
     * Tab 0 shows the map and any other tab shows the store list. Reselecting the current tab does
     * nothing.
     */
    private final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                showMapTab();
            } else {
                showStoreListTab();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    private void adjustMapMarkers(boolean cameraFocus) {
        // a newly added user marker gets the camera unless a store is selected
        Marker selectedMarker = null;

        if (locationLatLng != null) {

            // The view is inflated only once. When a user profile exists, its photo loads
            // asynchronously, and onSuccess calls this method again with the same cameraFocus.
            // Because mapMarker is already set on that second run, inflation is skipped and the
            // icon is re-rendered with the photo in place.
            if (mapMarker == null) {

                mapMarker = getLayoutInflater().inflate(R.layout.view_map_marker, null);
                if (SessionManager.getUserProfile() != null) {
                    ImageView imgProfile = mapMarker.findViewById(R.id.img_profile);
                    Picasso.get()
                            .load(SessionManager.getUserProfile().getPhoto())
                            .transform(new ProfileImageTransformation())
                            .placeholder(R.drawable.img_map_placeholder)
                            .error(R.drawable.img_map_placeholder)
                            .into(imgProfile, new Callback() {
                                @Override
                                public void onSuccess() {
                                    adjustMapMarkers(cameraFocus);
                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                    // The background container is shown only when a profile exists. Without a
                    // profile the marker view keeps its layout defaults.
                    mapMarker.findViewById(R.id.container_bg).setVisibility(View.VISIBLE);
                }
            }
            // The icon bitmap is rebuilt on every call, because the marker view may have changed
            // since the last render, for example after the photo arrived.
            if (userLocationMarker != null) {
                userLocationMarker.setPosition(locationLatLng);
                userLocationMarker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(BitmapUtils.createBitmapFromView(mapMarker)));
            } else if (googleMap != null) {
                userLocationMarker = googleMap.addMarker(new MarkerOptions().position(locationLatLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.createBitmapFromView(mapMarker))));
                // The user marker is not a key in storesMarkersMap. getStoreForMarker therefore
                // returns null for it, and a tap on it makes selectMarker return false.
                userLocationMarker.setTag("user");
                selectedMarker = userLocationMarker;
            }
        }

        // dataReady is set only after stores has been assigned, so stores is non-null inside this
        // block.
        if (dataReady && mapReady) {

            // The first pass creates one marker per non-null store. Later passes keep the same
            // markers, refresh each icon from the cache and look for the selected store.
            if (storesMarkersMap.size() == 0) {
                for (Store store : stores) {
                    if (store == null) {
                        continue;
                    }
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.title(store.getName());
                    markerOptions.snippet(getString(R.string.label_store_details_formatted,
                            store.getAddress1(), store.getFormattedPhone()));
                    // getStoreIcon returns null and starts a download when an icon is not cached
                    // yet, so a first pass usually shows the placeholder. A later call picks up
                    // the cached bitmap.
                    if (getStoreIcon(store.getIconLink()) != null) {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                                getStoreIcon(store.getIconLink())));
                    } else {
                        markerOptions.icon(getPlaceHolderBitmapDescriptor());
                    }
                    // Bottom-centre anchor, so the tip of the pin sits on the store's coordinate.
                    markerOptions.anchor(0.5f, 1.0f);
                    markerOptions.position(new LatLng(store.getLatitude(), store.getLongitude()));
                    Marker marker = googleMap.addMarker(markerOptions);
                    // A selected store's marker replaces any user marker chosen above, so a store
                    // selection wins the camera.
                    if (store.isSelected()) {
                        selectedMarker = marker;
                    }
                    storesMarkersMap.put(store, marker);
                }
            } else {
                Iterator<Store> storeIterator = storesMarkersMap.keySet().iterator();
                while (storeIterator.hasNext()) {
                    Store store = storeIterator.next();
                    Marker marker = storesMarkersMap.get(store);
                    if (getStoreIcon(store.getIconLink()) != null) {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                                getStoreIcon(store.getIconLink())));
                    } else {
                        marker.setIcon(getPlaceHolderBitmapDescriptor());
                    }

                    if (store.isSelected()) {
                        selectedMarker = marker;
                    }
                }
            }

            // Priority is selected marker, then user location, then the Dubai Mall point, all at
            // zoom 10. For example, a first call with no location and no selection centres on the
            // Dubai Mall point and sets zoomedAtFirst. Later calls with cameraFocus false then
            // leave the camera alone.
            if (!zoomedAtFirst || cameraFocus) {
                if (selectedMarker != null) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            selectedMarker.getPosition(), ZOOM_OUT_MAP_CAMERA_LEVEL));
                } else if (locationLatLng != null) {

                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            locationLatLng, ZOOM_OUT_MAP_CAMERA_LEVEL));
                } else {

                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            LOCATION_DUBAI_MALL, ZOOM_OUT_MAP_CAMERA_LEVEL));
                }
                zoomedAtFirst = true;
            }
        }
    }

    /**
     * setText("") also fires the TextWatcher, so onSearchTextChange and searchStores already
     * restore the full list before the explicit reset below.
     */
    private void clearSearch() {

        binding.editSearchStores.setText("");
        binding.editSearchStores.clearFocus();
        setupStoresListAdapter(stores);
        setNoResultsView(false);
        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * Builds one request that carries both a Google Play services and an HMS location request. It
     * asks for high accuracy every 10 s, and no faster than every 5 s. The callback it stores is
     * the one that requestLocationUpdatesAfterSettings registers and stopLocationUpdates removes.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest(new XBox(com.google.android.gms.location.LocationRequest.create(),
                com.huawei.hms.location.LocationRequest.create()));
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.getPRIORITY_HIGH_ACCURACY());

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                List<Location> locationList = locationResult.getLocations();
                // Each location in a batch updates locationLatLng and reruns adjustMapMarkers with
                // camera focus, so the camera ends on the last location unless a store is
                // selected.
                if (!locationList.isEmpty()) {
                    for (Location location : locationList) {
                        locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        adjustMapMarkers(true);
                    }
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }
        };
    }

    /**
     * Spans the user and stores.get(0). Since stores is sorted by proximity, that is the nearest
     * store once a location is known. With only one of the two available, the bounds collapse to
     * that single point. With neither, the previous cached value is returned, which may be null.
     */
    private LatLngBounds generateNearestStoreBounds() {
        if (locationLatLng == null && (stores == null || stores.isEmpty())) {
            return nearestStoreBounds;
        }
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        if (locationLatLng != null) {
            b.include(locationLatLng);
        }
        if (stores != null && !stores.isEmpty()) {
            b.include(new LatLng(stores.get(0).getLatitude(), stores.get(0).getLongitude()));
        }
        nearestStoreBounds = b.build();
        return nearestStoreBounds;
    }


    /**
     * Spans the user position, when known, and every store coordinate. It returns the previous
     * cached value when there is neither a location nor any store.
     */
    private LatLngBounds generateStoresBounds() {
        if (locationLatLng == null && (stores == null || stores.isEmpty())) {
            return storesBounds;
        }
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        if (locationLatLng != null) {
            b.include(locationLatLng);
        }
        if (stores != null) {
            for (Store store : stores) {
                b.include(new LatLng(store.getLatitude(), store.getLongitude()));
            }
        }
        storesBounds = b.build();
        return storesBounds;
    }


    /**
     * Linear scan that compares with Marker.equals. It returns null for the user marker or for any
     * marker not created from a store.
     */
    private Store getStoreForMarker(Marker marker) {
        for (Map.Entry<Store, Marker> entry : storesMarkersMap.entrySet()) {
            if (entry.getValue().equals(marker)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private void openMarkerLocation(Marker marker) {
        //open map navigation to the marker's lat and lon pair
        IntentHelper.openMapNavigation(getActivity(), marker.getPosition().getLatitude(),
                marker.getPosition().getLongitude());
    }

    /**
     * Runs when a store's info window closes. Clearing the flag makes the next tap on that marker
     * open the window again instead of taking the hide branch in selectMarker.
     */
    private void resetStoreInfoWindow(Marker marker) {
        Store store = getStoreForMarker(marker);
        if (store == null) {

            return;
        }
        store.setInfoWindowShown(false);
    }

    /**
     * Success listener for requestLocationUpdates, and its Void argument is not used. The store
     * fetch is guarded by isStoreFetching, so a request already in flight from onMapReadyHandler
     * is not repeated.
     */
    private void loadStoresAndMap(final Void result) {
        getStoresForPick();
        mapFragment.getMapAsync(this);
    }

    /**
     * Failure to start location updates is dropped. On this path no store fetch or map request
     * follows.
     */
    private static void ignoreStartLocationUpdatesFailure(Exception e) {
    }

    /**
     * Runs only after the settings check succeeds. Updates are delivered on the main looper, so
     * the callback can touch views and fields directly.
     */
    private void requestLocationUpdatesAfterSettings(final LocationSettingsResponse result) {
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
                .addOnSuccessListener(this::loadStoresAndMap)
                .addOnFailureListener(StoreLocatorFragment::ignoreStartLocationUpdatesFailure);
    }


    private static void logRemoveLocationSuccess(final Void result) {
        AppLogger.logWarningWithTag(TAG, "removeLocationUpdatesWithCallback onSuccess");
    }


    private static void logRemoveLocationFailure(Exception e) {
        AppLogger.logWarningWithTag(TAG, "removeLocationUpdatesWithCallback onFail");
    }


    /**
     * Delegates with a null type, so the arguments bundle holds ARG_STORE_TYPE mapped to null.
     */
    public static StoreLocatorFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Makes the given store the only selected one and flips its info-window flag, while every
     * other store's flag is cleared. For example, a store with the flag false becomes true, and
     * selecting it again turns it back to false. It requires stores to be non-null when
     * selectedStore is non-null.
     */
    private void notifyNewSelectedStore(Store selectedStore, boolean updateMapCamera, boolean clearSearch) {

        if (selectedStore == null) {
            return;
        }

        for (int i = 0; i < stores.size(); i++) {
            Store store = stores.get(i);
            store.setSelected(store.equals(selectedStore));
            store.setInfoWindowShown(store.equals(selectedStore) && !store.isInfoWindowShown());
        }

        if (clearSearch) {
            clearSearch();
        }

        adjustMapMarkers(updateMapCamera);
    }

    /**
     * A blank or null query restores the full list. Otherwise the trimmed, lower-cased query is
     * matched as a substring against name, city, address and phone joined by single spaces. For
     * example, " Dubai " becomes "dubai" and matches a store whose city is "Dubai". A query can
     * also span two fields, such as a name end plus the city.
     */
    private void searchStores(String query) {
        if (query == null || query.trim().length() == 0) {
            setupStoresListAdapter(stores);
            setNoResultsView(false);
            return;
        }

        query = query.trim().toLowerCase();
        filteredStores.clear();

        for (int i = 0; stores != null && i < stores.size(); i++) {
            Store store = stores.get(i);
            if (store == null) {
                continue;
            }
            String key = (store.getName() != null ? store.getName().trim().toLowerCase() : "") + " "
                    + (store.getCity() != null ? store.getCity().trim().toLowerCase() : "") + " "
                    + (store.getAddress1() != null ? store.getAddress1().trim().toLowerCase() : "") + " "
                    + (store.getPhone() != null ? store.getPhone().trim().toLowerCase() : "");
            if (key.contains(query)) {
                filteredStores.add(store);
            }
        }
        // With no matches, only the visibility changes. The adapter keeps showing its previous
        // list behind the no-results view.
        if (filteredStores.size() > 0) {
            setupStoresListAdapter(filteredStores);
            setNoResultsView(false);
        } else {
            setNoResultsView(true);
        }
    }

    /**
     * @param marker      marker to select
     * @param updateCache set this true to clear the search after the selection
     * @return true if the marker belongs to a store
     */
    private boolean selectMarker(Marker marker, boolean updateCache) {
        if (marker == null) {
            return false;
        }

        selectedStore = getStoreForMarker(marker);
        if (selectedStore != null) {
            // Reads the flag before notifyNewSelectedStore flips it. A closed window is opened,
            // and the camera centres 0.0075 degrees of latitude north of the marker, which is
            // about 830 m. An open window is hidden, and the camera centres on the marker itself.
            // Both use zoom 13.
            if (!selectedStore.isInfoWindowShown()) {
                marker.showInfoWindow();
                LatLng latlng = new LatLng(marker.getPosition().getLatitude()
                        + 0.0075f, marker.getPosition().getLongitude());
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        latlng, ZOOM_IN_MAP_CAMERA_LEVEL));
            } else {

                marker.hideInfoWindow();
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        marker.getPosition(), ZOOM_IN_MAP_CAMERA_LEVEL));
            }

            // Passes false for camera update, because the camera was already moved above.
            // updateCache decides whether the search is cleared.
            notifyNewSelectedStore(selectedStore, false, updateCache);
            return true;
        }
        return false;
    }

    /**
     * Toggles between the list and the no-results container. Exactly one of the two is visible
     * after each call.
     */
    private void setNoResultsView(boolean isEmpty) {
        binding.recycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.containerNoStoreFound.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Each custom view is cleared before the new layout is set, so the active and passive layouts
     * are swapped. When the tab is already selected, select() only triggers onTabReselected, which
     * is empty, so calling this from onTabSelected does not loop.
     */
    private void showMapTab() {

        binding.layoutTabs.getTabAt(0).setCustomView(null);
        binding.layoutTabs.getTabAt(0).setCustomView(R.layout.view_map_tab_active);
        binding.layoutTabs.getTabAt(1).setCustomView(null);
        binding.layoutTabs.getTabAt(1).setCustomView(R.layout.view_list_tab_passive);
        binding.layoutTabs.getTabAt(0).select();

        binding.containerMapTabs.setVisibility(View.VISIBLE);
        binding.containerStoresListTab.setVisibility(View.GONE);
    }

    private void showStoreListTab() {

        binding.layoutTabs.getTabAt(0).setCustomView(null);
        binding.layoutTabs.getTabAt(0).setCustomView(R.layout.view_map_tab_passive);
        binding.layoutTabs.getTabAt(1).setCustomView(null);
        binding.layoutTabs.getTabAt(1).setCustomView(R.layout.view_list_tab_active);
        binding.layoutTabs.getTabAt(1).select();

        binding.containerMapTabs.setVisibility(View.GONE);
        binding.containerStoresListTab.setVisibility(View.VISIBLE);
    }

    /**
     * Runs from onPause, onStop, onDestroy and every camera move. Any exception from the call is
     * logged instead of thrown, including the case where startLocationUpdates never created the
     * client.
     */
    private void stopLocationUpdates() {
        try {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                    .addOnSuccessListener(StoreLocatorFragment::logRemoveLocationSuccess)
                    .addOnFailureListener(StoreLocatorFragment::logRemoveLocationFailure);
        } catch (Exception e) {
            AppLogger.logMessageWithTag(TAG, "removeLocationUpdatesWithCallback exception:" + e.getLocalizedMessage());
        }
    }


    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        // Picks the analytics screen name from the FlowManager environment.
        return FlowManager.isDefaultEnvironment() ? "15.5.a_Delivery_store_new_SIM" : "15.5_Pickup_in_store";
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_store_locator;
    }

    /**
     * This getter and the other getGInstance, getHInstance and getZInstance overrides each pass
     * this fragment to a static helper of the matching wrapper interface and return the result.
     */
    @Override
    public GoogleApiClient.ConnectionCallbacks getGInstanceConnectionCallbacks() {
        return ExtensionApiClient.ConnectionCallbacks.a(this);
    }

    @Override
    public com.google.android.gms.location.LocationListener getGInstanceLocationListener() {
        return org.xms.g.location.d_2.a(this);
    }

    @Override
    public GoogleApiClient.OnConnectionFailedListener getGInstanceOnConnectionFailedListener() {
        return ExtensionApiClient.OnConnectionFailedListener.a(this);
    }

    @Override
    public com.google.android.gms.maps.OnMapReadyCallback getGInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.a(this);
    }

    @Override
    public GoogleMap.OnMarkerClickListener getGInstanceOnMarkerClickListener() {
        return ExtensionMap.OnMarkerClickListener.a(this);
    }

    @Override
    public HuaweiApiClient.ConnectionCallbacks getHInstanceConnectionCallbacks() {
        return ExtensionApiClient.ConnectionCallbacks.b(this);
    }

    @Override
    public Object getHInstanceLocationListener() {
        return org.xms.g.location.d_2.b(this);
    }

    @Override
    public HuaweiApiClient.OnConnectionFailedListener getHInstanceOnConnectionFailedListener() {
        return ExtensionApiClient.OnConnectionFailedListener.b(this);
    }

    @Override
    public com.huawei.hms.maps.OnMapReadyCallback getHInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.b(this);
    }

    @Override
    public HuaweiMap.OnMarkerClickListener getHInstanceOnMarkerClickListener() {
        return ExtensionMap.OnMarkerClickListener.b(this);
    }

    @Override
    public String getHelpLinkSlug() {
        return "store-finder";
    }

    /**
     * The placeholder descriptor is built from the unselected marker drawable the first time it is
     * needed and reused afterwards.
     */
    public BitmapDescriptor getPlaceHolderBitmapDescriptor() {
        if (placeHolderBitmapDescriptor == null) {
            placeHolderBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_store_marker_unselected);
        }
        return placeHolderBitmapDescriptor;
    }

    private BitmapDescriptor placeHolderBitmapDescriptor;

    @Nullable
    @Override
    public Bitmap getStoreIconMarker(String iconLink) {
        return getStoreIcon(iconLink);
    }

    /**
     * Returns the cached bitmap, or null when the link is empty or the icon is not cached yet. On
     * a cache miss, every call starts a Picasso load until one succeeds. A failed load caches
     * nothing, so the next call tries again.
     */
    public Bitmap getStoreIcon(final String iconLink) {
        if (TextUtils.isEmpty(iconLink)) {
            return null;
        }
        if (storesIconMap.get(iconLink) != null) {
            return storesIconMap.get(iconLink);
        } else {

            Picasso.get()
                    .load(iconLink)
                    .placeholder(R.drawable.ic_store_marker_unselected)
                    .error(R.drawable.ic_store_marker_unselected)
                    .into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                            // Only the cache is updated here. The marker shows the new icon the
                            // next time adjustMapMarkers runs.
                            storeIconTargets.remove(this);
                            if (bitmap != null) {
                                storesIconMap.put(iconLink, bitmap);
                            }

                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            storeIconTargets.remove(this);

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            storeIconTargets.add(this);

                        }
                    });
            return null;
        }
    }

    /**
     * The isStoreFetching flag lets only one request run at a time, so the calls from
     * onMapReadyHandler and loadStoresAndMap send a single request. Both callback branches clear
     * the flag.
     */
    protected void getStoresForPick() {

        if (isStoreFetching) {

            return;
        }
        isStoreFetching = true;

        storesFetcherCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);

        ApiClient2.createServiceN(getActivity()).getStores(storeType)
                .enqueue(storesFetcherCallback);
    }

    @Override
    protected int getTitleResId() {
        return R.string.s15_5_2_Delivery_StoreList_NavBar_Title;
    }

    @Nullable
    @Override
    public Location getUserLocation() {

        // Builds a fresh Location on every call from locationLatLng, or returns null before the
        // first fix. The comparator and the list adapter use it for distances.
        if (locationLatLng != null) {
            Location location = new Location("myLocation");
            location.setLatitude(locationLatLng.getLatitude());
            location.setLongitude(locationLatLng.getLongitude());
            return location;
        } else {

            return null;
        }
    }

    @Override
    public Object getZInstanceLocationListener() {
        return org.xms.g.location.d_2.c(this);
    }

    @Override
    public Object getZInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.c(this);
    }

    @Override
    public Object getZInstanceOnMarkerClickListener() {
        return ExtensionMap.OnMarkerClickListener.c(this);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        this.onConnectedHandler(bundle);
    }
    /**
     * Conditions are checked left to right. adjustMapMarkers runs only when the permission helper
     * call returns true, no location is known yet and fine location permission is granted.
     */
    public void onConnectedHandler(Bundle bundle) {
        if (PermissionHelper.INSTANCE.requestMissingFromFragment(
                StoreLocatorFragment.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100) &&
                (locationLatLng == null) &&
                ContextCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            adjustMapMarkers(true);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        // Logs the error code and shows the no-internet toast. No retry is made.
        AppLogger.logMessageWithTag(TAG, "onConnectionFailed: ConnectionResult.getErrorCode() = "
                + connectionResult.getErrorCode());
        Toast.makeText(getActivity(), R.string.error_no_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        createLocationRequest();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bar_code_dark, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // storeType stays null when the fragment has no arguments.
        if (getArguments() != null) {
            storeType = getArguments().getString(ARG_STORE_TYPE);
        }

        createLocationRequest();
        binding = FragmentStoreLocatorBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {

        // Each fix re-sorts the stores by the new distances. In the two FlowManager environments
        // checked here, the first fix with a nearest store that has a location logs one event. The
        // distance is in km with at most one decimal, so 1234 m gives 1.234 and "1.2 km".
        locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        if (stores != null) {
            Collections.sort(stores, storesProximityComparator);

            if (FlowManager.isAlternateEnvironment() || FlowManager.isDefaultEnvironment()) {

                if (!eventLogged && getUserLocation() != null && !stores.isEmpty()
                        && stores.get(0).getStoreLocation() != null) {
                    DecimalFormat df = new DecimalFormat("###.#");
                    double distance = getUserLocation().distanceTo(stores.get(0).getStoreLocation());
                    String distanceToShow = df.format(distance / 1000) + " km";
                    AnalyticsTracker.logEvent2(
                            "signup_pickup_in_store_viewed",
                            new AnalyticsParam("distance", distanceToShow),
                            new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                    );
                    eventLogged = true;
                }
            }


            storeRecyclerAdapter.notifyDataSetChanged();
        }
        // Passes false, so the camera moves only if adjustMapMarkers has not zoomed yet.
        adjustMapMarkers(false);
    }

    @Override
    public void onMainMapClicked() {
        showMapTab();
    }

    /**
     * Everything below runs only when the permission helper call returns true. The top padding
     * equals the toolbar's bottom edge, so the map's controls and camera centre sit below the
     * toolbar. The built-in my-location button is turned off, and btnMyLocation with
     * onMyLocationClicked is used instead.
     */
    public void onMapReadyHandler(@NonNull ExtensionMap googleMap) {
        if (PermissionHelper.INSTANCE.requestMissingFromFragment(
                StoreLocatorFragment.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100)) {
            StoreLocatorFragment.this.googleMap = googleMap;
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_actionbar);
            this.googleMap.setPadding(0, (int) toolbar.getY() + toolbar.getHeight(), 0, 0);

            this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);


            this.googleMap.setOnMarkerClickListener(this);
            this.googleMap.setOnInfoWindowClickListener(this::openMarkerLocation);

            this.googleMap.setOnInfoWindowCloseListener(this::resetStoreInfoWindow);

            this.googleMap.setInfoWindowAdapter(mapInfoWindowAdapter);
            // With fine location granted, the my-location layer is enabled and the stores are
            // fetched. mapReady is still set when permission is not granted.
            if (ContextCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                this.googleMap.setMyLocationEnabled(true);
                getStoresForPick();
            }
            mapReady = true;

            // newLatLngBounds with padding 0 needs a laid-out map view, so the move waits for the
            // first global layout. The listener removes itself there, so the move to the UAE
            // bounds runs once.
            final View mapView = getChildFragmentManager().findFragmentById(R.id.map).getView();
            if (mapView != null && mapView.getViewTreeObserver() != null
                    && mapView.getViewTreeObserver().isAlive()) {
                mapView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @SuppressWarnings("deprecation")
                            @SuppressLint("NewApi")
                            @Override
                            public void onGlobalLayout() {

                                // remove OnGlobalLayoutListener
                                mapView.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);

                                // move bounds to visible area
                                StoreLocatorFragment.this.googleMap.animateCamera(
                                        CameraUpdateFactory.newLatLngBounds(
                                                BOUNDS_UAE,
                                                0));
                            }
                        });
            }

            // Any camera move stops location updates. They start again only through
            // startLocationUpdates, on the next resume or after a permission grant.
            this.googleMap.setOnCameraMoveListener(this::stopLocationUpdates);
        }
    }

    @Override
    public void onMapReady(final ExtensionMap googleMap) {
        this.onMapReadyHandler(googleMap);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click and skips the map's default centring and info window.
        // For the user marker selectMarker returns false, so the default behaviour still applies.
        return selectMarker(marker, true);
    }
    /**
     * Does nothing until the user marker exists. After that it centres on the marker at zoom 13.
     */
    protected void onMyLocationClicked() {
        if (googleMap == null || userLocationMarker == null
                || userLocationMarker.getPosition() == null) {
            return;
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocationMarker.getPosition(),
                ZOOM_IN_MAP_CAMERA_LEVEL));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The bar code action opens QRIdentificationActivity with the store title string. Other
        // items go to the superclass.
        if (item.getItemId() == R.id.action_bar_code) {
            startActivity(QRIdentificationActivity.Companion.createIntent(getActivity(), true,
                    getString(R.string.s15_7_Delivery_Activation_Label_TitleStore), null));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The first callback starts location updates. The second shows a rationale dialog whose
        // first action starts them. The other actions return Unit.INSTANCE and do nothing, because
        // the helper takes Kotlin functions that return Unit.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionHelper.INSTANCE.handleRequestResultCallbacks(
                requireActivity(),
                permissions,
                grantResults,
                () -> {
                    startLocationUpdates();
                    return Unit.INSTANCE;
                },

                () -> {
                    PermissionHelper.INSTANCE.showRationaleDialog(requireActivity(),
                            () -> {
                                startLocationUpdates();
                                return Unit.INSTANCE;
                            },
                            () -> Unit.INSTANCE,
                            () -> Unit.INSTANCE);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts location updates on every resume, matched by stopLocationUpdates in onPause.
        startLocationUpdates();
    }

    /**
     * Only the IME search action is consumed. It runs the search once more and hides the keyboard,
     * and every other action returns false to the editor.
     */
    protected boolean onSearchAction(int actionId) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchStores(binding.editSearchStores.getText().toString());
            KeyboardUtils.hideSoftInput(getActivity());
            return true;
        }
        return false;
    }

    protected void onSearchClearClicked() {
        // onSearchTextChange sets the tag to "clear" only while there is text. Otherwise the icon
        // acts as a search button: it focuses the field and shows the keyboard.
        if (binding.icSearchClear.getTag() == null
                || !binding.icSearchClear.getTag().equals("clear")) {
            binding.editSearchStores.requestFocus();
            KeyboardUtils.showSoftInput2(getActivity(), binding.editSearchStores);
        } else {
            clearSearch();
        }
    }

    /**
     * Runs after every edit, so the list filters live while typing. An empty or null text shows
     * the search icon and restores the full list.
     */
    protected void onSearchTextChange(Editable s) {
        binding.icSearchClear.setImageResource(
                (s == null || s.length() <= 0) ? R.drawable.ic_location_search : R.drawable.ic_clear);
        binding.icSearchClear.setTag((s == null || s.length() <= 0) ? "search" : "clear");
        searchStores((s == null) ? null : s.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        stopLocationUpdates();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child map fragment is added here and its map is requested. The second request after
        // location updates start goes through loadStoresAndMap.
        mapFragment = new SupportMapFragment();
        getChildFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        mapFragment.getMapAsync(this);
        mapInfoWindowAdapter = new MapInfoWindowAdapter(getActivity());

        // showMapTab runs before the tab listener is added, so this first selection does not reach
        // onTabSelectedListener.
        showMapTab();
        binding.layoutTabs.addOnTabSelectedListener(onTabSelectedListener);
        binding.btnMyLocation.setOnClickListener((flowView -> {
            this.onMyLocationClicked();
        }));
        binding.icSearchClear.setOnClickListener((flowView -> {
            this.onSearchClearClicked();
        }));
        binding.editSearchStores.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                onSearchTextChange(editable);

            }
        });
        binding.editSearchStores.setOnEditorActionListener((flowView, actionId, keyEvent) -> {

            return onSearchAction(actionId);
        });
    }

    private MapInfoWindowAdapter mapInfoWindowAdapter;

    protected boolean isStoreFetching = false;

    /**
     * A null list is ignored. Otherwise a new adapter is built on every call, with this fragment
     * as all four of its callbacks. With a selected store, the list scrolls to the index of the
     * first equal entry, or to -1 when none matches.
     */
    public void setupStoresListAdapter(@Nullable ArrayList<Store> stores) {
        if (stores == null) {
            return;
        }

        storeRecyclerAdapter = new StoresRecyclerAdapter(stores, this, this,
                this, this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setHasFixedSize(false);
        binding.recycler.setAdapter(storeRecyclerAdapter);
        if (selectedStore != null) {


            int selectedPosition = -1;

            for (int i = 0; i < stores.size(); i++) {

                if (stores.get(i).equals(selectedStore)) {
                    selectedPosition = i;
                    break;
                }
            }
            binding.recycler.scrollToPosition(selectedPosition);
            return;
        }
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    /**
     * Runs only when the permission helper call returns true. It creates the settings and location
     * clients from the activity and checks the settings for locationRequest. Only success has a
     * listener, so a settings failure leads to no updates.
     */
    protected void startLocationUpdates() {

        if (PermissionHelper.INSTANCE
                .requestMissingFromFragment(StoreLocatorFragment.this, new String[]{ACCESS_FINE_LOCATION},
                        100)) {
            SettingsClient settingsClient = LocationServices.getSettingsClient(requireActivity());
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity());

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());

            task.addOnSuccessListener(this::requestLocationUpdatesAfterSettings);
        }
    }

    /**
     * With no user location or a null store, stores are ordered by name, ignoring case and
     * treating a missing name as "". Otherwise the distance difference in metres is cast to int.
     * For example, 1500.7 and 800.2 give 700, so store2 sorts first. Differences under 1 m count
     * as equal, and a store without a location counts as distance 0.
     */
    private final Comparator<Store> storesProximityComparator = (store1, store2) -> {
        if (getUserLocation() == null || store1 == null
                || store2 == null) {
            String name1 = (store1 != null && store1.getName() != null) ? store1.getName() : "";
            String name2 = (store2 != null && store2.getName() != null) ? store2.getName() : "";
            return name1.compareToIgnoreCase(name2);
        }
        double distance1 = (store1.getStoreLocation() != null) ?
                (getUserLocation().distanceTo(store1.getStoreLocation())) : 0.0;
        double distance2 = (store2.getStoreLocation() != null) ?
                (getUserLocation().distanceTo(store2.getStoreLocation())) : 0.0;
        return (int) (distance1 - distance2);
    };

    /**
     * Stores the type under ARG_STORE_TYPE for onCreateView to read.
     */
    public static StoreLocatorFragment newInstance(String storeType) {
        StoreLocatorFragment fragment = new StoreLocatorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STORE_TYPE, storeType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selects through the marker without clearing the search. When the map has no marker for the
     * store, selectMarker returns false and only the selection and info-window flags are updated,
     * with no camera move. A tap on the last row also scrolls to stores.size().
     */
    @Override
    public void onItemClick(int position, Store store) {

        if (store == null) {
            return;
        }
        selectedStore = store;
        selectedStore.setSelected(true);

        boolean markerSelected = selectMarker(storesMarkersMap.get(selectedStore), false);
        if (position >= stores.size() - 1) {
            binding.recycler.scrollToPosition(stores.size());
        }
        if (!markerSelected) {
            notifyNewSelectedStore(selectedStore, false, false);
        }
    }

    /**
     * On error, the stores list is left unchanged and the fetch flag is cleared so a later call
     * can try again.
     */
    VirginCallback<ArrayList<Store>> storesFetcherCallback = new VirginCallback<ArrayList<Store>>() {
        @Override
        public void onError(Call<ArrayList<Store>> call, ResponseBody responseBody, @NonNull VirginError error) {
            DialogFactory.errorDialogFor(getActivity(), error);
            isStoreFetching = false;
        }

        @Override
        public void onSuccess(Call<ArrayList<Store>> call, ArrayList<Store> storesList, Response response) {
            stores = storesList;

            Collections.sort(stores, storesProximityComparator);
            dataReady = true;
            generateNearestStoreBounds();
            generateStoresBounds();
            adjustMapMarkers(true);
            setupStoresListAdapter(stores);
            isStoreFetching = false;

        }
    };

    /**
     * Null until setupStoresListAdapter first runs. onLocationChanged notifies it after each
     * re-sort.
     */
    private StoresRecyclerAdapter storeRecyclerAdapter;
}
