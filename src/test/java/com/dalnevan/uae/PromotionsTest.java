/*
 * Redeems reward codes on the entry screen for a newly signed-in customer and checks the backend's
 * redeemed set, and sends a partner code during a new number's checkout. rewardCodeScreen launches
 * the app, signs in, loads the lines and only then starts the entry screen, so each reward test
 * starts from the same state. The partner test changes the shared business config and dealer
 * codes, and undoes the config changes in a finally block so they are reset even when an assertion
 * fails.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevan.uae.activity.PromoCodeConfirmationActivity;
import com.dalnevan.uae.activity.PromoCodeEntryActivity;
import com.dalnevan.uae.activity.PromoCodeSuccessActivity;
import com.dalnevan.uae.fragment.NumberBookingCongratulationFragment;
import com.dalnevan.uae.fragment.PartnershipCodeEntryDialogFragment;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import backend.PromotionsPart;
import backend.SignUpPart;
import backend.StandInBackend;

/** Reward codes a signed-in customer redeems. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
    private static final String EMAIL = "hana@example.ae";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void redeemARewardCode() throws Exception {
        PromotionsPart promotions = AppHost.backend().part(PromotionsPart.class);
        // Makes DATA5GB a code the backend knows before the screen opens.
        promotions.handOut("DATA5GB", "DATA", 5);
        Activity entry = rewardCodeScreen(EMAIL);

        ((EditText) entry.findViewById(R.id.promoCodeEditText)).setText("DATA5GB");
        entry.findViewById(R.id.submitButton).performClick();
        AppHost.settle();
        // Submitting leads to a confirmation screen, and only Redeem there is followed by the
        // success screen.
        Activity confirmation = AppHost.next();
        assertEquals(PromoCodeConfirmationActivity.class, confirmation.getClass());
        confirmation.findViewById(R.id.redeemButton).performClick();
        AppHost.settle();

        assertEquals(PromoCodeSuccessActivity.class, AppHost.next().getClass());
        // The email's redeemed set holds exactly this one code.
        assertEquals(Collections.singleton("DATA5GB"), promotions.redeemed.get(EMAIL));
    }

    @Test
    public void aCodeAlreadyRedeemedIsRefusedOnTheEntryScreen() throws Exception {
        PromotionsPart promotions = AppHost.backend().part(PromotionsPart.class);
        promotions.handOut("DATA5GB", "DATA", 5);
        // Marks the code as already redeemed by this customer before sign-in, so the refusal has
        // to show on the entry screen itself.
        promotions.redeemed.put("omar@example.ae", new java.util.HashSet<>(Collections.singleton("DATA5GB")));
        Activity entry = rewardCodeScreen("omar@example.ae");

        ((EditText) entry.findViewById(R.id.promoCodeEditText)).setText("DATA5GB");
        entry.findViewById(R.id.submitButton).performClick();
        AppHost.settle();

        assertTrue(AppHost.visibleText(entry).toString(), AppHost.visibleText(entry).contains(entry.getString(R.string.Generic_Error_PromoCode_AlreadyUsed)));
    }

    @Test
    public void aPartnerCodeEnteredAtCheckoutIsSentOnceTheNewNumberIsOrdered() throws Exception {
        // The operator takes partners' codes on a mobile sign-up, and knows this one.
        JsonObject config = AppHost.backend().state.businessConfig;
        // Mobile is the only flow listed for partner codes.
        JsonArray flows = new JsonArray();
        flows.add("mobile");
        config.add("partner_code_flows", flows);
        config.addProperty("enable_zaam", true);
        AppHost.backend().state.dealerCodes.add("PARTNER7");
        try {
            Activity step = SignUpTest.checkout("971502229999");
            // Opens the partner code dialog from the checkout's menu; the dialog is then found by
            // its companion TAG.
            shadowOf(step).clickMenuItem(R.id.action_partner);
            AppHost.settle();
            Fragment entry = ((FragmentActivity) step).getSupportFragmentManager().findFragmentByTag(PartnershipCodeEntryDialogFragment.Companion.getTAG());
            ((EditText) entry.requireView().findViewById(R.id.etPartnerCode)).setText("PARTNER7");
            AppHost.tap(entry.requireView().findViewById(R.id.submitButton));
            AppHost.settle();
            // Payment on delivery is chosen before the order is placed.
            AppHost.tap(step.findViewById(R.id.btn_on_delivery_payment));
            SignUpTest.order(step);

            // The number is ordered, then the code sent; the checkout moves on to the end screen.
            assertEquals(NumberBookingCongratulationFragment.class, SignUpTest.step(AppHost.next()).getClass());
            assertTrue(AppHost.backend().part(SignUpPart.class).orders.containsKey("971502229999"));
            List<String> received = AppHost.backend().state.dealerCodesReceived;
            // Only the last code received is checked, so codes other tests sent earlier do not
            // matter.
            assertEquals("PARTNER7", received.get(received.size() - 1));
        } finally {
            // Puts back an empty flow list and removes enable_zaam so later tests see the config
            // without partner codes.
            config.add("partner_code_flows", new JsonArray());
            config.remove("enable_zaam");
        }
    }

    /** Signed in, the lines loaded; the reward-code screen as the menu's "redeem reward" item opens it. */
    private static Activity rewardCodeScreen(String email) throws Exception {
        StandInBackend.Account account = new StandInBackend.Account(email, "Secret123", "1003");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971503334455");
        // Launch comes before sign-in and loading the lines; the AppHost.next after loadLines
        // takes the activity started by then, so the final next returns the entry screen.
        ComponentActivity app = (ComponentActivity) AppHost.launch();
        AppHost.signIn(account);
        AppHost.loadLines(app);
        AppHost.next();
        app.startActivity(new Intent(app, PromoCodeEntryActivity.class));
        return AppHost.next();
    }
}
