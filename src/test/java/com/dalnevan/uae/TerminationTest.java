package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.CaptureSignatureActivity;
import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.activity.TalviRexActivity;
import com.dalnevan.uae.activity.TalviRexCancelActivity;
import com.dalnevan.uae.activity.TalviRexOptionsActivity;
import com.dalnevan.uae.activity.TalviRexReasonsActivity;
import com.dalnevan.uae.activity.TerminationCanceledActivity;
import com.dalnevan.uae.activity.TerminationLandingActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.feature_account_termination.presentation.TerminationActivity;
import com.dalnevan.uae.fragment.SuccessfullyTerminationDialog;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import backend.PlansPart;
import backend.StandInBackend;
import backend.TerminationPart;

/** Closing the account, and cancelling a closure that is scheduled (from the closure screens and from numbers management). */
@RunWith(RobolectricTestRunner.class)
public class TerminationTest {

    /**
     * Runs after every test, passed or failed, so the next test's signIn does not find this test's
     * session.
     */
    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    /**
     * Shared by the three tests that sell the product to this same email before building it, so
     * all three see one line.
     */
    private static StandInBackend.Account account() {
        // The third argument is the account number; the profile's password flag is set so the
        // password gate screens can be answered with this password.
        StandInBackend.Account account = new StandInBackend.Account("salem@example.ae", "Secret123", "5001");
        // The MSISDN set here is the value the closure tests later expect in
        // TerminationPart.closed.
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501250001");
        account.profile.addProperty("is_password_set", true);
        return account;
    }

    /** The password gate as the user answers it; the screen it opens next. */
    private static Activity confirmPassword(StandInBackend.Account account) {
        // Unlike givePassword, no result is handed back: on this path the gate itself starts the
        // next screen, which is returned as is.
        Activity gate = AppHost.next();
        assertEquals(SensitiveTransactionActivity.class, gate.getClass());
        ((VirginPasswordEditText) gate.findViewById(R.id.et_password)).setText(account.password);
        // performClick runs the listener synchronously, so the screen it starts is queued by the
        // time AppHost.next reads it.
        gate.findViewById(R.id.btn_confirm).performClick();
        return AppHost.next();
    }

    @Test
    public void accountIsClosedAtRenewalAndTheReasonIsSent() throws Exception {
        // Product id 112 with a 12-month commitment, the same 100 + months numbering lineAccount
        // uses.
        AppHost.backend().part(PlansPart.class).sellProduct(112, 12, 0, "Commitment");
        AppHost.backend().part(PlansPart.class).line("salem@example.ae").has(112);
        TerminationPart termination = AppHost.backend().part(TerminationPart.class);
        // Reasons are listed in the order added, so the second radio button further down is the
        // reason with id 2.
        termination.reasons.add(JsonParser.parseString("{id: 1, reason: 'Moving abroad'}"));
        termination.reasons.add(JsonParser.parseString("{id: 2, reason: 'Too expensive'}"));
        StandInBackend.Account account = account();
        // A renewal ahead is what lets the options screen offer closing at renewal; the test below
        // without it sees the choice skipped.
        account.currentPlans.add("next_renewal", JsonParser.parseString("{date: '20-01-2031 00:00:00', next_payment_date: '20-01-2031 00:00:00'}"));
        AppHost.signIn(account);
        // The app opened: its start loads the line's product, which the closure screens read (the home it
        // then opens is left unstarted).
        AppHost.launch();
        // Empties Robolectric's queue of started activities, so the home the launch queued is not
        // the screen read next.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Opens the deep link as an outside link would; the screen it starts holds the close
        // account button.
        AppHost.view("https://www.dalnevan.ae/account/offer_pause");
        AppHost.next().findViewById(R.id.btn_close_account).performClick();
        Activity options = confirmPassword(account);
        assertEquals(TalviRexOptionsActivity.class, options.getClass());
        // The option selected as the screen opens (its flag false) closes the account at renewal.
        options.findViewById(R.id.continueButton).performClick();
        Activity closure = AppHost.next();
        assertEquals(TalviRexActivity.class, closure.getClass());
        // Ticks the four boxes, taps Close and answers the dialog's right button, in that order.
        confirmClosure(closure);
        AppHost.settle();
        // Closing at renewal leaves a scheduled closure on the account and no entry in the closed
        // map.
        assertTrue(TerminationPart.isScheduled(account));

        Activity reasons = AppHost.next();
        assertEquals(TalviRexReasonsActivity.class, reasons.getClass());
        assertTrue(AppHost.visibleText(reasons).containsAll(Arrays.asList("Moving abroad", "Too expensive")));
        ((RadioButton) reasons.findViewById(R.id.reason2RadioButton)).setChecked(true);
        reasons.findViewById(R.id.submitButton).performClick();
        AppHost.settle();
        assertEquals("Too expensive", termination.reasonsGiven.get(account.email));
        // The closing date the operator set.
        Fragment done = ((FragmentActivity) reasons).getSupportFragmentManager().findFragmentByTag(SuccessfullyTerminationDialog.TAG);
        // The success dialog's description carries the renewal year set on the plan above, which
        // shows the date comes from the operator.
        assertTrue(((TextView) done.requireView().findViewById(R.id.descLabel)).getText().toString().contains("2031"));
    }

