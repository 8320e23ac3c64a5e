/*
 * Walks sign-in as a customer would: each flow first puts an account, tokens or numbers into
 * AppHost.backend() state, then clicks views and settles the main looper until the next screen
 * opens. signIn and uaePassStep are shared setups that return the screen they reach; tests then
 * read its dialogs, the next started activity, SessionManager and the backend's records. Session,
 * number store, flow and the country PlayServicesDevice reports are static and outlive a test, so
 * signOut resets them after each one. Where an activity starts only after several backend answers,
 * the tests poll up to 14 settles for it.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dalnevan.uae.activity.ContinueWithBELMETRAEsimLandingActivity;
import com.dalnevan.uae.activity.ForgetPasswordActivity;
import com.dalnevan.uae.activity.LoginActivity;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.NumberBookingLoginFragment;
import com.dalnevan.uae.fragment.NumberBookingSetPasswordFragment;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.IdentityPart;
import backend.StandInBackend;

/** Signing in with e-mail and password from the welcome screen, the reset e-mail after a wrong password, and UAE PASS. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Key of the account put into the backend, and the address later expected on the session
     * profile and the recovery screen.
     */
    private static final String EMAIL = "sara@example.ae";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
        SessionManager.setNumberDetails(null);
        NumberStore.setInitialReservedNumber(null);
        NumberStore.setTemporaryNumber(null);
        VirginApp.clearFlow();
        // outsideTheUaeUaePassDoesNotOpen sets the country to OM; resetting it keeps later tests
        // reporting AE.
        PlayServicesDevice.country = "AE";
    }

    /** From the launcher to the sign-in screen, where the e-mail is checked and the password given. */
    private static Activity signIn(String password) throws Exception {
        // The account's password is Secret123, so signIn("Secret123") succeeds and any other
        // password takes the wrong-password path.
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, "Secret123", "1001");
        // Every step flag set and is_mnp false: the account has finished sign-up with no port-in,
        // so a good password leads home.
        for (String flag : new String[]{"is_sim_activated", "is_number_selected", "is_plan_selected", "is_plan_paid"}) {
            account.flowStatusFlags.addProperty(flag, true);
        }
        account.flowStatusFlags.addProperty("is_mnp", false);
        // put replaces any account left under EMAIL, so each call starts from this one.
        AppHost.backend().state.accounts.put(EMAIL, account);
        // AppHost.next returns the activity the click started, which must be the sign-in screen.
        AppHost.welcome().findViewById(R.id.loginButton).performClick();
        Activity login = AppHost.next();
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.edit_email)).setText(EMAIL);
        // The e-mail is checked first; only after the backend's answer settles does the screen
        // show the password step, which the next assert proves by its labels.
        login.findViewById(R.id.btn_next).performClick();
        AppHost.settle();
        assertTrue(AppHost.visibleText(login).toString(),
                AppHost.visibleText(login).containsAll(Arrays.asList("Sign in", "Forgot password?", "Back")));
        ((VirginPasswordEditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.btn_sign_in).performClick();
        // Settling lets the sign-in answer arrive; the login activity is returned with any dialog
        // it then shows.
        AppHost.settle();
        return login;
    }

    @Test
    public void knownAccountSignsInAndOpensHome() throws Exception {
        signIn("Secret123");
        // Home opens only after several backend calls: up to 14 settles poll for the started
        // activity, stopping at the first one; still null after that fails assertNotNull.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (int i = 0; home == null && i < 14; i++) {
            AppHost.settle();
            home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(home);
        assertEquals(UDSHomeActivity.class.getName(), home.getComponent().getClassName());
        // The session holds the signed-in profile, with the account's address.
        assertTrue(SessionManager.isFullyLoggedIn());
        assertEquals(EMAIL, SessionManager.getUserProfile().getEmail());
    }

    @Test
    public void wrongPasswordLeadsToResetEmail() throws Exception {
        Activity login = signIn("Wrong1234");
        AppDialog wrongPassword = null;
        // The last AppDialog among the fragments is kept; none gives null and the assert below
        // fails.
        for (Fragment f : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialog) wrongPassword = (AppDialog) f;
        }
        assertNotNull(wrongPassword);
        // Only the dialog's labelled buttons show.
        for (int id : new int[]{R.id.hNegativeButton, R.id.hPositiveButton, R.id.vNegativeButton, R.id.vNeutralButton, R.id.vPositiveButton}) {
            // Each of the five button slots fails the test if it shows with empty text.
            TextView b = wrongPassword.requireView().findViewById(id);
            assertFalse(b.isShown() && b.getText().length() == 0);
        }
        // The vertical negative button leads to password recovery.
        wrongPassword.requireView().findViewById(R.id.vNegativeButton).performClick();
        Activity recovery = AppHost.next();
        assertEquals(ForgetPasswordActivity.class, recovery.getClass());
        // A reset code for EMAIL recorded by the backend shows the reset e-mail was asked for.
        assertTrue(AppHost.backend().state.emailCodes.containsValue(EMAIL));
        // The recovery screen names the address, with no "e-mail missing" dialog closing it.
        assertTrue(AppHost.visibleText(recovery).toString(),
                AppHost.visibleText(recovery).containsAll(Arrays.asList(EMAIL, "Back", "Open e-mail")));
        // Any AppDialog on the recovery screen fails the test.
        for (Fragment f : ((FragmentActivity) recovery).getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof AppDialog);
        }
    }

    /** On the recovery screen the customer asks what to do when no e-mail came, and turns the phone: the answer stays open. */
    @Test
    public void noEmailHelpStaysOpenWhenThePhoneTurns() throws Exception {
        Activity login = signIn("Wrong1234");
        AppDialog wrongPassword = null;
        for (Fragment f : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialog) wrongPassword = (AppDialog) f;
        }
        wrongPassword.requireView().findViewById(R.id.vNegativeButton).performClick();
        Activity recovery = AppHost.next();
        assertEquals(ForgetPasswordActivity.class, recovery.getClass());
        // Asks for help when no e-mail arrived; the answer is read from the latest Dialog the
        // shadow recorded.
        AppHost.tap(recovery.findViewById(R.id.label_email_missing));
        AppHost.settle();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleText(help.getWindow().getDecorView()).contains(recovery.getString(R.string.send_again_plain)));

        // Adding the land qualifier and recreating the activity makes Robolectric rebuild it as a
        // turned phone would.
        RuntimeEnvironment.setQualifiers("+land");
        recovery.recreate();
        AppHost.settle();
        Dialog turned = ShadowDialog.getLatestDialog();
        // A different dialog object that is showing proves the recreated screen showed the help
        // again rather than the old one being kept.
        assertNotSame(help, turned);
        assertTrue(turned.isShowing());
        assertTrue(AppHost.visibleText(turned.getWindow().getDecorView()).contains(recovery.getString(R.string.send_again_plain)));
    }

    /** The recovery screen still names the address once the phone turns. */
    @Test
    public void recoveryStillNamesTheAddressWhenThePhoneTurns() throws Exception {
        Activity login = signIn("Wrong1234");
        AppDialog wrongPassword = null;
        for (Fragment f : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialog) wrongPassword = (AppDialog) f;
        }
        wrongPassword.requireView().findViewById(R.id.vNegativeButton).performClick();
        Activity recovery = AppHost.next();
        RuntimeEnvironment.setQualifiers("+land");
        recovery.recreate();
        AppHost.settle();
        Activity turned = null;
        // recreate makes a new activity instance; the ForgetPasswordActivity among resumed
        // activities is that new one, and assertNotSame proves it is not the old object.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (a instanceof ForgetPasswordActivity) turned = a;
        }
        assertNotSame(recovery, turned);
        assertTrue(AppHost.visibleText(turned).toString(), AppHost.visibleText(turned).contains(EMAIL));
    }

    /** A customer booking another number (one of its own: the stand-in outlives each test) reaches the sign-up's sign-in step, where UAE PASS is offered. */
    private static Activity uaePassStep(String number) throws Exception {
        // The account has no flow flags, so it is not treated as finished; UAE PASS is offered
        // only with enable_belmetra in the business config.
        AppHost.backend().state.accounts.put(EMAIL, new StandInBackend.Account(EMAIL, "Secret123", "1001"));
        AppHost.backend().state.businessConfig.addProperty("enable_belmetra", true);
        // Only the given number is left available, so booking position 0 picks it; callers pass
        // different numbers.
        AppHost.backend().state.availableNumbers.clear();
        AppHost.backend().state.availableNumbers.put(number, 1);
        SignUpTest.sellPlans();
        // Graph of four steps: number booking, plan, sign-in, set password.
        SignUpTest.book(SignUpTest.joinUs("{\"root_id\": \"ui_numberbooking\", \"ui\": ["
                + "{\"id\": \"ui_numberbooking\", \"next_id\": \"ui_customize_plan\"},"
                + "{\"id\": \"ui_customize_plan\", \"next_id\": \"ui_login\"},"
                + "{\"id\": \"ui_login\", \"next_id\": \"ui_set_password\"},"
                + "{\"id\": \"ui_set_password\"}]}"), 0);
        // Choosing the plan moves the flow to the sign-in step, which must be the booking flow's
        // login fragment.
        AppHost.next().findViewById(R.id.chooseCustomPlanButton).performClick();
        AppHost.settle();
        Activity step = AppHost.next();
        assertEquals(NumberBookingLoginFragment.class, SignUpTest.step(step).getClass());
        assertTrue(AppHost.visibleText(step).contains("Continue with UAE PASS"));
        return step;
    }

    /** The customer signs in with UAE PASS from inside the UAE, and the sign-up moves on signed in. */
    @Test
    @Config(shadows = {PlayServicesDevice.Location.class, PlayServicesDevice.Geocoding.class})
    public void uaePassSignsInOnTheSignUpSignInStep() throws Exception {
        // The token registered here is the one handed back as EXTRA_TOKEN below, so the backend
        // knows it.
        AppHost.backend().part(IdentityPart.class).uaePassTokens.add("uaepass-51c2");
        Activity step = uaePassStep("971509998877");
        // The app checks the device is in the UAE (its place, then the operator's check of it) before UAE PASS opens.
        AppHost.locateDevice(25.2, 55.27);
        step.findViewById(R.id.btn_stack_belmetra).performClick();
        // UAE PASS's screen opens only after the location checks answer: up to 14 settles poll for
        // it; never started leaves null and the next line fails.
        Intent uaePass = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (int i = 0; uaePass == null && i < 14; i++) {
            AppHost.settle();
            uaePass = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(ContinueWithBELMETRAEsimLandingActivity.class.getName(), uaePass.getComponent().getClassName());

        // UAE PASS signs the customer in and hands the app its token with the e-mail and ID it holds.
        shadowOf(step).receiveResult(uaePass, Activity.RESULT_OK, new Intent().putExtra("EXTRA_TOKEN", "uaepass-51c2")
                .putExtra("EXTRA_EMAIL", EMAIL).putExtra("EXTRA_IDN", "784198012345678"));
        AppHost.settle();
        assertEquals(EMAIL, SessionManager.getUserProfile().getEmail());
        // Signed in, the flow moves on to the step that follows the sign-in in the graph.
        assertEquals(NumberBookingSetPasswordFragment.class, SignUpTest.step(AppHost.next()).getClass());
    }

    /** Outside the UAE the app says so, and UAE PASS does not open. */
    @Test
    @Config(shadows = {PlayServicesDevice.Location.class, PlayServicesDevice.Geocoding.class})
    public void outsideTheUaeUaePassDoesNotOpen() throws Exception {
        Activity step = uaePassStep("971509998866");
        // Set after the step is reached, so only the UAE check of this tap sees OM.
        PlayServicesDevice.country = "OM";
        AppHost.locateDevice(23.59, 58.41);
        step.findViewById(R.id.btn_stack_belmetra).performClick();
        // Five settles with no stop condition give the location checks time to answer.
        for (int i = 0; i < 5; i++) AppHost.settle();
        // The refusal is a dialog fragment in the step fragment's own child manager, found by its
        // tag.
        assertNotNull(SignUpTest.step(step).getChildFragmentManager().findFragmentByTag("LocationOutsideUaeDialogFragment"));
        // No activity started at all: UAE PASS did not open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SessionManager.isFullyLoggedIn());
    }
}
