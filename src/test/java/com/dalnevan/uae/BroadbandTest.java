package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalnevan.uae.activity.MBPlanUpdateActivity;
import com.dalnevan.uae.activity.UpdatePlanSummaryActivity;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.GetYourSimNowFragment;
import com.dalnevan.uae.fragment.MobileBroadbandEIDPromptDialogFragment;
import com.dalnevan.uae.ui.mb.checkout.MBCheckoutFragment;
import com.dalnevan.uae.ui.mb.plan_selection.MBPlanSelectionFragment;
import com.dalnevan.uae.ui.mb.technical_support.MbTechnicalSupportActivity;
import com.dalnevan.uae.util.ConfigStrings;
import com.dalnevan.uae.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.cardinal.models.ValidateResponse;
import app.cardinal.session.CardinalSession;
import backend.PaymentsPart;
import backend.PlansPart;
import backend.SignUpPart;
import backend.StandInBackend;

/**
 * A broadband customer's line: sign up for one from the home internet link, change its plan; on a new one's SIM step,
 * ask technical support to call back.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadbandTest {
    static final String EMAIL = "huda@example.ae";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    static StandInBackend.Account customer() {
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, "Secret123", "1001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971581234567");
        return account;
    }

    /** On sale, before the customer signs in: a 12-month broadband product of 250 GB for AED 300 a month; the customer's card is saved. */
    static void broadbandOnSale() throws Exception {
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sellProduct(212, 12, 5, "Broadband");
        plans.sell(61, "DATA", 250, 300);
        AppHost.backend().part(PaymentsPart.class).addCard(EMAIL, "4111111111111111", "Huda Saeed");
    }

    /**
     * From the plan step the coverage step opened with the number it booked (msisdn): the 250 GB plan chosen, the
     * broadband checkout paid now by the saved card once its 3-D Secure check passes, and the line ordered. Needs
     * {@link #broadbandOnSale} and a graph going on from the plan step through a product node (get_product, 212) to
     * ui_confirmation; frames may be paused.
     */
    static void fromPlanSelectionToTheOrder(FragmentActivity step, String msisdn) throws Exception {
        Fragment plan = step.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        assertTrue(String.valueOf(plan), plan instanceof MBPlanSelectionFragment);
        choosePlan(step, "Price 3257.14");
        // Asked for the Emirates ID first, the customer goes on; the plan is saved on the number booked.
        AppHost.settleFramesUntil(() -> plan.getChildFragmentManager().findFragmentByTag(MobileBroadbandEIDPromptDialogFragment.TAG) != null);
        AppHost.tap(plan.getChildFragmentManager().findFragmentByTag(MobileBroadbandEIDPromptDialogFragment.TAG).requireView().findViewById(R.id.positiveButton));
        SignUpPart signUp = AppHost.backend().part(SignUpPart.class);
        AppHost.settleFramesUntil(() -> signUp.savedPlans.containsKey(msisdn));
        assertEquals(212, signUp.savedPlans.get(msisdn).get("ProductCode").getAsInt());

        // The broadband checkout (the new line's product is broadband), once its ways to pay are in.
        FragmentActivity checkout = (FragmentActivity) AppHost.nextAfterFrames();
        assertTrue(checkout.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof MBCheckoutFragment);
        AppHost.settleFramesUntil(() -> checkout.findViewById(R.id.btn_pay_now).getTag() != null);
        // Paid now with the saved card, the router's place agreed to and the terms accepted; the bank's check passes.
        CardinalSession.answer = new ValidateResponse(true, null);
        try {
            AppHost.tap(checkout.findViewById(R.id.btn_pay_now));
            ((CheckBox) checkout.findViewById(R.id.check_location_legal_stuff)).setChecked(true);
            ((CheckBox) checkout.findViewById(R.id.check_agree_terms)).setChecked(true);
            AppHost.tap(checkout.findViewById(R.id.btn_confirm));
            AppHost.settleFramesUntil(() -> checkout.getSupportFragmentManager().getFragments().stream().anyMatch(AppDialog.class::isInstance));
            SignUpTest.tapDialogButton(checkout, checkout.getString(R.string.btn_order));
            AppHost.settleFramesUntil(() -> signUp.orders.containsKey(msisdn));
        } finally {
            CardinalSession.answer = ValidateResponse.NOT_AVAILABLE;
        }
        // The line is ordered with the number booked, paid by card, and the checkout ends the sign-up's flow.
        assertEquals("{\"MSISDN\":\"" + msisdn + "\",\"PaymentMethod\":1}", String.valueOf(signUp.orders.get(msisdn)));
        AppHost.settleFramesUntil(checkout::isFinishing);
        assertTrue(checkout.isFinishing());
    }

    /** Swipes the plan step's pages to the plan shown at this price and chooses it. */
    private static void choosePlan(FragmentActivity step, String price) {
        ViewPager pager = step.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount() && !AppHost.visibleText(step).contains(price); i++) {
            pager.setCurrentItem(i);
            AppHost.settle();
        }
        assertTrue(AppHost.visibleText(step).toString(), AppHost.visibleText(step).contains(price));
        AppHost.tap(step.findViewById(R.id.choosePlanButton));
        AppHost.settle();
    }

    @Test
    public void changeBroadbandPlanFromTheUpdatePlanLinkSetsTheNextRenewal() throws Exception {
        // 100 GB of data on a monthly or a 12-month broadband product; the customer renews on the 12-month one.
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sell(51, "DATA", 100, 200);
        plans.sellProduct(201, 1, 0, "Broadband");
        plans.sellProduct(212, 12, 10, "Broadband");
        plans.line(EMAIL).has(212, 51);
        // A signed-in customer opens the app: the start screen learns the line is broadband.
        StandInBackend.Account account = AppHost.activeLine(customer());
        account.profile.addProperty("is_password_set", true);
        AppHost.signIn(account);
        AppHost.launch();
        AppHost.settle();

        AppHost.view("https://www.dalnevan.ae/app/update_plan");
        Activity update = AppHost.next();
        assertEquals(MBPlanUpdateActivity.class, update.getClass());
        AppHost.settle();
        // The user picks the monthly product: 200 a month with VAT, 190.48 without (the switch starts off).
        AppHost.tap(((ViewGroup) update.findViewById(R.ViewIds.tabsContainer)).getChildAt(0));
        String monthly = ((TextView) update.findViewById(R.id.monthlyPlanPriceLabel)).getText().toString();
        assertTrue(monthly, monthly.contains("190.48"));
        AppHost.tap(update.findViewById(R.id.choosePlanButton));
        AppHost.settle();

        assertEquals(UpdatePlanSummaryActivity.class, AppHost.next().getClass());
        assertEquals(201, plans.line(EMAIL).nextProductCode);
        assertEquals(Collections.singletonList(51), plans.line(EMAIL).nextPlanIds);

        // Back on the link, the customer keeps the 12-month product the screen offers first: asked to confirm, then
        // for the password, before it is sent.
        AppHost.view("https://www.dalnevan.ae/app/update_plan");
        update = AppHost.next();
        AppHost.settle();
        AppHost.tap(update.findViewById(R.id.choosePlanButton));
        AppHost.settle();
        View popup = ((FragmentActivity) update).getSupportFragmentManager().getFragments().stream()
                .filter(AppDialog.class::isInstance).findFirst().get().requireView();
        assertTrue(AppHost.visibleText(popup).contains(update.getString(R.string.s12_5_Plan_UpdateTo612Popup_Label_Title)));
        AppHost.tap(popup.findViewById(R.id.vPositiveButton));
        PlansTest.passwordGiven(update, "Secret123");
        AppHost.settle();
        assertEquals(UpdatePlanSummaryActivity.class, AppHost.next().getClass());
        assertEquals(212, plans.line(EMAIL).nextProductCode);
    }

    @Test
    public void aPaidBroadbandOrderAsksForTheNumberTechnicalSupportCallsBackOn() throws Exception {
        // The customer has paid for a broadband line and opens the app again: the flow resumes on its SIM step.
        AppHost.backend().part(PlansPart.class).sellProduct(201, 1, 0, "Broadband");
        AppHost.backend().part(PlansPart.class).line(EMAIL).has(201);
        AppHost.backend().state.graphs.put(ConfigStrings.getAlternateFlowId(),
                JsonParser.parseString("{\"root_id\": \"ui_get_sim\", \"ui\": [{\"id\": \"ui_get_sim\"}]}").getAsJsonObject());
        StandInBackend.Account account = customer();
        account.profile.addProperty("id_type", 1);
        account.flowStatusFlags.addProperty("has_password", true);
        account.flowStatusFlags.addProperty("is_plan_paid", true);
        AppHost.signIn(account);
        AppHost.launch();
        AppHost.settle();

        FragmentActivity step = (FragmentActivity) AppHost.next();
        assertTrue(step.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof GetYourSimNowFragment);
        assertEquals(step.getString(R.string.s15_1_6_SIM_Delivery_Label_Title_Broadband),
                ((TextView) step.findViewById(R.id.label_title)).getText().toString());
        // The broadband step opens the technical support form: the customer leaves a number to be called on.
        Activity support = AppHost.next();
        assertEquals(MbTechnicalSupportActivity.class, support.getClass());
        ((EditText) support.findViewById(R.id.mobileNumberEdit)).setText("0501234567");
        AppHost.tap(support.findViewById(R.id.btn_continue));
        AppHost.settle();
        assertEquals("971501234567", AppHost.backend().part(SignUpPart.class).contactNumbers.get(EMAIL));
        assertTrue(support.isFinishing());
    }

    @Test
    public void anUnfinishedBroadbandSignUpGoesOnToThePlanAndItsCheckoutWhenTheAppOpensAgain() throws Exception {
        // A 12-month broadband product of 250 GB for AED 300 a month (5 % off); the customer chose broadband, and its
        // coverage check booked the new line a number: the plan is not chosen yet.
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sellProduct(212, 12, 5, "Broadband");
        plans.sell(61, "DATA", 250, 300);
        plans.line(EMAIL).has(212);
        AppHost.backend().state.availableNumbers.clear();
        AppHost.backend().state.availableNumbers.put("971502229999", 1);
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, "Secret123", "1001");
        account.flowStatusFlags.addProperty("has_password", true);
        SignUpPart signUp = AppHost.backend().part(SignUpPart.class);
        assertEquals("971502229999", signUp.reserveBroadband(account, "1001", "5G", "25.2048", "55.2708"));
        AppHost.backend().state.graphs.put(ConfigStrings.getAlternateFlowId(), JsonParser.parseString("{\"root_id\": \"ui_mb_plan_selection\", \"ui\": ["
                + "{\"id\": \"ui_mb_plan_selection\", \"next_id\": \"ui_confirmation\"}, {\"id\": \"ui_confirmation\", \"next_id\": \"ui_thanks\"},"
                + "{\"id\": \"ui_thanks\"}]}").getAsJsonObject());
        AppHost.signIn(account);
        AppHost.launch();
        AppHost.settle();

        // The app opens on the plan step with the number booked.
        FragmentActivity step = (FragmentActivity) AppHost.next();
        Fragment plan = step.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        assertTrue(plan instanceof MBPlanSelectionFragment);
        // It shows the stand-in's broadband plans on the 12-month product; the customer swipes to the 250 GB one:
        // AED 3,600 less 5 %, 3,257.14 without VAT. No instalment note shows (nothing here offers or finds instalments).
        assertTrue(Collections.disjoint(AppHost.visibleText(step), Arrays.asList(step.getString(R.string.words34_router_instalments),
                step.getString(R.string.words34_instalments_exist))));
        choosePlan(step, "Price 3257.14");
        // Asked for the Emirates ID first, the customer goes on; the plan is saved on the number booked.
        View prompt = plan.getChildFragmentManager().findFragmentByTag(MobileBroadbandEIDPromptDialogFragment.TAG).requireView();
        AppHost.tap(prompt.findViewById(R.id.positiveButton));
        AppHost.settle();
        JsonObject saved = signUp.savedPlans.get("971502229999");
        assertEquals(212, saved.get("ProductCode").getAsInt());
        assertEquals(61, saved.getAsJsonArray("Plans").get(0).getAsJsonObject().get("ID").getAsInt());

        // The broadband checkout shows the plan chosen.
        FragmentActivity checkout = (FragmentActivity) AppHost.next();
        assertTrue(checkout.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof MBCheckoutFragment);
        // The ways to pay come once the saved plan is in.
        for (int i = 0; i < 10 && checkout.findViewById(R.id.btn_on_delivery_payment).getTag() == null; i++) {
            AppHost.settle();
        }
        List<String> shown = AppHost.visibleText(checkout);
        assertTrue(shown.toString(), shown.contains(checkout.getString(R.string.s4_12_Payment_Signup_Label_BroadbandPlan_PlanName_12Months)));
        assertTrue(shown.toString(), shown.contains("Price 300"));
        // Paid on delivery, the router's place agreed to and the terms accepted, the order is confirmed.
        ((CheckBox) checkout.findViewById(R.id.check_location_legal_stuff)).setChecked(true);
        AppHost.tap(checkout.findViewById(R.id.btn_on_delivery_payment));
        ((CheckBox) checkout.findViewById(R.id.check_agree_terms)).setChecked(true);
        AppHost.tap(checkout.findViewById(R.id.btn_confirm));
        AppHost.settle();
        SignUpTest.tapDialogButton(checkout, checkout.getString(R.string.btn_order));
        // The line is ordered with the number booked, to be paid on delivery, and the checkout ends the sign-up's flow.
        assertEquals("{\"MSISDN\":\"971502229999\",\"PaymentMethod\":2}", String.valueOf(signUp.orders.get("971502229999")));
        assertTrue(checkout.isFinishing());
    }
}
