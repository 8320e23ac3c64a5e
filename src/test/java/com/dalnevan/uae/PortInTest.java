package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.SuccessfullyAnimationDialog;
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPTimelineActivity;
import com.dalnevan.uae.ui.mnp.terminate.MNPTerminateActivity;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.PortInPart;
import backend.SignUpPart;
import backend.StandInBackend;
import backend.TerminationPart;

/** A customer whose number is being ported in follows the request on its timeline, sends it again or gives it up. */
@RunWith(RobolectricTestRunner.class)
public class PortInTest {

    private static String daysAgo(int days) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    /**
     * Signs in a customer whose du number 055 123 4567 waits to be ported in (on a temporary number) and whose
     * request the operator turned down yesterday; opens the app, which shows the port-in timeline.
     */
    private static Activity openTimeline(StandInBackend.Account account) throws Exception {
        AppHost.backend().part(PortInPart.class).portableNumbers.put("551234567", 1);
        account.profile.addProperty("is_password_set", true);
        account.flowStatusFlags.addProperty("show_mnp_status", true);
        JsonObject line = account.numbers.get(0).getAsJsonObject();
        line.addProperty("MSISDN", "971551234567");
        line.add("MNPDetails", JsonParser.parseString("{\"MSISDN\": \"971580000001\", \"OperatorId\": 1, \"Statuses\": ["
                + "{\"Status\": \"1\", \"DateTime\": \"" + daysAgo(2) + "\"},"
                + "{\"Status\": \"4\", \"DateTime\": \"" + daysAgo(1) + "\", \"RejectionReason\": \"The ID does not match\"}]}"));
        AppHost.signIn(account);
        AppHost.launch();
        Activity timeline = AppHost.next();
        assertEquals(MNPTimelineActivity.class, timeline.getClass());
        assertTrue(AppHost.visibleText(timeline).containsAll(java.util.Arrays.asList(
                "055 123 4567", "Failed", "The ID does not match")));
        return timeline;
    }

    private static <F extends Fragment> F shown(Activity activity, Class<F> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("No " + type.getSimpleName() + " on screen");
    }

    /** Gives up the port-in from the timeline: Terminate, its confirmation and the password gate; the termination screen. */
    private static Activity terminate(Activity timeline) throws Exception {
        AppHost.tap(timeline.findViewById(R.id.btn_terminate_account));
        AppHost.settle();
        Activity terminate = AppHost.next();
        assertEquals(MNPTerminateActivity.class, terminate.getClass());
        AppHost.tap(terminate.findViewById(R.id.btn_terminate));
        AppHost.settle();
        View confirm = shown(terminate, AppDialog.class).requireView().findViewById(R.id.hPositiveButton);
        AppHost.tap(confirm.hasOnClickListeners() ? confirm : shown(terminate, AppDialog.class).requireView().findViewById(R.id.vPositiveButton));
        AppHost.settle();
        Activity gate = AppHost.next();
        assertEquals(SensitiveTransactionActivity.class, gate.getClass());
        ((VirginPasswordEditText) gate.findViewById(R.id.et_password)).setText("Secret123");
        AppHost.tap(gate.findViewById(R.id.btn_confirm));
        for (int i = 0; i < 30 && !gate.isFinishing(); i++) AppHost.settle();
        assertTrue("The password gate let the customer on", gate.isFinishing());
        shadowOf(terminate).receiveResult(gate.getIntent(), shadowOf(gate).getResultCode(), shadowOf(gate).getResultIntent());
        return terminate;
    }

    @After
    public void signOut() throws Exception {
        SessionManager.clearUserSession();
        // The one backend of the JVM serves the next test at its own limit again.
        AppHost.backend().part(SignUpPart.class).simLimit = 5;
        AppHost.backend().part(TerminationPart.class).closed.clear();
    }

    @Test
    public void aTurnedDownPortInIsSentAgain() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("port@example.com", "Secret123", "1001");
        Activity timeline = openTimeline(account);
        AppHost.tap(timeline.findViewById(R.id.btn_resubmitRequest));
        AppHost.settle();
        AppHost.tap(shown(timeline, DialogFragment.class).requireView().findViewById(R.id.btn_continue));
        AppHost.settle();
        JsonArray statuses = account.numbers.get(0).getAsJsonObject().getAsJsonObject("MNPDetails").getAsJsonArray("Statuses");
        assertEquals(3, statuses.size());
        assertEquals("1", statuses.get(2).getAsJsonObject().get("Status").getAsString());
        assertEquals("Request resubmitted", message(timeline));
    }

    /** The message of the success animation showing over the screen. */
    private static String message(Activity activity) {
        return ((TextView) shown(activity, SuccessfullyAnimationDialog.class).requireView().findViewById(R.id.messageLabel)).getText().toString();
    }

    @Test
    public void aTurnedDownPortInIsGivenUpWithTheAccount() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("port@example.com", "Secret123", "1001");
        Activity timeline = openTimeline(account);
        // At the SIM limit the request cannot be sent again: the customer is told so, and nothing is sent.
        AppHost.backend().part(SignUpPart.class).simLimit = 1;
        AppHost.tap(timeline.findViewById(R.id.btn_resubmitRequest));
        AppHost.settle();
        View popup = shown(timeline, AppDialog.class).requireView();
        assertTrue(AppHost.visibleText(popup).contains(timeline.getString(R.string.s26_0_MBB_GetStarted_Popup_SimOverLimit_Title)));
        View close = popup.findViewById(R.id.hNegativeButton);
        AppHost.tap(close.hasOnClickListeners() ? close : popup.findViewById(R.id.vNegativeButton));
        AppHost.settle();
        assertEquals(2, account.numbers.get(0).getAsJsonObject().getAsJsonObject("MNPDetails").getAsJsonArray("Statuses").size());
        Activity terminate = terminate(timeline);
        // The closure goes through a few calls in turn: a loaded machine needs more than one settle.
        for (int i = 0; i < 30 && AppHost.backend().part(TerminationPart.class).closed.get(account.email) == null; i++) AppHost.settle();
        assertEquals("971551234567", AppHost.backend().part(TerminationPart.class).closed.get(account.email));
        // The sign-out follows the closure's answer.
        for (int i = 0; i < 30 && ((FragmentActivity) terminate).getSupportFragmentManager().getFragments().stream()
                .noneMatch(SuccessfullyAnimationDialog.class::isInstance); i++) AppHost.settle();
        // Once signed out, the customer is told the account is closed.
        assertEquals("This number has been terminated.", message(terminate));
    }

    @Test
    public void aPortInTheOperatorWillNotGiveUpLeavesTheCustomerOnTheScreenWithTheError() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("port@example.com", "Secret123", "1001");
        Activity timeline = openTimeline(account);
        // The account is already being closed, so the operator turns this closure down.
        AppHost.backend().part(TerminationPart.class).closed.put(account.email, "971551234567");
        Activity terminate = terminate(timeline);
        for (int i = 0; i < 30 && ((FragmentActivity) terminate).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof AppDialog || f instanceof SuccessfullyAnimationDialog); i++) AppHost.settle();
        // The error is shown; the customer is not signed out nor told the number is terminated.
        shown(terminate, AppDialog.class);
        assertTrue(((FragmentActivity) terminate).getSupportFragmentManager().getFragments().stream()
                .noneMatch(SuccessfullyAnimationDialog.class::isInstance));
        assertFalse(terminate.isFinishing());
    }
}