    @Test
    public void accountIsClosedAtOnceWhenTheUserPicksClosingNow() throws Exception {
        AppHost.backend().part(PlansPart.class).sellProduct(112, 12, 0, "Commitment");
        AppHost.backend().part(PlansPart.class).line("fatima@example.ae").has(112);
        TerminationPart termination = AppHost.backend().part(TerminationPart.class);
        StandInBackend.Account account = new StandInBackend.Account("fatima@example.ae", "Secret123", "5008");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501250008");
        account.profile.addProperty("is_password_set", true);
        account.currentPlans.add("next_renewal", JsonParser.parseString("{date: '20-01-2031 00:00:00', next_payment_date: '20-01-2031 00:00:00'}"));
        AppHost.signIn(account);
        AppHost.launch();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        AppHost.view("https://www.dalnevan.ae/account/offer_pause");
        AppHost.next().findViewById(R.id.btn_close_account).performClick();
        Activity options = confirmPassword(account);
        assertEquals(TalviRexOptionsActivity.class, options.getClass());
        // A renewal ahead: both options are offered, and the user picks closing the account now.
        options.findViewById(R.id.immediateOptionLayout).performClick();
        options.findViewById(R.id.continueButton).performClick();
        Activity closure = AppHost.next();
        assertEquals(TalviRexActivity.class, closure.getClass());
        confirmClosure(closure);
        // The close request is answered asynchronously; up to 30 settle rounds run until the
        // backend records it.
        for (int i = 0; i < 30 && !termination.closed.containsKey(account.email); i++) AppHost.settle();
        // The closed map is keyed by email and holds the MSISDN that was closed.
        assertEquals("971501250008", termination.closed.get(account.email));
        // Closing now must not also leave a scheduled closure behind.
        assertFalse(TerminationPart.isScheduled(account));
        // The closure's answer reaches the screen (and the dialog's click debounce ends) before the next test.
        AppHost.settle();
    }

