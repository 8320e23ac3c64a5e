package com.dalnevan.uae;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.dalnevan.common.navigation.model.NavigationRouteDefinition;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.QuietCallback;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.SessionManager;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.uxcam.UXCam;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.navigation.NavigationFlow;
import app.util.ObjectComponentSupplier;
import app.navigation3.NavigationHelper;
import invitation.OnFragmentResultListener;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The application. Holds the one signup flow session that the step screens share, and the user's
 * profile refresh at launch.
 */
public class VirginApp extends Application implements ObjectComponentSupplier {
    private static VirginApp instance;
    private static NavigationFlow flowSession = noFlow();
    private static String flowId;
    /** Set once Apptimize has initialised; the splash screen waits for it before loading the route. */
    private boolean active;
    private GoogleApiClient googleApiClient;
    private VirginApp_HiltComponents.SingletonC component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // VirginCallback reads the server's error bodies with this instance's converter (getRetrofit(null)).
        ApiClient.getRetrofit(this);
    }

    /** The application's dependency graph, made on first use. */
    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            component = VirginApp_HiltComponents.create(this);
        }
        return component;
    }

    public static VirginApp getInstance() {
        return instance;
    }

    /** The running flow; while none runs (none was started or it was cleared), the session of no flow. */
    public static NavigationFlow getFlowSession() {
        return flowSession;
    }

    public static String getFlowId() {
        return flowId;
    }

    /** Starts a new session of the flow whose route definition was saved under this id. */
    public static NavigationFlow startFlow(String id) {
        flowId = id;
        flowSession = new NavigationFlow(FlowManager.getNavRouteDefinition(id), new NavigationHelper());
        return flowSession;
    }

    public static void clearFlow() {
        flowSession = noFlow();
        flowId = null;
    }

    /**
     * The session while no flow runs: no route and no navigator. A step that goes on hands what it picked
     * back to the screen that hosts it, as that screen's fragment result; with no such screen, there is no
     * flow to go on with and the home screen restarts the task, as the callers do when no flow runs.
     */
    private static NavigationFlow noFlow() {
        return new NavigationFlow(new NavigationRouteDefinition(), null) {
            @Override
            public void proceed(Context context, HashMap<String, Object> kParams) {
                if (context instanceof OnFragmentResultListener && kParams != null) {
                    Bundle result = new Bundle();
                    for (Map.Entry<String, Object> param : kParams.entrySet()) {
                        if (param.getValue() instanceof Parcelable) {
                            result.putParcelable(param.getKey(), (Parcelable) param.getValue());
                        }
                    }
                    ((OnFragmentResultListener) context).onFragmentResult(null, result);
                } else {
                    context.startActivity(Intent.makeRestartActivityTask(new ComponentName(context, UDSHomeActivity.class)));
                }
            }
        };
    }

    public static void syncUxCamUser() {
        UXCam.setUserProperty("logged_in", String.valueOf(SessionManager.isLoggedIn()));
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public AppEventsLogger getFacebookEventsLogger() {
        return AppEventsLogger.newLogger(this);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(this);
    }

    public void setFirebaseUserProperty(String name, String value) {
        getFirebaseAnalytics().setUserProperty(name, value);
    }

    public void syncFirebaseUserProperties() {
        setFirebaseUserProperty("logged_in", String.valueOf(SessionManager.isLoggedIn()));
    }

    /** The Google sign-in client, made on first use. */
    public GoogleApiClient getGoogleApiClient() {
        if (googleApiClient == null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
            googleApiClient = new GoogleApiClient.Builder(this).addApi(Auth.GOOGLE_SIGN_IN_API, options).build();
        }
        return googleApiClient;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Asks the server whether the signed-in session still holds; an expired one is broadcast as on any call. */
    public void checkSession(Activity activity) {
        ApiClient2.createProfileService(activity).getCurrentUser().enqueue(new VirginCallback<LoginResponse>() {
            @Override
            public void onSuccess(Call<LoginResponse> call, LoginResponse result, Response response) {
                if (result != null) {
                    SessionManager.setUserProfile(result.getUserProfile());
                }
            }

            @Override
            public void onError(Call<LoginResponse> call, ResponseBody body, VirginError error) {
            }
        });
    }

    /** Refreshes the signed-in user's profile; a guest has none. */
    public void loadAccountInfo() {
        if (!SessionManager.isLoggedIn()) {
            return;
        }
        ApiClient2.createProfileService(this).getCurrentUser().enqueue(new QuietCallback<LoginResponse>() {
            @Override
            public void onSuccess(Call<LoginResponse> call, LoginResponse result, Response response) {
                if (result != null) {
                    SessionManager.setUserProfile(result.getUserProfile());
                }
            }
        });
    }
}
