package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import backend.PlansPart;
import backend.StandInBackend;

/**
 * A pending plan change cancelled from the Plan tab, with PlansTest's steps, in a JVM of its own (a second home in
 * PlansTest's JVM comes up without its bottom bar).
 */
@RunWith(RobolectricTestRunner.class)
public class PlanChangeCancelTest {

    @Test
    public void pendingPlanChangeIsCancelledFromThePlanTab() throws Exception {
        StandInBackend.Account account = PlansTest.customer();
        // The line renews to 10 GB of data instead of 5.
        Activity home = PlansTest.atThePlanTab(account, plans -> {
            plans.line(account.email).nextPlanIds = new ArrayList<>(Arrays.asList(32, 11, 41));
            JsonObject data = account.currentPlans.getAsJsonArray("plans").get(0).getAsJsonObject();
            data.addProperty("IsNextRenewalPlanSameToCurrent", false);
            data.add("NextRenew", plans.plans.get(32));
        });

        // The Next renewal tab, Cancel plan update, and the popup's confirm.
        AppHost.tap(home.getString(R.string.s5_8_PlanDetails_Tab_NextRenewal));
        String cancel = home.getString(R.string.s5_8_PlanDetails_Button_CancelPlanUpdate);
        AppHost.tap(cancel);
        AppHost.tap(home.getString(R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Button_Confirm));
        for (int i = 0; i < 5 && AppHost.composeText().contains(cancel); i++) {
            AppHost.settleFrames();
        }

        // The line renews to the plans it has; the tab shows the current plan alone, with nothing to cancel.
        assertEquals(Arrays.asList(31, 11, 41), AppHost.backend().part(PlansPart.class).line(account.email).nextPlanIds);
        assertFalse(AppHost.composeText().toString(), AppHost.composeText().contains(cancel));
        assertFalse(AppHost.composeText().contains(home.getString(R.string.s5_8_PlanDetails_Tab_NextRenewal)));
        assertTrue(AppHost.composeText().contains(home.getString(R.string.s5_8_PlanDetails_Button_Usage)));
    }
}
