package com.dalnevan.uae;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.StandInBackend;
import linkservice.StandInLinkService;

/**
 * The host's part of a run under Robolectric: the stand-in backend on this machine, the launch from the
 * manifest's launcher, letting the app's work settle, and what a user sees of each screen.
 */
final class AppHost {
    private static StandInBackend backend;
    private static StandInLinkService links;

    private AppHost() {
    }

    /** The one backend of this JVM; the app reaches it through the api.base_url setting. */
    static StandInBackend backend() throws IOException {
        if (backend == null) {
            backend = new StandInBackend();
            System.setProperty("api.base_url", backend.start());
        }
        return backend;
    }

    /** The link service the deep-link SDK expands links with; the SDK reaches it through deeplink.base_url. */
    static StandInLinkService links() throws IOException {
        if (links == null) {
            links = new StandInLinkService();
            System.setProperty("deeplink.base_url", links.start());
        }
        return links;
    }

    /** Signs the account in at the backend and keeps what the sign-in screen keeps: session, profile, numbers. */
    static void signIn(StandInBackend.Account account) throws IOException {
        backend().state.accounts.put(account.email, account);
        Application app = device();
        LoginResponse login = ApiClient2.createAccountService(app).login(account.email, null, account.password, "en", null).execute().body();
        SessionManager.setSessionId(login.getSessionId());
        SessionManager.setUserProfile(login.getUserProfile());
        NumberStore.saveClientNumbers(ApiClient2.createNumbersService(app).getMyNumbers().execute().body().getNumbers());
    }

    /** Has the home's view model fetch the account's lines, as the home screen does when it opens; waits for the selected line. */
    static void loadLines(androidx.activity.ComponentActivity screen) {
        new androidx.lifecycle.ViewModelProvider(screen).get(com.dalnevan.uae.ui.home.UDSHomeViewModel.class)
                .dispatchIntent(com.dalnevan.uae.ui.home.HomeAction.FetchSimDetails.INSTANCE);
        for (int i = 0; i < 15 && app.uistate.SimNumberStore.INSTANCE.getSelectedSimDetails() == null; i++) {
            settle();
        }
    }

    /** Starts the activity the manifest declares as the launcher. */
    static Activity launch() throws IOException {
        Application app = device();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("The manifest declares no launcher activity");
        }
        return start(intent);
    }

    /** Opens a link as a browser or mail app hands it on: the manifest picks the screen that takes it. */
    static Activity view(String link) throws IOException {
        device().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return next();
    }

    /** The device the app runs on, with the stand-in backend. */
    private static Application device() throws IOException {
        backend();
        Application app = RuntimeEnvironment.getApplication();
        // The user has allowed notifications on this device, so the app asks nothing before it moves on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A device has an id; Robolectric's settings start without one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        return app;
    }

    /** The next screen the app has started since the last call, started in turn; null when there is none. */
    static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The first calls of a run are slow (classes load), so the app gets up to a minute to move on.
        for (int i = 0; intent == null && i < 29; i++) {
            settle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            if (intent.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info == null) {
                    System.out.println("   (leaves the app: " + intent + ")");
                    continue;
                }
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            return start(intent);
        }
        return null;
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Retrofit hands the app its answers on the main thread only on a device's VM (it asks java.vm.name once,
     * when its Platform class loads); this loads it as the device would, so callbacks that show dialogs or
     * touch views run on the main looper. Has effect only before the app first builds a Retrofit, so TestVirginApp calls it first.
     */
    static void deviceCallbacks() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Creates the manifest's content providers, as a device does before the application starts (Robolectric leaves it to the host). */
    static void contentProviders(Application app) {
        try {
            for (android.content.pm.ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view once the main looper has run, as a user's next tap comes after the frame of the last one. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Runs the main looper while the app's calls to the backend come back, for two seconds at most. */
    static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the screen as a PNG under target/screens. */
    static File render(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The texts shown on the screen, top to bottom as the views are laid out. */
    static List<String> visibleText(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
