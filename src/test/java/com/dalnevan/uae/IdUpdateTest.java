package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.AppLinkActivity;
import com.dalnevan.uae.activity.BELMETRAIdRenewSuccessActivity;
import com.dalnevan.uae.activity.BelmeTraErrorActivity;
import com.dalnevan.uae.activity.IdExpiryActivity;
import com.dalnevan.uae.activity.RenewIDWithBELMETRAActivity;
import com.dalnevan.uae.activity.VerificationPersonalDetailsActivity;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.updatefamily.UpdateFamilyAccountsActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonParser;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdDocumentType;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.results.date.Date;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.IdentityPart;
import backend.StandInBackend;

/** Updating an expired Emirates ID, from the takeover the home opens. */
@RunWith(RobolectricTestRunner.class)
public class IdUpdateTest {
    static final String EMAIL = "omar@example.ae";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    /** Signs a customer whose ID is in its grace period in from the launcher; the takeover the home opens. */
    static Activity takeover() throws Exception {
        return takeover(ProfileTest.customer(EMAIL, "Secret123"));
    }

    /** The same for this customer, whose ID it puts in its grace period. */
    static Activity takeover(StandInBackend.Account account) throws Exception {
        return takeover(account, "{Status: 'GracePeriod', NextStatus: 'OneWayBlock', NextStatusDate: '2030-01-01T00:00:00Z', StatusDuration: 30}");
    }

    /** The same, with the ID in this status. */
    static Activity takeover(StandInBackend.Account account, String idStatus) throws Exception {
        account.profile.add("id_status", JsonParser.parseString(idStatus));
        AppHost.signInFromLauncher(account);
        AppHost.pauseFrames();
        assertEquals(UDSHomeActivity.class, AppHost.next().getClass());
        AppHost.settleFrames();
        Activity takeover = AppHost.next();
        assertEquals(IdExpiryActivity.class, takeover.getClass());
        return takeover;
    }

    /** Taps the takeover's Update ID in Dubai; the screen of the lines the new ID will cover, once it shows them. */
    static Activity updateId(Activity takeover) throws Exception {
        AppHost.locateDevice(25.2, 55.27);
        takeover.findViewById(R.id.btn_update_to_unfreeze).performClick();
        Activity family = AppHost.nextAfterFrames();
        assertEquals(UpdateFamilyAccountsActivity.class, family.getClass());
        TextView number = family.findViewById(R.id.mobileNumberLabel);
        AppHost.settleFramesUntil(() -> number.getText().length() > 0);
        return family;
    }

    /**
     * Continue and the scan notice's button open the scanner, which reads the Emirates ID of a man born on 12.5.1980
     * named {@code name}; the personal details that show it.
     */
    static Activity scanId(Activity screen, int continueButton, String name) throws Exception {
        screen.findViewById(continueButton).performClick();
        AppHost.settleFrames();
        SignUpTest.tapDialogButton(screen, R.id.vPositiveButton);
        RecognizerRunnerView.cardFront = true;
        RecognizerRunnerView.document = new MrzResult(MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD, "ARE", "SAEED", name,
                "223456789", "784198012345671", "ARE", "M", new Date(12, 5, 1980), new Date(1, 5, 2035));
        Activity scanner = AppHost.nextAfterFrames();
        AppHost.settleFramesUntil(scanner::isFinishing);
        Activity details = AppHost.nextAfterFrames();
        assertEquals(VerificationPersonalDetailsActivity.class, details.getClass());
        assertTrue(AppHost.visibleText(details).toString(), AppHost.visibleText(details).contains(name));
        return details;
    }

    static Activity renewWithUaePass() throws Exception {
        return renewWithUaePass(updateId(takeover()));
    }

    /** With no biometrics on file, Continue on the lines asks to renew the ID with UAE PASS; continuing there, the screen waits for UAE PASS. */
    static Activity renewWithUaePass(Activity family) throws Exception {
        family.findViewById(R.id.continueButton).performClick();
        return waitingForUaePass(AppHost.nextAfterFrames());
    }

    /** The renewal screen: continuing there, it waits for UAE PASS. */
    static Activity waitingForUaePass(Activity renew) throws Exception {
        assertEquals(RenewIDWithBELMETRAActivity.class, renew.getClass());
        renew.findViewById(R.id.continueWithBELMETRAButton).performClick();
        View waiting = renew.findViewById(R.id.waitingViewsContainer);
        AppHost.settleFramesUntil(waiting::isShown);
        return renew;
    }

    @Test
    public void customerSharesTheIdFromUaePassAndUaePassBringsThemBackToTheSuccess() throws Exception {
        Activity renew = renewWithUaePass();
        assertTrue(AppHost.visibleText(renew).toString(), AppHost.visibleText(renew)
                .contains(renew.getString(R.string.s1_1_13_IDUpdate_UAEPassAuthenticating_Label_Title)));
        // The operator has asked UAE PASS for the customer's ID, for an ID update (process 3).
        IdentityPart identity = AppHost.backend().part(IdentityPart.class);
        String request = identity.presentationRequests.keySet().iterator().next();
        assertEquals(EMAIL, identity.presentationRequests.get(request)[0]);
        assertEquals("3", identity.presentationRequests.get(request)[1]);

        // The customer shares it in UAE PASS, which sends them back to the app by its link.
        identity.sharedFromUaePass(request, true);
        assertEquals(AppLinkActivity.class, AppHost.view("https://www.dalnevan.ae/belmetra_success").getClass());
        assertEquals(BELMETRAIdRenewSuccessActivity.class, AppHost.next().getClass());
    }

