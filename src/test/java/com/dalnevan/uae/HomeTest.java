package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.ui.home.HomeAction;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.home.UDSHomeViewModel;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StandInBackend;

/** The home dashboard of a signed-in account, and signing out from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String EMAIL = "layla@example.ae";
    private static final String PASSWORD = "Secret123";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void signedInAccountSeesItsLineAndSignsOutToTheWelcomeScreen() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, PASSWORD, "1001");
        JsonObject line = account.numbers.get(0).getAsJsonObject();
        line.addProperty("MSISDN", "971501234567");
        line.addProperty("TagName", "Layla's line");
        AppHost.backend().state.accounts.put(EMAIL, account);
        // Signed in at the backend, the session kept where the app's login keeps it.
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        LoginResponse login = ApiClient.createServiceD(app).loginWithPassword(EMAIL, PASSWORD, "en", "du").execute().body();
        SessionManager.setSessionId(login.getSessionId());
        SessionManager.setUserProfile(login.getUserProfile());

        // The home's loaders animate without end, so a frame is drawn only when the test lets time pass.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // As AppNavigator.openHome starts it.
        Intent intent = new Intent(app, UDSHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        UDSHomeActivity home = Robolectric.buildActivity(UDSHomeActivity.class, intent).setup().get();
        settleFrames();
        List<String> texts = composeText(home.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Layla's line"));

        // The side menu's Sign out, once confirmed.
        new ViewModelProvider(home).get(UDSHomeViewModel.class).dispatchIntent(HomeAction.SignOut.INSTANCE);
        settleFrames();
        assertNull(SessionManager.getSessionId());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ConsiderationWelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Lets the backend's answers come back and Compose draw its frames. */
    private static void settleFrames() throws InterruptedException {
        for (int i = 0; i < 80; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The texts of the Compose content under a view. */
    private static List<String> composeText(View view, List<String> texts) {
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                composeText(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                texts.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }
}
