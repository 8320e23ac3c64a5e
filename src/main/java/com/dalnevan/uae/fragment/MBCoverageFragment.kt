/*
 * Runs a map screen where the user picks a location, by GPS fix, marker drag or address search,
 * and then checks and saves mobile broadband coverage for that point. Location updates go through
 * LocationCallback into locationLatLng, which redraws the marker and starts a reverse-geocode
 * whose result returns through a ResultReceiver. Search suggestions come from Google Places or
 * Huawei Site depending on GlobalEnvSetting.isHms(), and a picked suggestion reaches the same
 * state through onLocationUpdated. The coverage request and the save request both read
 * locationLatLng, and a successful save hands control to the app's flow session. onViewCreated
 * must build the location request before the map becomes ready, because onMapReady starts location
 * updates that use it.
 */
package com.dalnevan.uae.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.huawei.hms.site.api.SearchResultListener
import com.huawei.hms.site.api.SearchService
import com.huawei.hms.site.api.SearchServiceFactory
import com.huawei.hms.site.api.model.QuerySuggestionRequest
import com.huawei.hms.site.api.model.QuerySuggestionResponse
import com.huawei.hms.site.api.model.SearchStatus
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.adapter.PlacesAutoCompleteHMSRecyclerAdapter
import com.dalnevan.uae.adapter.PlacesAutoCompleteRecyclerAdapter
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentMbCoverageBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.CoverageDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.SaveMobileBroadbandDetailsResponse
import com.dalnevan.uae.model.SitePredictionItem
import com.dalnevan.uae.service.FetchAddressIntentService
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.BitmapUtils
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.KeyboardUtils
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.util.Prefs
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.xms.g.common.api.ApiException
import org.xms.g.common.api.CommonStatusCodes
import org.xms.g.common.api.ResolvableApiException
import org.xms.g.location.FusedLocationProviderClient
import org.xms.g.location.LocationAvailability
import org.xms.g.location.LocationCallback
import org.xms.g.location.LocationRequest
import org.xms.g.location.LocationResult
import org.xms.g.location.LocationServices
import org.xms.g.location.LocationSettingsRequest
import org.xms.g.location.SettingsClient
import org.xms.g.maps.CameraUpdateFactory
import org.xms.g.maps.ExtensionMap
import org.xms.g.maps.OnMapReadyCallback
import org.xms.g.maps.SupportMapFragment
import org.xms.g.maps.model.BitmapDescriptorFactory
import org.xms.g.maps.model.LatLng
import org.xms.g.maps.model.LatLngBounds
import org.xms.g.maps.model.MapStyleOptions
import org.xms.g.maps.model.Marker
import org.xms.g.maps.model.MarkerOptions
import org.xms.g.utils.GlobalEnvSetting
import org.xms.g.utils.XBox
import retrofit2.Call
import retrofit2.Response
import okhttp3.ResponseBody

/**
 * Gets its map asynchronously: setupMap registers this fragment with getMapAsync, and the map then
 * arrives in onMapReady.
 */
class MBCoverageFragment : BaseBindingFragment<FragmentMbCoverageBinding>(), OnMapReadyCallback {

