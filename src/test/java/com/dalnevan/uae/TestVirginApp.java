package com.dalnevan.uae;

/** The app as the tests start it (robolectric.properties): Retrofit loads as on a device, then the app starts. */
public class TestVirginApp extends VirginApp {

    @Override
    public void onCreate() {
        AppHost.deviceCallbacks();
        AppHost.contentProviders(this);
        super.onCreate();
    }
}