    @Test
    public void anIdTurnedDownInUaePassShowsTheRejection() throws Exception {
        // Two family lines under the same ID are kept on the lines step.
        StandInBackend.Account account = ProfileTest.customer(EMAIL, "Secret123");
        account.numbers.get(0).getAsJsonObject().addProperty("Status", 5);
        account.numbers.add(JsonParser.parseString("{account_number: '9501', MSISDN: '971501250002', TagName: 'Noura', Status: 5}"));
        account.numbers.add(JsonParser.parseString("{account_number: '9502', MSISDN: '971501250003', TagName: 'Sara', Status: 5}"));
        Activity family = updateId(takeover(account));
        RecyclerView lines = family.findViewById(R.id.unmergedNumbersRecycler);
        AppHost.settleFramesUntil(() -> lines.getChildCount() > 0);
        lines.getChildAt(0).performClick();
        // The second line is below the screen's edge: the customer scrolls the list to it.
        lines.scrollToPosition(1);
        AppHost.settleFramesUntil(() -> lines.findViewHolderForAdapterPosition(1) != null);
        assertTrue(AppHost.visibleText(family).toString(), AppHost.visibleText(family).contains("050 125 0003"));
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        IdentityPart identity = AppHost.backend().part(IdentityPart.class);
        // The backend outlives each test: earlier tests' requests are left aside.
        java.util.Set<String> earlier = new java.util.HashSet<>(identity.presentationRequests.keySet());
        renewWithUaePass(family);
        String first = identity.presentationRequests.keySet().stream().filter(r -> !earlier.contains(r)).findFirst().get();
        assertEquals("9501,9502", identity.presentationRequests.get(first)[2]);
        identity.sharedFromUaePass(first, false);
        AppHost.view("https://www.dalnevan.ae/belmetra_failuer");
        Activity error = AppHost.next();
        assertEquals(BelmeTraErrorActivity.class, error.getClass());
        // The link says only that it failed; the ID update's status says the ID was turned down.
        TextView title = error.findViewById(R.id.titleLabel);
        AppHost.settleFramesUntil(() -> title.getText().length() > 0);
        assertEquals(error.getString(R.string.s18_23_BelmeTraError_Reject_Label_Title), title.getText().toString());
        // The error shown, the screen no longer asks to wait.
        assertFalse(AppHost.visibleText(error).contains(error.getString(R.string.words34_just_a_moment)));
        assertEquals(error.getString(R.string.try_again_plain), ((TextView) error.findViewById(R.id.retryButton)).getText().toString());
        assertEquals(error.getString(R.string.btn_cancel), ((TextView) error.findViewById(R.id.cancelButton)).getText().toString());

        // Try again asks UAE PASS for the ID once more, for the same family lines.
        error.findViewById(R.id.retryButton).performClick();
        waitingForUaePass(AppHost.nextAfterFrames());
        earlier.add(first);
        assertEquals("9501,9502", identity.presentationRequests.entrySet().stream()
                .filter(r -> !earlier.contains(r.getKey())).findFirst().get().getValue()[2]);
    }

    @Test
    public void homeOpensTheTakeoverForAnExpiredIdAndUpdateIdListsTheLinesToUpdate() throws Exception {
        // A second active line, of the family, is under the same ID.
        StandInBackend.Account account = ProfileTest.customer(EMAIL, "Secret123");
        account.numbers.get(0).getAsJsonObject().addProperty("Status", 5);
        account.numbers.add(JsonParser.parseString("{account_number: '5002', MSISDN: '971501250002', TagName: 'Noura', Status: 5}"));
        Activity takeover = takeover(account);
        assertTrue(AppHost.visibleText(takeover).toString(), AppHost.visibleText(takeover)
                .contains(takeover.getString(R.string.s20_3_2_IDExpire_GracePeriod_Label_Title)));
        assertTrue(AppHost.visibleText(takeover).contains(takeover.getString(R.string.s20_3_2_IDToExpire_Button_UpdateID)));

        // No driver is booked to verify the ID and the customer is in the UAE: the customer's line is shown.
        Activity family = updateId(takeover);
        assertEquals("050 125 0001", ((TextView) family.findViewById(R.id.mobileNumberLabel)).getText().toString());

        // The family's line is offered to keep; kept, the new ID is asked from UAE PASS for it too.
        RecyclerView lines = family.findViewById(R.id.unmergedNumbersRecycler);
        AppHost.settleFramesUntil(() -> lines.getChildCount() > 0);
        assertTrue(AppHost.visibleText(family).contains("050 125 0002"));
        // Not kept, Continue first warns that the family's line will end; the customer goes back and keeps it.
        family.findViewById(R.id.continueButton).performClick();
        java.util.function.Supplier<View> warning = () -> AppHost.windows().stream()
                .filter(w -> w.findViewById(R.id.numbersContainer) != null).findFirst().orElse(null);
        AppHost.settleFramesUntil(() -> warning.get() != null);
        assertTrue(AppHost.visibleText(warning.get()).contains("050 125 0002"));
        warning.get().findViewById(R.id.cancelButton).performClick();
        lines.getChildAt(0).performClick();
        renewWithUaePass(family);
        assertTrue(AppHost.backend().part(IdentityPart.class).presentationRequests.values().stream().anyMatch(r -> r[2].equals("5002")));
    }
}