    @Test
    public void planWithoutRenewalIsClosedAtOnceAndTheUserSignedOut() throws Exception {
        AppHost.backend().part(PlansPart.class).sellProduct(112, 12, 0, "Commitment");
        AppHost.backend().part(PlansPart.class).line("salem@example.ae").has(112);
        TerminationPart termination = AppHost.backend().part(TerminationPart.class);
        termination.reasons.add(JsonParser.parseString("{id: 1, reason: 'Moving abroad'}"));
        StandInBackend.Account account = account();
        // Without a renewal date the options screen has no choice to offer and goes on to the
        // closure screen itself.
        account.currentPlans.remove("next_renewal");
        AppHost.signIn(account);
        AppHost.launch();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        AppHost.view("https://www.dalnevan.ae/account/offer_pause");
        AppHost.next().findViewById(R.id.btn_close_account).performClick();
        // No renewal ahead: the options screen skips the choice and closes the account at once.
        assertEquals(TalviRexOptionsActivity.class, confirmPassword(account).getClass());
        Activity closure = AppHost.next();
        assertEquals(TalviRexActivity.class, closure.getClass());
        confirmClosure(closure);
        for (int i = 0; i < 30 && !termination.closed.containsKey(account.email); i++) {
            AppHost.settle();
        }
        assertEquals("971501250001", termination.closed.get(account.email));
        assertFalse(TerminationPart.isScheduled(account));

        Activity reasons = AppHost.next();
        assertEquals(TalviRexReasonsActivity.class, reasons.getClass());
        ((RadioButton) reasons.findViewById(R.id.reason1RadioButton)).setChecked(true);
        reasons.findViewById(R.id.submitButton).performClick();
        // The success dialog is a fragment added after the reason is sent, so it is polled for
        // rather than read once.
        Fragment done = null;
        for (int i = 0; i < 30 && done == null; i++) {
            AppHost.settle();
            done = ((FragmentActivity) reasons).getSupportFragmentManager().findFragmentByTag(SuccessfullyTerminationDialog.TAG);
        }
        assertEquals("Moving abroad", termination.reasonsGiven.get(account.email));
        // Closing the dialog signs the user out, back to the welcome screen.
        done.requireView().findViewById(R.id.closeButton).performClick();
        Activity welcome = AppHost.next();
        assertEquals(ConsiderationWelcomeActivity.class, welcome.getClass());
        // A null session id shows the sign-out cleared the stored session, not only the screen.
        assertNull(SessionManager.getSessionId());
    }

