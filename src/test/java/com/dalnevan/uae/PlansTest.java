package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.dalnevan.uae.activity.PayGUpdatePlanSuccessActivity;
import com.dalnevan.uae.activity.ResumePlanActivity;
import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.activity.ResumePlanSuccessActivity;
import com.dalnevan.uae.activity.UpdatePlanActivity;
import com.dalnevan.uae.activity.UpdatePlanConfirmationActivity;
import com.dalnevan.uae.activity.UpdatePlanSummaryActivity;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.pauseplan.PausePlanActivity;
import com.dalnevan.uae.ui.sharing.data.DataSharingActivity;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import backend.PlansPart;
import backend.SharingPart;
import backend.StandInBackend;

/** The plan of a signed-in customer: change it, pause it, resume it. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {
    static final String EMAIL = "omar@example.ae";
    private static final String NUMBER = "971501234567";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    /** The catalogue: 5 or 10 GB of data, 100 or 300 local minutes, no or 50 international minutes, on 1 or 12 months. */
    static PlansPart catalogue() throws Exception {
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sell(31, "DATA", 5, 50);
        plans.sell(32, "DATA", 10, 80);
        plans.sell(11, "VOICE-LCL", 100, 20);
        plans.sell(12, "VOICE-LCL", 300, 40);
        plans.sell(41, "VOICE-INT", 0, 0);
        plans.sell(42, "VOICE-INT", 50, 30);
        plans.sellProduct(100, 1, 0, "Commitment");
        plans.sellProduct(112, 12, 10, "Commitment");
        return plans;
    }

    private StandInBackend.Account account;

    static StandInBackend.Account customer() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, "Secret123", "1001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", NUMBER);
        return account;
    }

    @Test
    public void changePlanFromTheUpdatePlanLinkSetsTheNextRenewal() throws Exception {
        PlansPart plans = catalogue();
        StandInBackend.Account account = AppHost.activeLine(customer());
        plans.line(EMAIL).has(100, 31, 11, 41);
        AppHost.launch();
        AppHost.signIn(account);

        AppHost.view("https://www.dalnevan.ae/app/update_plan");
        Activity picker = AppHost.next();
        assertEquals(UpdatePlanActivity.class, picker.getClass());
        // The plans of the next renewal, 50 + 20 + 0 a month.
        assertTrue(AppHost.visibleText(picker).toString(), AppHost.visibleText(picker).contains("70"));

        // 10 GB instead of 5: 80 + 20 + 0.
        ((NumberSpinnerWheelView) picker.findViewById(R.id.wheel_data)).setCurrentItem(1);
        assertTrue(AppHost.visibleText(picker).toString(), AppHost.visibleText(picker).contains("100"));
        picker.findViewById(R.id.btn_confirm).performClick();
        Activity confirmation = AppHost.next();
        assertEquals(UpdatePlanConfirmationActivity.class, confirmation.getClass());
        confirmation.findViewById(R.id.confirmButton).performClick();
        returnResult(picker, confirmation);
        AppHost.settle();

        assertEquals(UpdatePlanSummaryActivity.class, AppHost.next().getClass());
        assertEquals(Arrays.asList(32, 11, 41), plans.line(EMAIL).nextPlanIds);

        // The 12 months tab keeps the plans picked: confirmed as a change from monthly to the year's commitment.
        AppHost.view("https://www.dalnevan.ae/app/update_plan");
        picker = AppHost.next();
        AppHost.tap(((ViewGroup) picker.findViewById(R.id.tabs_products).findViewById(R.ViewIds.tabsContainer)).getChildAt(1));
        picker.findViewById(R.id.btn_confirm).performClick();
        confirmation = AppHost.next();
        assertEquals(confirmation.getString(R.string.s12_12_1_UpdatePlan_Confirm_Monthly2Commitment_Label_Title, 12),
                ((TextView) confirmation.findViewById(R.id.titleLabel)).getText().toString());
        confirmation.findViewById(R.id.confirmButton).performClick();
        returnResult(picker, confirmation);
        AppHost.settle();
        assertEquals(UpdatePlanSummaryActivity.class, AppHost.next().getClass());
        assertEquals(112, plans.line(EMAIL).nextProductCode);
        assertEquals(Arrays.asList(32, 11, 41), plans.line(EMAIL).nextPlanIds);

        // On pay-as-you-go, the plans picked are paid on confirmation (Pay, the wallet chosen, Pay, the popup's
        // confirm), 100 of the wallet's 150, and are the line's at once.
        plans.sellProduct(1, 1, 0, "PAYG");
        plans.line(EMAIL).has(1, 31, 11, 41);
        account.balance.addProperty("total", 150);
        AppHost.view("https://www.dalnevan.ae/app/update_plan");
        picker = AppHost.next();
        ((NumberSpinnerWheelView) picker.findViewById(R.id.wheel_data)).setCurrentItem(1);
        picker.findViewById(R.id.btn_confirm).performClick();
        confirmation = AppHost.next();
        AppHost.tap(confirmation.findViewById(R.id.btn_pay));
        AppHost.settle();
        AppHost.tap(RenewalPaymentTest.clickable(RenewalPaymentTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                confirmation.getString(R.string.label_payment_method_wallet))));
        AppHost.tap(confirmation.findViewById(R.id.btn_pay));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppHost.settle();
        assertEquals(PayGUpdatePlanSuccessActivity.class, AppHost.next().getClass());
        assertEquals(Arrays.asList(32, 11, 41), plans.line(EMAIL).planIds);
        assertEquals(50, account.balance.get("total").getAsFloat(), 0.01);
    }

    @Test
    public void pausePlanFromThePauseLinkSchedulesThePause() throws Exception {
        PlansPart plans = catalogue();
        plans.line(EMAIL).has(100, 31, 11, 41);
        signedInAtHome();

        AppHost.view("https://www.dalnevan.ae/app/pause_plan");
        AppHost.next().findViewById(R.id.btn_pause_plan).performClick();
        assertEquals(PausePlanActivity.class, AppHost.next().getClass());
        // The pause starts at the renewal the plans answer gave the home, not today.
        Date renewal = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
                .parse(account.currentPlans.getAsJsonObject("next_renewal").get("date").getAsString());
        assertTrue(ComposeUi.shows("Starting from " + new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(renewal)));
        // The first resume date offered is a month after the renewal.
        ComposeUi.tap("Select date");
        Calendar firstResume = Calendar.getInstance();
        firstResume.setTime(renewal);
        firstResume.add(Calendar.MONTH, 1);
        assertTrue(ComposeUi.shows(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(firstResume.getTime())));
        // "Not sure" (no resume date) is chosen again; the pause button.
        ComposeUi.tap("Not sure");
        ComposeUi.tap("Pause plan");

        assertTrue(ComposeUi.shows("Plan pause confirmed"));
        assertTrue(ComposeUi.shows("Your plan will be paused on " + new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(renewal) + "."));
        assertEquals("", plans.line(EMAIL).scheduledPause);
    }

    @Test
    public void autoRenewalIsTurnedOnFromThePlanTabWithItsConsent() throws Exception {
        AppHost.backend().state.consentGroups.put("AutoRenewal", JsonParser.parseString("{code: 'AutoRenewal', id: 7,"
                + " consents: [{id: 71, groupId: 7}], fields: [{fieldId: 1, fieldName: 'msisdn'}]}").getAsJsonObject());
        StandInBackend.Account account = customer();
        Activity home = atThePlanTab(account);

        // The Plan tab's renewal card: Enable, the consent ticked, confirmed with the password.
        AppHost.tap(home.getString(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Button_Enable));
        Activity confirmation = AppHost.nextAfterFrames();
        assertEquals(UpdatePlanConfirmationActivity.class, confirmation.getClass());
        TextView title = confirmation.findViewById(R.id.titleLabel);
        AppHost.settleFramesUntil(() -> title.getText().length() > 0);
        ((CheckBox) confirmation.findViewById(R.id.autoRenewalConsentCheckbox)).setChecked(true);
        confirmation.findViewById(R.id.confirmButton).performClick();
        passwordGiven(confirmation, account.password);
        AppHost.settleFramesUntil(() -> account.consents.containsKey("AutoRenewal"));
        AppHost.settleFrames();
        SignUpTest.tapDialogButton(confirmation, R.id.vPositiveButton);
        assertTrue(confirmation.isFinishing());
        shadowOf(home).receiveResult(confirmation.getIntent(), shadowOf(confirmation).getResultCode(), shadowOf(confirmation).getResultIntent());
        String disable = home.getString(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Button_Disable);
        settleUntilShown(disable);

        // The renewal pays by itself now, with the consent given for the line; the card offers to turn it off.
        assertTrue(account.currentPlans.getAsJsonObject("next_renewal").get("is_auto_payment_enabled").getAsBoolean());
        assertTrue(account.consents.get("AutoRenewal").toString(), account.consents.get("AutoRenewal").toString().contains(NUMBER));
        assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains(disable));
    }

    /**
     * Signs the customer in from the launcher, its line renewing its plans as they are (the plans answer gives
     * each, the current one the base of a change), and opens the home's Plan tab.
     */
    static Activity atThePlanTab(StandInBackend.Account account) throws Exception {
        return atThePlanTab(account, plans -> { });
    }

    /** As above, the line's state changed by the given step before the customer signs in. */
    static Activity atThePlanTab(StandInBackend.Account account, java.util.function.Consumer<PlansPart> before) throws Exception {
        PlansPart plans = catalogue();
        plans.line(EMAIL).has(100, 31, 11, 41);
        account.profile.addProperty("is_password_set", true);
        JsonArray lines = new JsonArray();
        for (int id : new int[] {31, 11, 41}) {
            JsonObject plan = plans.plans.get(id);
            JsonObject current = plan.deepCopy();
            current.addProperty("IsChangeBase", true);
            String none = "{Type: " + plan.get("Type") + ", Value: 0, Remaining: 0}";
            lines.add(JsonParser.parseString("{ServiceType: " + plan.get("Type") + ", IsNextRenewalPlanSameToCurrent: true, AggregatedPlans: " + plan
                    + ", CurrentPlans: [" + current + "], NextRenew: " + plan + ", AggregatedBoosters: " + none + ", AggregatedPromotions: " + none + "}"));
        }
        account.currentPlans.add("plans", lines);
        before.accept(plans);
        AppHost.signInFromLauncher(account);
        AppHost.pauseFrames();
        Activity home = AppHost.next();
        assertEquals(UDSHomeActivity.class, home.getClass());
        AppHost.settleFrames();
        AppHost.tap("Plan");
        return home;
    }

    /** The password screen the caller opened: the password typed and confirmed, its result handed back. */
    static void passwordGiven(Activity caller, String password) throws Exception {
        Activity gate = AppHost.nextAfterFrames();
        assertEquals(SensitiveTransactionActivity.class, gate.getClass());
        ((VirginPasswordEditText) gate.findViewById(R.id.et_password)).setText(password);
        gate.findViewById(R.id.btn_confirm).performClick();
        AppHost.settleFramesUntil(gate::isFinishing);
        shadowOf(caller).receiveResult(gate.getIntent(), shadowOf(gate).getResultCode(), shadowOf(gate).getResultIntent());
    }

    static void settleUntilShown(String label) throws Exception {
        for (int i = 0; i < 5 && !AppHost.composeText().contains(label); i++) {
            AppHost.settleFrames();
        }
    }

    /** Signs in and lets the home's view model load the lines, as the home screen does when it opens. */
    private Activity signedInAtHome() throws Exception {
        account = customer();
        ComponentActivity app = (ComponentActivity) AppHost.launch();
        AppHost.signIn(account);
        AppHost.loadLines(app);
        AppHost.next();
        return app;
    }

    /**
     * Data sharing, opened from its link, is refused to a paused plan once a recipient is added: its Unpause
     * opens the resume screen.
     */
    static Activity unpausedFromDataSharing() throws Exception {
        AppHost.backend().part(SharingPart.class).subscribers.add("971502223344");
        AppHost.view("https://www.dalnevan.ae/share/share_data");
        Activity share = AppHost.next();
        assertEquals(DataSharingActivity.class, share.getClass());
        SharingTest.type(share, R.id.mobileNumberEdit, "502223344");
        share.findViewById(R.id.addRecipientButton).performClick();
        TextView unpause = share.findViewById(R.id.errorButton);
        String label = share.getString(R.string.s12_17_Data_Share_ErrorPopup_Button_Unpause);
        for (int i = 0; i < 10 && !label.contentEquals(unpause.getText()); i++) {
            AppHost.settle();
        }
        assertEquals(label, unpause.getText().toString());
        unpause.performClick();
        Activity resume = AppHost.next();
        assertEquals(ResumePlanActivity.class, resume.getClass());
        return resume;
    }

    /** Hands the result the finished screen set to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        ShadowActivity shadow = shadowOf(caller);
        Intent request = shadow.peekNextStartedActivityForResult().intent;
        shadow.receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
