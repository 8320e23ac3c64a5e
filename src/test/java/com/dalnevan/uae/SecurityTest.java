/*
 * Tests the checks made before a sensitive action. The password gate,
 * SensitiveTransactionActivity, starts the class named in its extra only after the account's
 * password is given. A wallet payment with two-factor enabled asks for a one-time code and pays
 * only after the right one. The profile's Compose screen changes the password once the current one
 * is confirmed. signIn logs in through the app's own ApiClient and stores the session in
 * SessionManager; signOut clears the session and number details after each test. The Compose
 * helpers gather semantics nodes under the decor view and act through semantics actions, retrying
 * while the backend's answers come in.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.activity.UserProfileActivity2;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity;
import com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsActivity;
import com.dalnevan.uae.ui.profile.password.ChangePasswordActivity;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.StandInBackend;

/** Confirming who the user is before a sensitive action: the password gate and the one-time code. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    /**
     * The backend account is created with these, and the tests type them into the gates, so both
     * uses must match.
     */
    private static final String EMAIL = "sara@example.ae";
    private static final String PASSWORD = "Secret123";

    /** Signs in at the backend and keeps the session where the app's login keeps it. */
    private static Context signIn() throws Exception {
        // Put in the backend's accounts under EMAIL, replacing any account an earlier test stored
        // there.
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, PASSWORD, "1001");
        account.profile.addProperty("is_password_set", true);
        AppHost.backend().state.accounts.put(EMAIL, account);
        Context app = RuntimeEnvironment.getApplication();
        // A device has an id, which the app sends with each call.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        // execute() runs the call on this thread; body() is null when the answer is not a success,
        // and the next line then throws.
        LoginResponse login = ApiClient.createServiceD(app).loginWithPassword(EMAIL, PASSWORD, "en", "du").execute().body();
        // The session id and profile are stored as the app's login keeps them, so later screens
        // find a signed-in user.
        SessionManager.setSessionId(login.getSessionId());
        SessionManager.setUserProfile(login.getUserProfile());
        return app;
    }

    @After
    public void signOut() {
        SessionManager.clearUserSession();
        // Number details are cleared as well, since other flows set them and they would carry into
        // the next test.
        SessionManager.setNumberDetails(null);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; settle then lets
        // its first backend calls answer.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.settle();
        return activity;
    }

    private static void confirmPassword(Activity gate, String password) {
        ((VirginPasswordEditText) gate.findViewById(R.id.et_password)).setText(password);
        gate.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle();
    }

    @Test
    public void passwordGateOpensTheActionOnlyForTheAccountsPassword() throws Exception {
        // As the change-options screen opens the e-mail change.
        Intent intent = new Intent(signIn(), SensitiveTransactionActivity.class)
                .putExtra("intent_sensitive_trans_class_key", RequestChangeEmailVerificationSmsActivity.class);
        // The extra names the class the gate opens once the password is accepted.
        Activity gate = start(SensitiveTransactionActivity.class, intent);

        confirmPassword(gate, "Wrong999");
        // Nothing has been started after the wrong password, and the gate stays open.
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertFalse(gate.isFinishing());

        confirmPassword(gate, PASSWORD);
        // getNextStartedActivity takes the intent off the queue, which the null check above left
        // empty.
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(RequestChangeEmailVerificationSmsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void oneTimeCodeFromTheOperatorIsAcceptedAndAWrongOneIsNot() throws Exception {
        // A customer pays a failed renewal from the failed_recurrent link with the wallet, and payments ask for a code.
        StandInBackend.Account account = AppHost.activeLine(new StandInBackend.Account(EMAIL, PASSWORD, "1001"));
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501234567");
        // Renewal price 25 against a wallet of 40 leaves 15, as checked at the end.
        account.currentPlans.getAsJsonObject("next_package_price").addProperty("NetPrice", 25);
        account.balance.addProperty("total", 40);
        AppHost.backend().state.businessConfig.addProperty("enable_2fa", true);
        AppHost.signIn(account);
        // The business config is fetched from the backend and set by hand, so the payment sees
        // enable_2fa as true.
        BusinessConfigManager.getInstance().setConfig(ApiClient2.createBusinessConfigApi(RuntimeEnvironment.getApplication()).getBusinessConfig().execute().body());
        AppHost.view("https://www.dalnevan.ae/failed_recurrent");
        Activity screen = AppHost.next();
        // The first Pay opens the choice of payment method as a dialog; after the wallet is picked
        // there, the second Pay goes on to the code.
        AppHost.tap(screen.findViewById(R.id.btn_pay));
        AppHost.settle();
        AppHost.tap(RenewalPaymentTest.clickable(RenewalPaymentTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                screen.getString(R.string.label_payment_method_wallet))));
        AppHost.tap(screen.findViewById(R.id.btn_pay));
        Activity otp = AppHost.next();
        assertEquals(OtpAuthenticationActivity.class, otp.getClass());
        // The code goes to the customer's selected line.
        assertEquals("+971 50 123 4567", ((TextView) otp.findViewById(R.id.otpDestinationLabel)).getText().toString());
        String code = AppHost.backend().state.otpCodes.get(EMAIL);
        EditText entry = otp.findViewById(R.id.otpView);

        // The wrong code is chosen to differ from the real one: 2222 when the real code is 1111,
        // otherwise 1111.
        entry.setText(code.equals("1111") ? "2222" : "1111");
        AppHost.settle();
        assertEquals(View.VISIBLE, otp.findViewById(R.id.invalidOTPLabel).getVisibility());
        assertFalse(otp.isFinishing());

        entry.setText(code);
        AppHost.settle();
        assertTrue(otp.isFinishing());
        // The code's answer goes back to the payment, which the wallet then pays.
        shadowOf(screen).receiveResult(otp.getIntent(), shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        AppHost.settle();
        // 40 less the renewal's NetPrice of 25 gives 15.
        assertEquals(15, account.balance.get("total").getAsDouble(), 0.001);
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void passwordIsChangedFromTheProfileAfterTheCurrentOneIsConfirmed() throws Exception {
        // From the home's menu: Profile, then its password options.
        AppHost.signInFromLauncher(ProfileTest.customer(EMAIL, PASSWORD));
        // Frames are paused before the home is taken, so later frames come only through
        // settleFrames.
        AppHost.pauseFrames();
        AppHost.next();
        AppHost.settleFrames();
        AppHost.tap("Menu");
        AppHost.tap("More");
        AppHost.tap("Profile");
        assertEquals(UserProfileActivity2.class, AppHost.next().getClass());
        AppHost.settleFrames();
        AppHost.tap("Change password or e-mail");
        AppHost.tap("Password");
        Activity screen = AppHost.next();
        assertEquals(ChangePasswordActivity.class, screen.getClass());
        settleFrames();
        // A wrong current password: the error popup goes with Close, and again with Back.
        for (boolean back : new boolean[]{false, true}) {
            type(screen, "Wrong999");
            tap(screen, "Continue");
            AppHost.settleFrames();
            // The Compose text dump is the assertion message, so a failure shows what the screen
            // held.
            assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains("Close"));
            if (back) {
                ShadowDialog.getLatestDialog().onBackPressed();
            } else {
                AppHost.tap("Close");
            }
            AppHost.settleFrames();
            assertFalse(AppHost.composeText().toString(), AppHost.composeText().contains("Close"));
        }
        type(screen, PASSWORD);
        tap(screen, "Continue");
        // Only waits until the Confirm button is shown, without tapping it, before the new
        // password is typed.
        button(screen, "Confirm");
        type(screen, "NewSecret9");
        tap(screen, "Confirm");
        // The answer is awaited without drawing: the success popup that follows shows again until the screen is gone.
        StandInBackend.Account account = AppHost.backend().state.accounts.get(EMAIL);
        // Polls up to 200 times, 50 ms apart (10 s in all), without idling the main looper, so the
        // repeating success popup is never drawn.
        for (int i = 0; i < 200 && !"NewSecret9".equals(account.password); i++) {
            Thread.sleep(50);
        }
        assertEquals("NewSecret9", account.password);
    }

    /** Lets the backend's answers come back and Compose draw its frames. */
    private static void settleFrames() {
        // Three rounds, each of settle and then 500 ms of main-looper time, 1.5 s in all.
        for (int i = 0; i < 3; i++) {
            AppHost.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static void type(Activity screen, String text) {
        // Uses the first node, in tree order, that accepts SetText; a screen with two text fields
        // always gets the first.
        for (SemanticsNode node : composeNodes(screen.getWindow().getDecorView(), new ArrayList<>())) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                // SetText replaces the field's whole text with the string given, with no spans.
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                        .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                settleFrames();
                return;
            }
        }
        throw new AssertionError("No text field");
    }

    private static void tap(Activity screen, String label) {
        ComposeUi.click(button(screen, label), label);
    }

    /** The button once the screen shows it (the answer it waits for may still be coming). */
    private static SemanticsConfiguration button(Activity screen, String label) {
        // Up to 10 attempts, each followed by settleFrames, so the button may take up to 15 s of
        // looper time to appear.
        for (int attempt = 0; attempt < 10; attempt++) {
            for (SemanticsNode node : composeNodes(screen.getWindow().getDecorView(), new ArrayList<>())) {
                SemanticsConfiguration config = node.getConfig();
                // A node matches when it is clickable and its text contains the label. The first
                // match in tree order wins, so a longer label containing this one can be picked
                // instead.
                if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && config.contains(SemanticsProperties.INSTANCE.getText())
                        && config.get(SemanticsProperties.INSTANCE.getText()).toString().contains(label)) {
                    return config;
                }
            }
            settleFrames();
        }
        throw new AssertionError("No button " + label);
    }

    /** The Compose nodes under a view, merged as a user meets them. */
    private static List<SemanticsNode> composeNodes(View view, List<SemanticsNode> nodes) {
        // Only Compose host views under this view are searched, so a popup in another window is
        // not seen here.
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), nodes);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                composeNodes(((ViewGroup) view).getChildAt(i), nodes);
            }
        }
        return nodes;
    }

    /**
     * Adds the node before its children, so the list is in pre-order.
     */
    private static void collect(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, nodes);
        }
    }
}