    /**
     * force sets requestingLocationUpdates to true, so later non-forced calls also pass the first
     * check. Nothing is requested until mapReadyHandler has created the client, or while fine
     * location permission is not granted (0 is PERMISSION_GRANTED). No permission prompt is shown
     * from here.
     */
    fun startLocationUpdates(force: Boolean) {
        if (force || requestingLocationUpdates) {
            requestingLocationUpdates = true
            if (fusedLocationProviderClient != null) {
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
                    requestLocationUpdates()
                }
            }
        }
    }

    /**
     * Does nothing until some source has set locationLatLng; otherwise redraws the single marker
     * there using the lazily created marker view.
     */
    internal fun adjustMapMarker(animate: Boolean) {
        if (locationLatLng == null) {
            return
        }
        setMarkerOnMap(this.map, locationLatLng, getMapMarkerHolder(), animate)
    }

    /**
     * Centres the camera on a point that is offset by a pixel distance from latLng, measured at
     * the target zoom rather than the current one. With yOffset = -100 the camera centres 100 px
     * above the marker, so the marker is drawn 100 px below the screen centre.
     */
    private fun animateLatLngZoomAndTranslate(map: ExtensionMap?, latLng: LatLng?, newZoomLevel: Int, xOffset: Int, yOffset: Int) {
        if (map != null && latLng != null) {
            // Pixel offsets are only valid at the zoom being animated to, so the camera is
            // switched to that zoom for an instant just to project the point.
            val oldZoomLevel = map.cameraPosition.zoom
            map.moveCamera(CameraUpdateFactory.zoomTo(newZoomLevel.toFloat()))
            val screenLocation = map.projection.toScreenLocation(latLng)
            screenLocation.x += xOffset
            screenLocation.y += yOffset
            val offsetLocation = map.projection.fromScreenLocation(screenLocation)
            // Restores the previous zoom so the animation starts from the view the user saw, not
            // from the temporary jump.
            map.moveCamera(CameraUpdateFactory.zoomTo(oldZoomLevel))
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(offsetLocation, newZoomLevel.toFloat()))
        }
    }

    /**
     * locationSearchAdapter is set only in initializePlaceSDK. That runs on the same non-HMS
     * branch as this call, so the adapter exists here once the SDK is initialised.
     */
    private fun autoCompletePlace(query: String) {
        locationSearchAdapter!!.filter.filter(query)
    }

    /**
     * Each keystroke updates the shared request object, limited to a 3000 radius and the "ae"
     * country code. If searchServiceHMS or sugRequestHMS is null, the safe calls skip the query
     * silently.
     */
    private fun autoCompleteSite(query: String) {
        sugRequestHMS?.radius = 3000
        sugRequestHMS?.query = query
        sugRequestHMS?.countryCode = "ae"
        searchServiceHMS?.querySuggestion(sugRequestHMS, object : SearchResultListener<QuerySuggestionResponse> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSearchResult(results: QuerySuggestionResponse) {
                // The list is emptied before it is refilled, so only the sites from the latest
                // response are offered.
                autocompleteList.clear()
                for (site in results.sites) {
                    val lat = site.location.lat
                    val lng = site.location.lng
                    val latLng = LatLng(site.location.lat, site.location.lng)
                    autocompleteList.add(SitePredictionItem(site.siteId, site.name, site.formatAddress, latLng))
                }
                // A new adapter is built for every response and replaces the previous one on the
                // recycler.
                val searchResultsAdapter = PlacesAutoCompleteHMSRecyclerAdapter(requireActivity(), autocompleteList)
                // A picked site skips the reverse-geocode and uses the site's own name, address
                // and coordinates through onLocationUpdated.
                searchResultsAdapter.setListener { item -> onLocationUpdated(SpannableString(getString(R.string.label_place_details, item?.name, item?.address)), LatLng(item!!.latLng.latitude, item.latLng.longitude)) }
                binding.autoCompleteRecycler.adapter = searchResultsAdapter
                searchResultsAdapter.notifyDataSetChanged()
            }

            override fun onSearchError(status: SearchStatus) {
                Logger2.logError(TAG, "onSearchError is: ${status.errorCode}")
            }
        })
    }

    /**
     * The check button is enabled only once locationLatLng is known, and this guard covers the
     * rest. The wait dialog is shown through the callback object before the request is enqueued.
     */
    private fun checkCoverage() {
        if (locationLatLng == null) {
            return
        }
        checkCoverageCallback.showDialogWithTitle(activity, R.string._checking, R.string._please_wait)
        // Coordinates go to the API as Float, which keeps about seven significant digits of each
        // Double.
        ApiClient.getCoverageService(activity).getCoverage(locationLatLng!!.latitude.toFloat(), locationLatLng!!.longitude.toFloat()).enqueue(checkCoverageCallback)
    }

    /**
     * One shared callback handles every coverage request; each success replaces the click
     * listeners set by the previous one.
     */
    private val checkCoverageCallback = object : VirginCallback<CoverageDetails>() {
        override fun onSuccess(call: Call<CoverageDetails>?, details: CoverageDetails?, response: Response<*>?) {
            // Skips all UI work if the hosting activity has gone while the request was in flight.
            if (!isHolderActivityAlive) return

            // A successful response with a null body leaves both result layouts hidden.
            if (details != null) {
                // The 15-month preference is stored for every answered check, covered or not.
                decideWhetherToShow15MonthPlansNext(locationLatLng!!)
                AnalyticsTracker.logEvent2("MBB_signup_coverage_check",
                    AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
                    AnalyticsParam("search_term", textualAddress.take(100)),
                    AnalyticsParam("item_variant", if (details.isCovered) details.coverageType else "No coverage"),
                    AnalyticsParam("item_category", "Broadband"))

                AnalyticsTracker.trackAdjustEvent("MBB_signup_coverage_check")
                // Only these three coverage types count as service. Any other value, including
                // null or another type flagged as covered, shows the no-service layout.
                if (details.coverageType in listOf("3G", "4G", "5G")) {
                    AnalyticsTracker.logEvent2("MBB_Location_Covered")
                    binding.serviceAvailableLayout.visibility = View.VISIBLE
                    // The listener captures this response's details but reads locationLatLng when
                    // clicked, so a marker moved after the check is saved with the older coverage
                    // type.
                    binding.continueButton.setOnClickListener {
                        if (locationLatLng != null) {
                            val bundle = HashMap<String, Any>()
                            bundle["DATA_MB_COVERAGE"] = details
                            bundle["DATA_MB_LOCATION"] = locationLatLng!!
                            bundle["DATA_MB_LOCATION_NAME"] = textualAddress
                            saveBroadbandDetails(locationLatLng!!, details)
                        }
                    }
                } else {
                    AnalyticsTracker.logEvent2("MBB_Location_NotCovered")
                    binding.noServiceLayout.visibility = View.VISIBLE
                }
                // Both "check again" buttons behave the same: they hide both result layouts and
                // log the change. They do not repeat the check; the user presses the check button
                // again.
                binding.checkCoverageAgainButton.setOnClickListener {
                    binding.serviceAvailableLayout.visibility = View.GONE
                    binding.noServiceLayout.visibility = View.GONE
                    trackLocationChange(details, textualAddress)
                }
                binding.checkCoverageAgain2Button.setOnClickListener {
                    binding.serviceAvailableLayout.visibility = View.GONE
                    binding.noServiceLayout.visibility = View.GONE
                    trackLocationChange(details, textualAddress)
                }
            }
        }

        // Request failures are shown in an error dialog, unless the activity is already gone.
        override fun onError(call: Call<CoverageDetails>, errorResponse: ResponseBody?, error: VirginError) {
            if (!isHolderActivityAlive) {
                return
            }
            DialogUtils.showErrorDialog(activity, error)
        }
    }

    /**
     * Stores true only when the feature flag is on and the point lies outside the polygon. A
     * disabled flag or a point inside stores false, so every call overwrites the preference.
     */
    private fun decideWhetherToShow15MonthPlansNext(lastKnownLatLng: LatLng){
        if (AppConfig.getInstance().config.isEnableMbb15Month()) {
            // The first vertex is repeated at the end, closing the ring explicitly. The extra
            // zero-length edge never toggles, because both of its ends share one latitude.
            val path = listOf(LatLng(25.310, 55.300), LatLng(25.290, 55.380), LatLng(25.280, 55.450), LatLng(25.050, 55.650), LatLng(24.850, 55.550), LatLng(24.750, 55.150), LatLng(24.800, 54.850), LatLng(24.950, 54.750), LatLng(25.100, 55.050), LatLng(25.250, 55.100), LatLng(25.310, 55.300))
            val point: LatLng = LatLng(lastKnownLatLng.latitude, lastKnownLatLng.longitude)
            val isInside = isPointInsidePolygon(point, path)
            if (isInside) {
                // Point is inside the polygon
                Prefs.putBoolean2("PREF_SHOULD_SHOW_15MONTH_MB_PLAN", false)
            } else {
                // Point is outside the polygon
                Prefs.putBoolean2("PREF_SHOULD_SHOW_15MONTH_MB_PLAN", true)
            }
        }else{
            Prefs.putBoolean2("PREF_SHOULD_SHOW_15MONTH_MB_PLAN", false)
        }
    }

    // Ray casting: toggles for every polygon edge crossed by a ray from the point
    private fun isPointInsidePolygon(point: LatLng, polygon: List<LatLng>): Boolean {
        // i trails j by one vertex and starts at the last one, so the first pass tests the edge
        // from the last vertex back to the first.
        var i = polygon.size - 1
        var oddNodes = false
        for (j in polygon.indices) {
            val longitude = polygon[j].longitude
            val latitude = polygon[j].latitude
            val prevLongitude = polygon[i].longitude
            val prevLatitude = polygon[i].latitude
            // The latitude test fails whenever the two vertices share a latitude, so the division
            // below never divides by zero. Example with the square (0,0),(0,2),(2,2),(2,0) as
            // (lat,lng) and the point (1,1): the edge (0,2)-(2,2) crosses at longitude 2 > 1 and
            // toggles; the edge (2,0)-(0,0) crosses at 0, which is not > 1; the result is inside.
            // For (1,3) neither crossing lies east, so the result is outside.
            if ((latitude > point.latitude) != (prevLatitude > point.latitude) &&
                point.longitude < (prevLongitude - longitude) * (point.latitude - latitude) / (prevLatitude - latitude) + longitude) {
                oddNodes = !oddNodes
            }
            // Moves the trailing index forward so the next edge starts where this one ended.
            i = j
        }
        return oddNodes
    }

    /**
     * Must run before any start or stop of location updates, because locationRequest and
     * mLocationCallback are lateinit and are only assigned here.
     */
    private fun createLocationRequest() {
        // XBox carries both a Google and a Huawei request, so the xms wrapper can use whichever
        // location service the device has.
        this.locationRequest = LocationRequest(XBox(com.google.android.gms.location.LocationRequest.create(), com.huawei.hms.location.LocationRequest.create()))
        // Updates arrive about every 10 s, and never more often than every 5 s.
        locationRequest.setInterval(LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS)
        locationRequest.setFastestInterval(FASTEST_LOCATION_INTERVAL_IN_MILLISECONDS)
        locationRequest.setPriority(LocationRequest.getPRIORITY_HIGH_ACCURACY())
        this.mLocationCallback = object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                val isLocationAvailable = locationAvailability.isLocationAvailable
                Logger2.debug("DeliveryChooseLocationActivity", "onLocationAvailability isLocationAvailable:$isLocationAvailable")
            }

            // Each location in a batch overwrites locationLatLng and triggers a marker redraw and
            // an address refresh. The last location in the batch is what remains.
            override fun onLocationResult(locationResult: LocationResult) {
                val locationList = locationResult.locations
                if (locationList!!.isNotEmpty()) {
                    for (location in locationList) {
                        Logger2.debug("DeliveryChooseLocationActivity", "onLocationResult location[Longitude,Latitude,Accuracy]:" + location.longitude + "," + location.latitude + "," + location.accuracy)
                        locationLatLng = LatLng(location.latitude, location.longitude)
                        // map is lateinit; updates are requested only after mapReadyHandler has
                        // assigned it, because the client is created there.
                        map.setMyLocationEnabled(true)
                        adjustMapMarker(true)
                        refreshDeliveryLocationView()
                    }
                }
            }
        }
    }

    /**
     * Handler() binds to the looper of the thread that builds the fragment, so results are
     * delivered there.
     */
    private val fetchLocationAddressCallback = object : ResultReceiver(Handler()) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            // Result code 0 is treated as success. Other codes, or a destroyed binding, are
            // ignored and the address field keeps its text.
            if (isNotNullBinding() && resultCode == 0) {
                val locationData = SpannableString(resultData.getString("com.dalnevan.uae.RESULT_DATA_KEY"))
                // Pairs the text with the current locationLatLng, which may already differ from
                // the point the lookup was started for.
                onLocationUpdated(locationData, locationLatLng!!)
            }
        }
    }

    /**
     * Reverse-geocodes in FetchAddressIntentService. The service gets the receiver and the
     * coordinates, and its answer comes back through fetchLocationAddressCallback.
     */
    private fun fetchLocationAddress() {
        if (locationLatLng == null) {
            return
        }
        val intent = Intent(requireActivity(), FetchAddressIntentService::class.java)
        intent.putExtra("com.dalnevan.uae.RECEIVER", this.fetchLocationAddressCallback)
        intent.putExtra("com.dalnevan.uae.LOCATION_DATA_EXTRA", locationLatLng!!)
        requireActivity().startService(intent)
    }

    /**
     * A null or empty id returns without a request.
     */
    private fun fetchPlaceDetails(placeId: String?) {
        if (placeId == null || placeId.length == 0) {
            return
        }
        // place.location is asserted non-null below, which relies on LOCATION staying in this list.
        val fields = listOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.FORMATTED_ADDRESS,
            Place.Field.LOCATION
        )
        val request = FetchPlaceRequest.builder(placeId, fields).build()
        // Only success is handled; a failed fetch leaves the field and the marker unchanged.
        placesClient!!.fetchPlace(request).addOnSuccessListener { response ->
            val place = response.place

            val spannedAddress = SpannableString(getString(R.string.label_place_details, place.displayName, place.formattedAddress))
            // The fetched coordinates replace locationLatLng before onLocationUpdated stores them
            // again and moves the marker.
            locationLatLng = LatLng(place.location!!.latitude, place.location!!.longitude)

            onLocationUpdated(spannedAddress, locationLatLng!!)
        }
    }

    /**
     * The marker view is inflated once and reused. Each redraw renders it to a new bitmap.
     */
    private fun getMapMarkerHolder(): MarkerHolder {
        if (markerHolder == null) {
            markerHolder = MarkerHolder(R.layout.view_map_marker_covarrage)
        }
        return markerHolder!!
    }

    /**
     * While a query is typed, the clear icon takes the place of the my-location button.
     */
    private fun hideMyLocationButton() {
        binding.clearIcon.visibility = View.VISIBLE
        binding.myLocationButton.visibility = View.INVISIBLE
    }

    /**
     * Sets the flag once; repeated calls change nothing.
     */
    private fun hidePinHint() {
        if (!dismissedPinHint) {
            dismissedPinHint = true
        }
    }

    /**
     * Only one of the two search back ends is set up, matching the branch onTextChange uses later.
     */
    private fun initializePlaceOrSiteSDK() {
        when (GlobalEnvSetting.isHms()) {
            true -> initializeSiteSDK()
            false -> initializePlaceSDK()
        }
    }

    /**
     * The adapter returned by the Places client is limited to the same rectangle as uaeBounds.
     */
    private fun initializePlaceSDK() {
        Places.initializeWithNewPlacesApiEnabled(VirginApp.getInstance().getApplicationContext(), getString(R.string.google_api_key))
        placesClient = Places.createClient(requireActivity())
        // Southwest corner (22.4, 51.4) and northeast corner (26.5, 56.6), in degrees of latitude
        // and longitude.
        val latLngBounds = com.google.android.gms.maps.model.LatLngBounds(com.google.android.gms.maps.model.LatLng(22.4, 51.4), com.google.android.gms.maps.model.LatLng(26.5, 56.6))
        locationSearchAdapter = PlacesAutoCompleteRecyclerAdapter(requireActivity(), placesClient, latLngBounds)
        // A picked prediction is resolved to coordinates through fetchPlaceDetails, using the
        // prediction's placeId.
        locationSearchAdapter?.setListener { prediction -> fetchPlaceDetails(prediction?.placeId) }
        binding.autoCompleteRecycler.adapter = locationSearchAdapter
        locationSearchAdapter?.notifyDataSetChanged()
    }

    /**
     * If encoding the key throws, searchServiceHMS stays null, and later suggestion queries are
     * skipped by the safe calls.
     */
    private fun initializeSiteSDK() {
        try {
            searchServiceHMS = SearchServiceFactory.create(requireActivity(), URLEncoder.encode("YOUR_HMS_SITE_API_KEY", "utf-8"))
        } catch (e: UnsupportedEncodingException) {
            Logger2.logError("DeliveryChooseLocationActivity", "encode apikey error")
        }
        // One request object is reused for every query, and autoCompleteSite rewrites its fields
        // each time.
        sugRequestHMS = QuerySuggestionRequest()
    }

    /**
     * Assigns the lateinit map and then wires the drag, layout and camera listeners. Location
     * services are created last, so the start call at the end finds them.
     */
    private fun mapReadyHandler(map: ExtensionMap?) {
        this.map = map!!
        this.mapReady = true
        // Top padding equals the toolbar's bottom edge, so camera fits and centring leave out the
        // area under the toolbar.
        map.setPadding(0, toolbar!!.y.toInt() + toolbar!!.height, 0, 0)
        map.uiSettings.setMyLocationButtonEnabled(false)
        map.setOnMarkerDragListener(object : ExtensionMap.OnMarkerDragListener {
            // Dragging takes over from GPS; updates stay off until the my-location button restarts
            // them.
            override fun onMarkerDragStart(marker: Marker) {
                stopLocationUpdates()
                hidePinHint()
            }

            override fun onMarkerDrag(marker: Marker) {
            }

            // Clears the old address at once, then stores the dropped position and starts a new
            // reverse-geocode. adjustMapMarker(false) redraws without moving the camera.
            override fun onMarkerDragEnd(marker: Marker) {
                binding.deliveryLocationInput.setText("", false)
                locationLatLng = marker.position
                Logger2.debug(TAG, "Marker Location : ${locationLatLng?.latitude} , ${locationLatLng?.longitude}")
                refreshDeliveryLocationView()
                adjustMapMarker(false)
            }
        })
        // Found because setupMap has already committed the map fragment into R.id.map.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map)!!
        mapFragment.view?.let { view ->
            view.viewTreeObserver?.takeIf { it.isAlive }?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // A bounds camera update needs the map view's size, so it is applied after layout.
                // The listener removes itself so it runs only once.
                override fun onGlobalLayout() {
                    // Fit the camera to the UAE once the map view has been laid out
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(uaeBounds, 0))
                }
            })
        }
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.google_map_skin))
        // The reason argument is ignored, so camera moves the code starts itself, such as the
        // marker animation, also stop location updates.
        map.setOnCameraMoveStartedListener { _ -> stopLocationUpdates(); hidePinHint() }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        settingsClient = LocationServices.getSettingsClient(requireActivity())
        // Forced start, so updates begin as soon as permission and the location settings allow.
        startLocationUpdates(true)
        AnalyticsTracker.logEvent2("MBB_signup_coverage_map", AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()))
        AnalyticsTracker.trackAdjustEvent("MBB_signup_coverage_map")
    }

    /**
     * Emptying the text triggers the text watcher, which shows the my-location button again.
     */
    private fun onClearClick() {
        binding.deliveryLocationInput.setText("", false)
    }

    /**
     * Shared end point for search picks, place details and reverse-geocode results. It stops GPS,
     * stores the address text and moves the marker.
     */
    private fun onLocationUpdated(newAddress: Spannable?, locationLatLng: LatLng) {
        stopLocationUpdates()
        KeyboardUtils.hideSoftInput(requireActivity())
        // The previous text is read before it is replaced, so the camera animates only when the
        // shown address actually changes.
        val prevSpannableAddress = binding.deliveryLocationInput.text
        // A null address leaves textualAddress unchanged, while the field itself is still cleared.
        newAddress?.let {
            textualAddress = it.toString()
        }
        binding.deliveryLocationInput.setText(newAddress, false)
        binding.deliveryLocationInput.clearFocus()
        this.locationLatLng = locationLatLng
        adjustMapMarker(!TextUtils.equals(prevSpannableAddress, newAddress))
        // The suggestion list is hidden automatically only on the first update; after that only
        // focus changes toggle it.
        if (firstLocation) {
            binding.autoCompleteRecycler.visibility = View.GONE
            firstLocation = false
        }
    }

    private fun onMapMyLocationClicked() {
        startLocationUpdates(true)
    }

    /**
     * An empty query skips any search and brings back the my-location button.
     */
    private fun onTextChange(query: String) {
        if (query.isEmpty()) {
            showMyLocationButton()
            return
        }
        hideMyLocationButton()
        when (GlobalEnvSetting.isHms()) {
            true -> autoCompleteSite(query)
            false -> autoCompletePlace(query)
        }
    }

    /**
     * In the shown code placeId only holds its empty initial value, so this path reverse-geocodes
     * whenever a location is set. The check button follows whether locationLatLng is non-null.
     */
    private fun refreshDeliveryLocationView() {
        if (!TextUtils.isEmpty(placeId)) {
            fetchPlaceDetails(placeId)
        } else if (locationLatLng != null) {
            fetchLocationAddress()
        }
        binding.checkCoverageButton.isEnabled = locationLatLng != null
    }

    /**
     * Location settings are checked before updates are requested. If the settings need a change
     * the user can make, the platform's resolution dialog is started.
     */
    private fun requestLocationUpdates() {
        try {
            // Any exception thrown synchronously while building or sending the requests, such as a
            // null settingsClient, is caught below and only logged.
            val locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(this.locationRequest).build()
            val task = settingsClient!!.checkLocationSettings(locationSettingsRequest)
            task.addOnSuccessListener {
                // Callbacks run on the main looper, so the map and the views can be touched
                // directly in onLocationResult.
                fusedLocationProviderClient!!.requestLocationUpdates(locationRequest, mLocationCallback, Looper.getMainLooper())
                    .addOnSuccessListener {
                        Logger2.logError("DeliveryChooseLocationActivity", "requestLocationUpdates. addOnSuccessListener")
                    }
                    .addOnFailureListener { e ->
                        Logger2.logError("DeliveryChooseLocationActivity", "requestLocationUpdates. " + e.localizedMessage)
                    }
            }.addOnFailureListener { e ->
                val statusCode = (e as ApiException).getStatusCode()
                // Other failure codes are dropped. Resolution uses request code 0 on the activity,
                // so its result reaches the activity and not this fragment.
                if (statusCode == CommonStatusCodes.getRESOLUTION_REQUIRED()) {
                    try {
                        (e as ResolvableApiException).startResolutionForResult(requireActivity(), 0)
                    } catch (e2: IntentSender.SendIntentException) {
                        Logger2.logError("DeliveryChooseLocationActivity", "PendingIntent unable to execute request.")
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.logError("DeliveryChooseLocationActivity", "requestLocationUpdatesWithCallback exception:" + e.message)
        }
    }

    /**
     * Sends the account number from the flow session, the coverage type and the coordinates (as
     * Float). A missing account number is passed on as null.
     */
    private fun saveBroadbandDetails(latLng: LatLng, details: CoverageDetails) {
        val accountNo = VirginApp.getFlowSession().params["account_number"] as String?
        saveBroadbandDetailsCallback.showDialogWithTitle(activity, R.string._saving, R.string._please_wait)
        ApiClient.getCoverageService(activity).saveBroadbandDetails(accountNo, details.coverageType, latLng.latitude.toFloat(), latLng.longitude.toFloat()).enqueue(saveBroadbandDetailsCallback)
    }

    /**
     * On success the flow session moves to the next step, carrying number details built from the
     * returned msisdn.
     */
    private val saveBroadbandDetailsCallback = object : VirginCallback<SaveMobileBroadbandDetailsResponse>() {
        override fun onError(
            call: Call<SaveMobileBroadbandDetailsResponse>,
            errorResponse: ResponseBody?,
            error: VirginError
        ) {
            if (!isHolderActivityAlive) {
                return
            }
            DialogUtils.showErrorDialog(activity, error)
        }

        // Does nothing if the activity is gone; otherwise it logs the confirmation before moving
        // on.
        override fun onSuccess(call: Call<SaveMobileBroadbandDetailsResponse>?, response: SaveMobileBroadbandDetailsResponse?,response1: Response<*>?) {
            if (!isHolderActivityAlive){
                return
            }
            AnalyticsTracker.logEvent2("MBB_signup_coverage_check_confirmed",
                AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
                AnalyticsParam("label", getString(R.string.s26_2_e_MBB_LocationSearchResult_Button_Confirm)))
            AnalyticsTracker.trackAdjustEvent("MBB_signup_coverage_check_confirmed")
            val bundle = HashMap<String, Any>()
            bundle["is_number_selected"] = true
            // The msisdn is read with a safe call, so a null body passes null into
            // NumberDetails.newInstance.
            bundle["EXTRA_NUMBER_DETAILS"] = NumberDetails.newInstance(response?.msisdn)
            VirginApp.getFlowSession().proceed(activity, bundle)
        }
    }

    /**
     * Convenience overload that always draws at the current locationLatLng.
     */
    private fun setMarkerOnMap(map: ExtensionMap?, markerHolder: MarkerHolder?, animate: Boolean) {
        setMarkerOnMap(map, locationLatLng, markerHolder, animate)
    }

    /**
     * Draws nothing unless the map, the position and the marker view are all present.
     */
    private fun setMarkerOnMap(map: ExtensionMap?, latLng: LatLng?, markerHolder: MarkerHolder?, animate: Boolean) {
        if (map != null && latLng != null && markerHolder != null) {
            // clear() removes everything drawn on the map, so at most one marker exists after each
            // call.
            map.clear()
            // The anchor (0.5, 0.6) puts the point horizontally centred and slightly below the
            // middle of the bitmap. The marker is draggable, which feeds the drag listener set in
            // mapReadyHandler.
            map.addMarker(MarkerOptions().position(latLng).draggable(true).anchor(0.5f, 0.6f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.createBitmapFromView(markerHolder.markerView))))
            if (animate) {
                // Offsets the camera upward by half the search container's y, keeping the marker
                // lower on screen, away from the search box. Example: y = 300 gives an offset of
                // -150 px.
                animateLatLngZoomAndTranslate(map, latLng, ZOOM_MAP_CAMERA_LEVEL, 0, (-binding.searchContainer.y / 2).toInt())
            }
        }
    }

    /**
     * The map fragment is created in code and added to the R.id.map container; onMapReady fires
     * once the map has loaded.
     */
    private fun setupMap() {
        val mapFragment = SupportMapFragment()
        childFragmentManager.beginTransaction()
            .add(R.id.map, mapFragment)
            .commit()
        mapFragment.getMapAsync(this)
    }

    /**
     * Sets up the recycler layout before initializePlaceOrSiteSDK assigns its adapter, and routes
     * every text change through onTextChange.
     */
    @SuppressLint(value = ["ClickableViewAccessibility"])
    private fun setupViews() {
        binding.autoCompleteRecycler.setHasFixedSize(true)
        binding.autoCompleteRecycler.layoutManager = LinearLayoutManager(requireActivity())
        // Marks the address input as a sensitive view for UXCam, so its contents are masked in
        // session recordings.
        UXCam.occludeSensitiveView(binding.deliveryLocationInput)
        binding.deliveryLocationInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onTextChange(s.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        // Suggestions are visible only while the input has focus; onLocationUpdated clears focus
        // and so hides them.
        binding.deliveryLocationInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.autoCompleteRecycler.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        binding.clearIcon.setOnClickListener { onClearClick() }
        binding.myLocationButton.setOnClickListener { onMapMyLocationClicked() }
        binding.checkCoverageButton.setOnClickListener { checkCoverage() }
    }

    private fun showMyLocationButton() {
        binding.clearIcon.visibility = View.INVISIBLE
        binding.myLocationButton.visibility = View.VISIBLE
    }

    /**
     * Any exception, such as a client that has not been created yet, is caught and logged, so this
     * is called freely from drags, camera moves and onStop.
     */
    private fun stopLocationUpdates() {
        try {
            this.fusedLocationProviderClient!!.removeLocationUpdates(this.mLocationCallback)
                .addOnSuccessListener {
                    Logger2.debug(TAG, "removeLocationUpdatesWithCallback onSuccess")
                }
                .addOnFailureListener { e ->
                    if (e != null) {
                        Logger2.logError(TAG, "removeLocationUpdatesWithCallback exception:" + e.localizedMessage)
                    }
                }
        } catch (e: Exception) {
            Logger2.logError(TAG, "removeLocationUpdatesWithCallback exception:" + e.message)
        }
    }

    /**
     * Logs the same category and variant values as the coverage check, with the location name cut
     * to 100 characters.
     */
    private fun trackLocationChange(coverageDetails: CoverageDetails, locationName: String?) {
        AnalyticsTracker.logEvent2("mbb_coverage_location_change",
            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
            AnalyticsParam("item_text","change location"),
            AnalyticsParam("search_term",(locationName?:"").take(100)),
            AnalyticsParam("item_variant", if (coverageDetails.isCovered) coverageDetails.coverageType else "No coverage"),
            AnalyticsParam("item_category","Broadband"))
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMbCoverageBinding get() {
        return FragmentMbCoverageBinding::inflate
    }

    override val titleResId: Int
        get() = R.string.s26_2_a_MBB_LocationSearch_Navbar_Title

    companion object {
        const val EXTRA_OPERATION_TYPE = "EXTRA_OPERATION_TYPE"
        /**
         * Together with the 10 s interval, this sets the pacing of GPS updates.
         */
        private const val FASTEST_LOCATION_INTERVAL_IN_MILLISECONDS: Long = 5000
        private const val LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
        /**
         * Zoom level that the camera animates to when the marker moves with animation.
         */
        const val ZOOM_MAP_CAMERA_LEVEL = 14

        @JvmStatic
        fun newInstance(): MBCoverageFragment {
            return MBCoverageFragment()
        }
    }

    override fun onMapReady(map: ExtensionMap?) {
        mapReadyHandler(map)
    }

    /**
     * Updates are not restarted in a later lifecycle callback here; they resume only through
     * startLocationUpdates.
     */
    override fun onStop() {
        super.onStop()
        stopLocationUpdates()
    }

    /**
     * Order matters: the location request and callback must exist, and the views must be set up,
     * before the map and the search SDK use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createLocationRequest()
        setupViews()
        setupMap()
        initializePlaceOrSiteSDK()
    }

    private val TAG = MBCoverageFragment::class.java.simpleName
    /**
     * Assigned in mapReadyHandler; any use before the map is ready throws.
     */
    private lateinit var map: ExtensionMap
    private lateinit var mLocationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    private var placesClient: PlacesClient? = null
    val uaeBounds = LatLngBounds(LatLng(22.4, 51.4), LatLng(26.5, 56.6))
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * The single selected position, written by GPS, drags, place fetches and site picks. Coverage
     * checks, address lookups and the marker all read it.
     */
    private var locationLatLng: LatLng? = null
    private var settingsClient: SettingsClient? = null
    private var markerHolder: MarkerHolder? = null
    /**
     * Starts true and is never set false here.
     */
    private var requestingLocationUpdates = true
    /**
     * Holds the last non-null address text shown; it is used in analytics and the save bundle.
     */
    private var textualAddress = ""
    private var placeId = ""
    private var dismissedPinHint: Boolean = false
    /**
     * True until the first onLocationUpdated, which hides the suggestion list once.
     */
    private var firstLocation = true
    private var locationSearchAdapter: PlacesAutoCompleteRecyclerAdapter? = null
    /**
     * Backing list for the Huawei suggestion adapter, rebuilt for every response.
     */
    private val autocompleteList = ArrayList<SitePredictionItem>()
    private var searchServiceHMS: SearchService? = null
    private var sugRequestHMS: QuerySuggestionRequest? = null

    private var mapReady: Boolean = false

    /**
     * Inner class, so it can use the fragment's layoutInflater; the fragment must be attached when
     * getMapMarkerHolder first creates it.
     */
    open inner class MarkerHolder(@LayoutRes markerViewLayout: Int) {
        /**
         * Inflated with a null parent, so it is only rendered to a bitmap and never added to a
         * view tree.
         */
        val markerView: View = layoutInflater.inflate(markerViewLayout, null)
    }

}
