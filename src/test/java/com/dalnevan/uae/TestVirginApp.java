package com.dalnevan.uae;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.robolectric.shadows.ShadowChoreographer;

/** The app as the tests start it (robolectric.properties): Retrofit loads as on a device, then the app starts. */
public class TestVirginApp extends VirginApp {

    @Override
    public void onCreate() {
        // Each test's app draws its frames as they come, whether or not an earlier test of this JVM paused them.
        ShadowChoreographer.setPaused(false);
        AppHost.deviceCallbacks();
        // On a device the Facebook SDK's init provider starts it with the app id of the build; the host starts it
        // with a test id and sends none of the events the app logs.
        FacebookSdk.setApplicationId("0");
        FacebookSdk.setClientToken("0");
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        AppHost.contentProviders(this);
        // On a device Firebase's init provider starts it with the build's google-services options; the host starts it
        // with options of no project (no key), so no Firebase service is reached and a push token is never issued. The
        // app of the JVM's last test goes first.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this, new FirebaseOptions.Builder().setApplicationId("1:0:android:0").setProjectId("none").setApiKey("none").build());
        try {
            // The app builds its clients as it starts, so the stand-ins' addresses are set first.
            AppHost.backend();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        super.onCreate();
    }
}
