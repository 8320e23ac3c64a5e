package com.dalnevan.uae.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.dalnevan.uae.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xms.g.maps.model.LatLng;

/**
 * Handles one geocoding request per intent on the IntentService worker thread. It reports back
 * only through the ResultReceiver carried in the intent.
 */
public class FetchAddressIntentService extends IntentService {

    // Tag for logging
    private static final String TAG = "FetchAddressService";
    /**
     * Reassigned for every intent. deliverResult reads it, so it must be set and null-checked
     * before any result is sent.
     */
    protected ResultReceiver resultReceiver;

    // Constructor
    public FetchAddressIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Get the ResultReceiver from Intent extras.
        resultReceiver = intent.getParcelableExtra("com.dalnevan.uae.RECEIVER");

        // If result receiver wasn't found, don't continue.
        if (resultReceiver == null) {
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            // Returning here is required, because deliverResult would throw NullPointerException
            // with no receiver.
            return;
        }

        LatLng location = null;
        try {
            location =
                    LatLng.dynamicCast(intent.getParcelableExtra("com.dalnevan.uae.LOCATION_DATA_EXTRA"));
        } catch (ClassCastException e) {
            // A ClassCastException leaves location null, so the request is reported below as
            // missing location data rather than failing.
            Log.e("Location cast " , e.getLocalizedMessage());
        }

        // If no location was found, report an error to the receiver and bail.
        if (location == null) {
            final String errorMessage = getString(R.string.error_geocoding_no_location_data_provided);
            Log.wtf(TAG, errorMessage);
            // Code 1 marks failure and 0 success. The text under the result key is either an error
            // message or the address.
            deliverResult(1, errorMessage);
            return;
        }

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        // Address found using the Geocoder.
        List<Address> addresses = null;
        // Stays empty unless an exception was caught, so the empty check below tells a failed
        // lookup apart from one that found nothing.
        String error = "";

        try {
            // At most one result is requested because only the first address is used.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException ioException) {
            error = getString(R.string.error_geocoding_service_not_available);
            Log.e(TAG, error, ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            error = getString(R.string.error_geocoding_invalid_lat_long_used);
            Log.e(TAG, error + ". " +
                    "Latitude = " + location.getLatitude() +
                    ", Longitude = " + location.getLongitude(), illegalArgumentException);
        }

        // If no address was found, deliver the error message to the receiver
        // by calling deliverResult(), and bail out.
        if (addresses == null || addresses.size()  == 0) {
            if (error.isEmpty()) {
                error = getString(R.string.error_geocoding_no_address_found);
                Log.e(TAG, error);
            }
            deliverResult(1, error);
        } else {
            Address address = addresses.get(0);
            ArrayList<String> addressFragments = new ArrayList<>();

            // Fetch the address lines using getAddressLine().
            // Join them and send them to the receiver.
            for(int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressFragments.add(address.getAddressLine(i));
            }
            // Lines are joined with ", ", so lines "A" and "B" give "A, B". With no address lines
            // the text is empty but still sent with code 0.
            deliverResult(0, TextUtils.join(", ", addressFragments));
        }
    }


    /**
     * Call only after resultReceiver has been checked for null.
     */
    private void deliverResult(int code, String text) {
        // Put the message into a bundle
        Bundle message = new Bundle();
        message.putString("com.dalnevan.uae.RESULT_DATA_KEY", text);
        resultReceiver.send(code, message);
    }
}
