package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.ConsiderationScreenStore;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.PrefsHelper;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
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
    private static Thread graphWatcher;

    private AppHost() {
    }

    /** The one backend of this JVM; the app reaches it through the api.base_url setting. */
    static StandInBackend backend() throws IOException {
        if (backend == null) {
            backend = new StandInBackend();
            String base = backend.start();
            System.setProperty("api.base_url", base);
            // The card gateway that tokenises cards stands in at the backend's flex/v2/.
            System.setProperty("flex.base_url", base + "flex/v2/");
            // UAE PASS's token endpoint stands in at the backend's belmetra-id/.
            System.setProperty("belmetra.base_url", base + "belmetra-id/");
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

    /** Marks the account's line active (its SIM activated, number and plan picked and paid, no port-in): a customer. */
    static StandInBackend.Account activeLine(StandInBackend.Account account) {
        for (String flag : new String[]{"is_sim_activated", "is_number_selected", "is_plan_selected", "is_plan_paid"}) {
            account.flowStatusFlags.addProperty(flag, true);
        }
        account.flowStatusFlags.addProperty("is_mnp", false);
        return account;
    }

    /** Signs the account in at the backend and keeps what the sign-in and start screens keep: session, profile, numbers, flow. */
    static void signIn(StandInBackend.Account account) throws IOException {
        backend().state.accounts.put(account.email, account);
        Application app = device();
        LoginResponse login = ApiClient2.createAccountService(app).login(account.email, null, account.password, "en", null).execute().body();
        SessionManager.setSessionId(login.getSessionId());
        SessionManager.setUserProfile(login.getUserProfile());
        NumberStore.saveClientNumbers(ApiClient2.createNumbersService(app).getMyNumbers().execute().body().getNumbers());
        // The start screen then keeps how far the account's line has come (its flow status flags).
        FlowManager.saveFlowInfo(ApiClient2.createFlowService(app).getFlowStatus().execute().body());
    }

    /** The operator's card the home shows between the plan and the wallet (cms/marketing_card). */
    static void offerMarketingCard() throws IOException {
        backend().state.marketingCard.add("marketing_card", com.google.gson.JsonParser.parseString("{"
                + "id: 1, title: 'Double data', description: 'Twice the data on every plan for your first month.',"
                + " cta_copy: 'Get double data', url: 'https://www.dalnevan.ae/offers/double-data',"
                + " featured_image: 'android.resource://com.dalnevan.uae/drawable/bg_double_data_dark',"
                + " background_color_hex_code: '#FFFFFF', font_color_hex_code: '#000000',"
                + " tracking_name: 'double_data', firebase_id: 'double_data', show_for_child_accounts: true}"));
    }

    /**
     * From the launcher through the welcome and sign-in screens, as a user signs in with e-mail and password, for an
     * account whose line is active; the sign-in screen, with the home on its way.
     */
    static Activity signInFromLauncher(StandInBackend.Account account) throws IOException {
        activeLine(account);
        backend().state.accounts.put(account.email, account);
        offerMarketingCard();
        // The welcome's Log in leads to the sign-in.
        welcome().findViewById(R.id.loginButton).performClick();
        Activity login = next();
        ((EditText) login.findViewById(R.id.edit_email)).setText(account.email);
        login.findViewById(R.id.btn_next).performClick();
        settle();
        ((VirginPasswordEditText) login.findViewById(R.id.edit_password)).setText(account.password);
        login.findViewById(R.id.btn_sign_in).performClick();
        settle();
        return login;
    }

    /**
     * The Compose screens animate without end, so from here on a frame is drawn only when the test lets time pass
     * ({@link #settleFrames}).
     */
    static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /**
     * Lets the backend's answers come back and Compose draw its frames, for four seconds. Robolectric's windows do
     * not draw, so each frame lays out the Compose content as a device's drawing pass does.
     */
    static void settleFrames() throws InterruptedException {
        for (int i = 0; i < 80; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (View window : windows()) {
                layOut(window);
            }
        }
    }

    /**
     * Lets time pass a frame at a time until the check holds, for a minute at most: once frames are paused, a
     * screen's answers from the backend wait behind its next frame.
     */
    static void settleFramesUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The next screen the app starts, once frames are paused (as {@link #next}). */
    static Activity nextAfterFrames() throws InterruptedException {
        settleFramesUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    private static void layOut(View view) {
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOut(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The root views of the app's windows (screens, dialogs, sheets), bottom to top. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            return new ArrayList<>((List<View>) ReflectionHelpers.getField(global, "mViews"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts and descriptions of the Compose content in the app's windows, bottom to top. */
    static List<String> composeText() {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode root : composeRoots(windows(), new ArrayList<>())) {
            for (SemanticsNode node : nodes(root, new ArrayList<>())) {
                texts.addAll(labels(node));
            }
        }
        return texts;
    }

    /**
     * Taps what shows label (text or description) in the topmost window that shows it: the nearest clickable
     * element holding it.
     */
    static void tap(String label) throws InterruptedException {
        List<SemanticsNode> roots = composeRoots(windows(), new ArrayList<>());
        for (int r = roots.size() - 1; r >= 0; r--) {
            SemanticsNode best = null;
            int bestDistance = Integer.MAX_VALUE;
            for (SemanticsNode node : nodes(roots.get(r), new ArrayList<>())) {
                if (!labels(node).contains(label)) {
                    continue;
                }
                int distance = 0;
                SemanticsNode clickable = node;
                while (clickable != null && !clickable.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    clickable = clickable.getParent();
                    distance++;
                }
                if (clickable != null && distance <= bestDistance) {
                    best = clickable;
                    bestDistance = distance;
                }
            }
            if (best != null) {
                ComposeUi.click(best.getConfig(), label);
                settleFrames();
                return;
            }
        }
        throw new AssertionError("Nothing shows " + label + ": " + composeText());
    }

    private static List<SemanticsNode> composeRoots(List<View> views, List<SemanticsNode> roots) {
        for (View view : views) {
            if (view instanceof ViewRootForTest) {
                roots.add(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            }
            if (view instanceof ViewGroup) {
                List<View> children = new ArrayList<>();
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    children.add(((ViewGroup) view).getChildAt(i));
                }
                composeRoots(children, roots);
            }
        }
        return roots;
    }

    private static List<SemanticsNode> nodes(SemanticsNode node, List<SemanticsNode> all) {
        all.add(node);
        for (SemanticsNode child : node.getChildren()) {
            nodes(child, all);
        }
        return all;
    }

    private static List<String> labels(SemanticsNode node) {
        List<String> labels = new ArrayList<>();
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
                labels.add(text.getText());
            }
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            labels.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        return labels;
    }

    /**
     * Has the home's view models fetch the account's lines and the selected line's details, as the home screen
     * and its home tab do when they open; waits for them.
     */
    static void loadLines(androidx.activity.ComponentActivity screen) throws InterruptedException {
        androidx.lifecycle.ViewModelProvider models = new androidx.lifecycle.ViewModelProvider(screen);
        models.get(app.homepage.HomeScreenViewModel.class);
        // The home's set-up first restores the selected line, then fetches the lines.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, next) ->
                app.uistate.SimNumberStore.INSTANCE.selectSimDetails(com.dalnevan.uae.util.SimNumberHelper.Companion.getCurrentSimDetails(), next));
        models.get(com.dalnevan.uae.ui.home.UDSHomeViewModel.class)
                .proceed(com.dalnevan.uae.ui.home.HomeAction.FetchSimDetails.INSTANCE);
        for (int i = 0; i < 15 && (NumberStore.getSimDetails() == null || NumberStore.getSimDetails().getSimExtendedDetails() == null); i++) {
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
        holdSignupGraphUntilTheWelcomesDetails();
        return start(intent);
    }

    /** From the launcher to the welcome, as a signed-out user starts the app. */
    static Activity welcome() throws IOException {
        launch();
        Activity welcome = next();
        assertEquals(ConsiderationWelcomeActivity.class, welcome.getClass());
        return welcome;
    }

    /**
     * The splash asks for the welcome's details and, once the config is in, for the signup graph; with the graph in
     * first it opens the sign-in rather than the welcome (it does not wait for the details), and the two answers
     * come back on threads of their own. On a phone the details mostly come first; here they always do: the
     * stand-in holds the graph's answer until the app has kept the details (for a minute at most).
     */
    private static synchronized void holdSignupGraphUntilTheWelcomesDetails() throws IOException {
        if (graphWatcher != null) {
            graphWatcher.interrupt();
        }
        ConsiderationScreenStore.setConsiderationScreenDetails(null);
        StandInBackend backend = backend();
        backend.holdSignupGraph();
        graphWatcher = new Thread(() -> {
            try {
                for (int i = 0; i < 1200 && PrefsHelper.getDefaultPrefs().getString("PREF_CONSIDERATION_SCREEN", null) == null; i++) {
                    Thread.sleep(50);
                }
            } catch (InterruptedException e) {
                return;
            }
            synchronized (AppHost.class) {
                // A later launch holds the graph anew.
                if (!Thread.currentThread().isInterrupted()) {
                    backend.releaseSignupGraph();
                }
            }
        });
        graphWatcher.setDaemon(true);
        graphWatcher.start();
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

    /** The device is at this place: the user allows location, its GPS is on and reports this fix. */
    static void locateDevice(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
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

    /** Starts the screen this intent names, as the app starts it with startActivity. */
    static Activity start(Intent intent) {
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

    /** Taps a view once the main looper has run, as a user's next tap comes after the frame of the last one; a disabled view takes no tap. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isEnabled()) {
            throw new AssertionError("Tapped " + view + (view instanceof TextView ? " (" + ((TextView) view).getText() + ")" : "") + ", which is disabled");
        }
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
        return visibleText(activity.getWindow().getDecorView());
    }

    /** The texts shown in a window (a dialog's, say), top to bottom. */
    static List<String> visibleText(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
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
