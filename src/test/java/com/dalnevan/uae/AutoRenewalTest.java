package com.dalnevan.uae;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;

/**
 * Auto-renewal turned off from the Plan tab, with PlansTest's steps. It runs in a JVM of its own: after PlansTest's
 * auto-renewal test has shown the home, a second home in the same JVM comes up without its bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoRenewalTest {

    @Test
    public void autoRenewalIsTurnedOffFromThePlanTabsRenewalCard() throws Exception {
        StandInBackend.Account account = PlansTest.customer();
        account.currentPlans.getAsJsonObject("next_renewal").addProperty("is_auto_payment_enabled", true);
        Activity home = PlansTest.atThePlanTab(account);

        // Disable on the renewal card, its warning confirmed, then the password.
        AppHost.tap(home.getString(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Button_Disable));
        AppHost.tap(home.getString(R.string.s10_7_Home_PlanCard_DisableRenewalConsentConfirmationPopup_Button_Confirm));
        PlansTest.passwordGiven(home, account.password);
        String enable = home.getString(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Button_Enable);
        PlansTest.settleUntilShown(enable);

        assertFalse(account.currentPlans.getAsJsonObject("next_renewal").get("is_auto_payment_enabled").getAsBoolean());
        assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains(enable));
    }
}
