package com.dalnevan.uae;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A device with Google Play services, for screens that call play-services location directly. Robolectric's
 * device has none, so play-services' own clients never answer there; with these shadows (a test's
 * {@code @Config(shadows = ...)}) the fused provider reports the GPS provider's fix (AppHost.locateDevice), the
 * location settings are satisfied while GPS is on, and the geocoder names the country the device is in.
 */
final class PlayServicesDevice {

    /** The country code the device's geocoder gives each place. */
    static String country = "AE";

    private PlayServicesDevice() {
    }

    @Implements(className = "com.google.android.gms.location.LocationServices", isInAndroidSdk = false)
    public static class Location {
        @Implementation
        protected static SettingsClient getSettingsClient(Activity activity) {
            return client(SettingsClient.class, activity);
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return client(FusedLocationProviderClient.class, activity);
        }

        @SuppressWarnings("MissingPermission")
        private static <T> T client(Class<T> type, Context context) {
            LocationManager gps = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "checkLocationSettings":
                        return gps.isProviderEnabled(LocationManager.GPS_PROVIDER) ? Tasks.forResult(null)
                                : Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
                    case "getLastLocation":
                        return Tasks.forResult(gps.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    case "removeLocationUpdates":
                        return Tasks.forResult(null);
                    default:
                        throw new UnsupportedOperationException(method.getName());
                }
            }));
        }
    }

    /** Play services are up to date, so the app offers the card and Google Pay. */
    @Implements(className = "com.google.android.gms.common.GoogleApiAvailability", isInAndroidSdk = false)
    public static class Services {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }

    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setCountryCode(country);
            return Collections.singletonList(address);
        }
    }
}