    @Test
    public void scheduledClosureIsCancelled() throws Exception {
        StandInBackend.Account account = account();
        // Seven days ahead in milliseconds, 7 × 24 × 3600 × 1000 = 604,800,000, computed as a long
        // and added to the current time.
        TerminationPart.schedule(account, new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        AppHost.signIn(account);
        // The operator charges AED 25 for a pause, which the landing's offer names.
        AppHost.backend().state.businessConfig.addProperty("pause_plan_fee", 25);
        // A synchronous execute installs the fetched config in BusinessConfigManager before the
        // landing screen opens, so the landing reads the fee of 25.
        BusinessConfigManager.getInstance().setConfig(ApiClient2.createBusinessConfigApi(RuntimeEnvironment.getApplication()).getBusinessConfig().execute().body());

        AppHost.view("https://www.dalnevan.ae/account/offer_pause");
        Activity landing = AppHost.next();
        assertEquals(TerminationLandingActivity.class, landing.getClass());
        // The pause hint names the fee, which shows the landing reads the config installed above.
        assertTrue(((TextView) landing.findViewById(R.id.label_pause_hint)).getText().toString().contains("25"));
        View cancel = landing.findViewById(R.id.btn_cancel_termination);
        // With a closure scheduled, the landing shows its cancel button, checked visible before it
        // is tapped.
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // Cancelling needs the password; the gate's next screen is the cancelled confirmation.
        Activity cancelled = confirmPassword(account);
        assertEquals(TerminationCanceledActivity.class, cancelled.getClass());

        // The schedule is checked on the account itself, so the cancellation reached the backend.
        assertFalse(TerminationPart.isScheduled(account));
        assertTrue(AppHost.visibleText(cancelled).contains(cancelled.getString(R.string.label_termination_canceled)));
    }

    @Test
    public void accountIsClosedAtOnceFromNumbersManagement() throws Exception {
        // An account of its own: the stand-in keeps the accounts it closed for the whole run.
        StandInBackend.Account account = lineAccount("noura@example.ae", "5002", "971501250002", 12);
        // The release consent group names an msisdn field, which is how the kept number travels
        // with the consent checked below.
        AppHost.backend().state.consentGroups.put("ReleaseNumber", JsonParser.parseString("{code: 'ReleaseNumber', id: 13,"
                + " consents: [{id: 131, groupId: 13}], fields: [{fieldId: 1, fieldName: 'msisdn'}]}").getAsJsonObject());
        // Closes now from numbers management; the helper has already given the password and handed
        // its result back.
        Activity closure = closeFromNumbersManagement(account, true);
        TerminationPart termination = AppHost.backend().part(TerminationPart.class);
        for (int i = 0; i < 30 && !termination.closed.containsKey(account.email); i++) AppHost.settle();
        assertEquals("971501250002", termination.closed.get(account.email));
        // One more settle lets the closure screen move on to the numbers-to-keep step before its
        // text is read.
        AppHost.settle();
        // The numbers to keep: the account is closed now.
        assertTrue(AppHost.visibleText(closure).contains(closure.getString(R.string.s2_5_ReuseNumbers_Label_Title_Immediate)));
        // The number ticked to keep goes to the operator with the release consent, and the home opens.
        RecyclerView numbers = closure.findViewById(R.id.recycler);
        // Ticks the first listed number; Confirm is asserted enabled only after a number is
        // chosen.
        numbers.getChildAt(0).findViewById(R.id.container).performClick();
        assertTrue(closure.findViewById(R.id.confirmButton).isEnabled());
        closure.findViewById(R.id.confirmButton).performClick();
        // Waits up to 30 rounds for the consent to arrive on the account before reading it.
        for (int i = 0; i < 30 && !account.consents.containsKey("ReleaseNumber"); i++) AppHost.settle();
        assertTrue(account.consents.get("ReleaseNumber").toString().contains("971501250002"));
        AppHost.settle();
        // The home is read from the closure screen's own queue of started activities, not from
        // AppHost.next.
        assertEquals(UDSHomeActivity.class.getName(), shadowOf(closure).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountIsClosedAtRenewalFromNumbersManagement() throws Exception {
        // A 12-month line, product 112, with a renewal date so the at-renewal option can be
        // offered.
        StandInBackend.Account account = lineAccount("hamdan@example.ae", "5003", "971501250003", 12);
        account.currentPlans.add("next_renewal", JsonParser.parseString("{date: '20-01-2031 00:00:00', next_payment_date: '20-01-2031 00:00:00'}"));
        // The option selected as the screen opens closes the account at its renewal.
        Activity closure = closeFromNumbersManagement(account, false);
        for (int i = 0; i < 30 && !TerminationPart.isScheduled(account); i++) AppHost.settle();
        // The scheduled action date is the plan's renewal date string as given, unchanged.
        assertEquals("20-01-2031 00:00:00", account.profile.get("scheduled_action_date").getAsString());
        assertFalse(AppHost.backend().part(TerminationPart.class).closed.containsKey(account.email));
        AppHost.settle();
        // The numbers to keep: the account closes on its renewal day (the title's date is the plan cache's renewal
        // date, which nothing in the tree sets).
        assertTrue(AppHost.visibleText(closure).contains(closure.getString(R.string.s2_5_ReuseNumbers_Label_Title_Scheduled, "")));

        // The line's menu now offers to cancel the closure: yes, the password, and the closure is off.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity numbers = openNumbersManagement();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 2 is the same item openClosure taps as Terminate; with a closure scheduled its
        // title reads cancel termination instead.
        assertEquals(numbers.getString(R.string.s10_8_4_Home_MultiSIMs_Actions_CancelTermination), menu.getMenu().findItem(2).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        Activity cancel = AppHost.next();
        assertEquals(TalviRexCancelActivity.class, cancel.getClass());
        cancel.findViewById(R.id.confirmButton).performClick();
        // Hands the cancel screen's result back to numbers management, which then opens the
        // password gate.
        shadowOf(numbers).receiveResult(cancel.getIntent(), shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        givePassword(numbers, account);
        // The gate opens the cancelled confirmation only after the password is accepted.
        assertEquals(TerminationCanceledActivity.class, AppHost.next().getClass());
        assertFalse(TerminationPart.isScheduled(account));
    }

    @Test
    public void lineWithoutCommitmentIsOfferedAPauseFirst() throws Exception {
        // A one-month line, product 101; this is the case where the closure screen first offers a
        // pause.
        Activity closure = openClosure(lineAccount("mariam@example.ae", "5004", "971501250004", 1));
        AppHost.settle();
        // A plan that may be paused: the pause is offered before the closure.
        assertTrue(AppHost.visibleText(closure).contains(closure.getString(R.string.s9_HomeScreen_PlanCard_Menu_Pause)));
        // Declining the pause by tapping close account moves on to the when-to-close options on
        // the same screen.
        closure.findViewById(R.id.closeAccountButton).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, closure.findViewById(R.id.immediateOptionLayout).getVisibility());
        assertTrue(AppHost.visibleText(closure).contains(closure.getString(R.string.s2_16_Termination_Options_NavBar_Title)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the signature pad draws on a bitmap
    public void familysPrimaryNumberIsClosedAndTheAccountGoesToTheNewPrimaryNumberSigned() throws Exception {
        // One-month line, so the pause is offered first and the helper below can decline it.
        StandInBackend.Account account = lineAccount("khalid@example.ae", "5005", "971501250005", 1);
        // A second number on the account, which becomes the candidate new primary number.
        account.numbers.add(JsonParser.parseString("{account_number: '5015', MSISDN: '971501250015', TagName: 'Hessa'}"));
        // The parent termination consent is what the backend records once the new primary number
        // is signed for.
        AppHost.backend().state.consentGroups.put("ParentTermination", JsonParser.parseString("{code: 'ParentTermination', id: 12,"
                + " consents: [{id: 121, groupId: 12}], fields: [{fieldId: 1, fieldName: 'msisdn'}]}").getAsJsonObject());
        TerminationPart termination = AppHost.backend().part(TerminationPart.class);
        Activity closure = closePrimaryNumberAlone(account);

        // The other number, to become the primary one.
        RecyclerView others = closure.findViewById(R.id.subAccountsRecycler);
        // Numbers show in local form: 971501250015 drops 971, gains a leading 0 and is grouped
        // 3-3-4 as 050 125 0015, then the tag after a bar.
        assertEquals("050 125 0015 | Hessa", ((TextView) others.getChildAt(0).findViewById(R.id.numberLabel)).getText().toString());
        others.getChildAt(0).findViewById(R.id.container).performClick();
        closure.findViewById(R.id.continueButton).performClick();
        AppHost.settle();
        assertTrue(AppHost.visibleText(closure).containsAll(Arrays.asList("050 125 0015", "Hessa")));
        ((CompoundButton) closure.findViewById(R.id.checkAgree)).setChecked(true);
        closure.findViewById(R.id.confirmButton).performClick();
        Activity pad = AppHost.next();
        assertEquals(CaptureSignatureActivity.class, pad.getClass());
        // Draws strokes on the pad so there is a drawn picture to upload; the test's native
        // graphics mode is what makes the bitmap real.
        NumberChangeTest.sign(pad.findViewById(R.id.signature_pad));
        ((CompoundButton) pad.findViewById(R.id.cb_agree_to_terms)).setChecked(true);
        pad.findViewById(R.id.btn_continue).performClick();
        // The pad's result is handed back to the closure screen, which then sends the consent, the
        // new primary and the signature.
        shadowOf(closure).receiveResult(pad.getIntent(), shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        AppHost.settle();
        assertTrue(account.consents.containsKey("ParentTermination"));
        assertEquals("5015", termination.signedNewPrimary.get(account.email));
        // The signature went up with it, a drawn picture.
        StandInBackend.Upload signature = termination.signatures.get(account.email);
        // The upload's content type is an image type and its bytes must decode to a bitmap with a
        // width, not only arrive.
        assertTrue(signature.type.startsWith("image/"));
        assertTrue(BitmapFactory.decodeByteArray(signature.bytes, 0, signature.bytes.length).getWidth() > 0);

        // Only after the new primary is signed does the when-to-close step run, here closing now.
        close(closure, account, true);
        for (int i = 0; i < 30 && !termination.closed.containsKey(account.email); i++) AppHost.settle();
        assertEquals("971501250005", termination.closed.get(account.email));
        // The closure records the new primary account number alongside the closed MSISDN.
        assertEquals("5015", termination.newPrimary.get(account.email));
        AppHost.settle();
        // The numbers to keep: the primary number alone, the other one stays on the account.
        List<String> seen = AppHost.visibleText(closure);
        assertTrue(seen.contains(closure.getString(R.string.s2_5_ReuseNumbers_Label_Title_Immediate)));
        // The number that stays on the account is not offered on the numbers-to-keep step.
        assertFalse(seen.toString().contains("050 125 0015"));
    }

    @Test
    public void primaryNumberWithMergedAccountsOnlyIsClosedAloneWithoutPickingANewPrimaryNumber() throws Exception {
        StandInBackend.Account account = lineAccount("rashid@example.ae", "5007", "971501250007", 1);
        // A merged account, not a family number, so there is no one to pick as the new primary.
        account.numbers.add(JsonParser.parseString("{account_number: '5017', MSISDN: '971501250017', AccountType: 'Merged',"
                + " Email: 'fatima@example.ae'}"));
        TerminationPart termination = AppHost.backend().part(TerminationPart.class);
        Activity closure = closePrimaryNumberAlone(account);

        // The merged account stays on its own: listed under the all-merged header, nothing to pick, Confirm open.
        List<String> seen = AppHost.visibleText(closure);
        assertTrue(seen.containsAll(Arrays.asList(closure.getString(R.string.s2_26_2_NewPrimaryNumber_Label_AllMergedHeader),
                "050 125 0017", "fatima@example.ae")));
        // The picker of sub-accounts stays hidden when every other number is merged.
        assertFalse(closure.findViewById(R.id.subAccountsContainer).isShown());
        closure.findViewById(R.id.continueButton).performClick();
        AppHost.settle();

        // Straight on to when-to-close: no consent, no signature.
        close(closure, account, true);
        for (int i = 0; i < 30 && !termination.closed.containsKey(account.email); i++) AppHost.settle();
        assertEquals("971501250007", termination.closed.get(account.email));
        // The backend records this closure as primary-only, with no new primary, signature or
        // consent checked below.
        assertEquals(Boolean.TRUE, termination.primaryOnly.get(account.email));
        assertFalse(termination.newPrimary.containsKey(account.email));
        assertFalse(termination.signedNewPrimary.containsKey(account.email));
        assertFalse(account.consents.containsKey("ParentTermination"));
        AppHost.settle();
        seen = AppHost.visibleText(closure);
        assertTrue(seen.contains(closure.getString(R.string.s2_5_ReuseNumbers_Label_Title_Immediate)));
        assertFalse(seen.toString().contains("050 125 0017"));
    }

    @Test
    public void frozenLineIsToldWhenItMayBeClosed() throws Exception {
        StandInBackend.Account account = lineAccount("aisha@example.ae", "5006", "971501250006", 12);
        // Status 6 in place of the 5 lineAccount sets makes the line one the screen will not close
        // now.
        account.numbers.get(0).getAsJsonObject().addProperty("Status", "6");
        Activity closure = openClosure(account);
        AppHost.settle();
        // Not closed now: the date to come back (the line's renewal; the stand-in's SIM details name none, so today).
        assertTrue(AppHost.visibleText(closure).contains(closure.getString(R.string.s2_15_TerminateAccountNotPermitted_Label_Body,
                FormatUtils.formatDateDotted(new Date()))));
        closure.findViewById(R.id.confirmButton).performClick();
        // Confirm only dismisses the screen; the closed map stays without this account.
        assertTrue(closure.isFinishing());
        assertFalse(AppHost.backend().part(TerminationPart.class).closed.containsKey(account.email));
    }

    /** A line on a plan of these months' commitment, its number active. */
    private static StandInBackend.Account lineAccount(String email, String id, String msisdn, int months) throws Exception {
        // Product id is 100 plus the months, so 12 gives 112 and 1 gives 101, each sold and put on
        // the line before the account exists.
        AppHost.backend().part(PlansPart.class).sellProduct(100 + months, months, 0, "Commitment");
        AppHost.backend().part(PlansPart.class).line(email).has(100 + months);
        StandInBackend.Account account = new StandInBackend.Account(email, "Secret123", id);
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", msisdn);
        // Status 5 is what the tests treat as an active number; one test overrides it with 6.
        account.numbers.get(0).getAsJsonObject().addProperty("Status", "5");
        // The password flag lets the password gates later in the flow be answered.
        account.profile.addProperty("is_password_set", true);
        return account;
    }

    /** Signs in and opens numbers management as the home tab's Manage numbers does; the line's menu, Terminate. */
    private static Activity openClosure(StandInBackend.Account account) throws Exception {
        // Sign-in and launch load the line's product that the closure screens read.
        AppHost.signIn(account);
        AppHost.launch();
        // Clears the home the launch queued so the next screen read is numbers management's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        openNumbersManagement();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 2 on the line's menu is Terminate when no closure is scheduled; the listener is
        // called directly, as a tap on the item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        Activity closure = AppHost.next();
        assertEquals(TerminationActivity.class, closure.getClass());
        return closure;
    }

    /** Opens numbers management as the home tab's Manage numbers does, and the line's menu; the screen. */
    private static Activity openNumbersManagement() throws Exception {
        // Numbers management opens from the application context as the home tab's Manage numbers
        // would open it.
        Activity numbers = NumbersTest.openNumbers(RuntimeEnvironment.getApplication());
        ((ViewGroup) numbers.findViewById(R.id.primaryNumberDetailsViewContainer)).getChildAt(0).findViewById(R.id.menuButton).performClick();
        return numbers;
    }

    /** The pause offered first; Close my account, then the popup's close the primary number alone. */
    private static Activity closePrimaryNumberAlone(StandInBackend.Account account) throws Exception {
        Activity closure = openClosure(account);
        AppHost.settle();
        closure.findViewById(R.id.closeAccountButton).performClick();
        AppHost.settle();
        // The dialog shown after close account offers closing the primary number alone; this
        // button picks it.
        ShadowDialog.getLatestDialog().findViewById(R.id.terminatePrimaryOnlyButton).performClick();
        AppHost.settle();
        return closure;
    }

    private static Activity closeFromNumbersManagement(StandInBackend.Account account, boolean atOnce) throws Exception {
        // Opens the closure screen, then runs the when-to-close step with the given timing.
        return close(openClosure(account), account, atOnce);
    }

    /**
     * On when-to-close, picks when (at once or at renewal), ticks the three acknowledgements, taps Close my account
     * and gives the password. The closure screen, the password's answer handed back to it.
     */
    private static Activity close(Activity closure, StandInBackend.Account account, boolean atOnce) {
        // Without this click the preselected at-renewal option stays chosen.
        if (atOnce) {
            closure.findViewById(R.id.immediateOptionLayout).performClick();
        }
        closure.findViewById(R.id.continueButton).performClick();
        // Continue shows the acknowledgement rows; settling first lets them lay out before they
        // are clicked.
        AppHost.settle();
        // All three acknowledgements are clicked; Confirm follows only after them.
        for (int row : new int[] {R.id.firstPoint, R.id.secondPoint, R.id.thirdPoint}) {
            closure.findViewById(row).performClick();
        }
        closure.findViewById(R.id.confirmButton).performClick();
        // Confirm starts the password gate, which givePassword answers and hands back.
        givePassword(closure, account);
        return closure;
    }

    /** Gives the password on the gate the screen opened, and hands the gate's answer back to the screen. */
    private static void givePassword(Activity screen, StandInBackend.Account account) {
        Activity gate = AppHost.next();
        assertEquals(SensitiveTransactionActivity.class, gate.getClass());
        ((VirginPasswordEditText) gate.findViewById(R.id.et_password)).setText(account.password);
        gate.findViewById(R.id.btn_confirm).performClick();
        // Waits up to 30 rounds for the gate to finish, so its result code and intent are set
        // before they are handed back.
        for (int i = 0; i < 30 && !gate.isFinishing(); i++) AppHost.settle();
        // Delivers the gate's result to the opening screen's onActivityResult, which carries out
        // the closure.
        shadowOf(screen).receiveResult(gate.getIntent(), shadowOf(gate).getResultCode(), shadowOf(gate).getResultIntent());
    }

    /** Ticks the closure screen's four boxes, taps Close and confirms the dialog. */
    private static void confirmClosure(Activity closure) {
        // Ticks all four acknowledgement boxes on the closure screen before Close is tapped.
        for (int box : new int[] {R.id.check_number, R.id.check_balance, R.id.check_app, R.id.check_content_services}) {
            ((CompoundButton) closure.findViewById(box)).setChecked(true);
        }
        closure.findViewById(R.id.btn_close).performClick();
        AppHost.settle();
        // The dialog is read after settling; its right button confirms the closure.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    }
}
