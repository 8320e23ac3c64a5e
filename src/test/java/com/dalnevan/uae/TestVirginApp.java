package com.dalnevan.uae;

import org.robolectric.Robolectric;

/**
 * The app as the tests start it (robolectric.properties): Retrofit loads as on a device, the content
 * providers a device's merged manifest brings from the libraries are started (Picasso's), then the app starts.
 */
public class TestVirginApp extends VirginApp {

    @Override
    public void onCreate() {
        AppHost.deviceCallbacks();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        super.onCreate();
    }
}
