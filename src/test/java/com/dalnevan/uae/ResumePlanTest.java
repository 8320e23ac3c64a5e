package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dalnevan.uae.activity.ResumePlanActivity;
import com.dalnevan.uae.activity.ResumePlanSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import backend.PlansPart;
import backend.StandInBackend;

/**
 * A paused plan resumed from the home's Plan tab, with PlansTest's steps. It runs in a JVM of its own, as
 * AutoRenewalTest does: after PlansTest's auto-renewal test has shown the home, a second home comes up without its bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumePlanTest {

    @Test
    public void resumePausedPlanPaysFromTheWallet() throws Exception {
        PlansPart plans = PlansTest.catalogue();
        StandInBackend.Account account = PlansTest.customer();
        account.balance.addProperty("total", 1000);

        // Signed in from the launcher, the home's Plan tab shows the paused plan's card: its Unpause opens the resume screen.
        Activity home = PlansTest.atThePlanTab(account, part -> part.line(PlansTest.EMAIL).has(112, 31, 11, 41).paused = true);
        AppHost.tap(home.getString(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_Unpause));
        Activity resume = AppHost.nextAfterFrames();
        assertEquals(ResumePlanActivity.class, resume.getClass());
        // From here the screens draw their frames as they come, as the data sharing path has them.
        ShadowChoreographer.setPaused(false);
        AppHost.settleFrames();
        // The plan bar gives the paused plan's allowances value first, as they are read. (The catalogue's 5 and 100 are
        // read as bytes and milliseconds, hence 0.)
        assertEquals("0 MB", ((TextView) resume.findViewById(R.id.label_data_current)).getText().toString());
        assertEquals("0 min", ((TextView) resume.findViewById(R.id.label_local_current)).getText().toString());
        resume.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle();

        // 12 months of 70 less 10%: 756.
        Activity success = AppHost.next();
        assertEquals(ResumePlanSuccessActivity.class, success.getClass());
        assertTrue(AppHost.visibleText(success).toString(), AppHost.visibleText(success).contains("Monthly renewal of AED 756 will resume"));
        assertFalse(plans.line(PlansTest.EMAIL).paused);
        assertEquals(244, account.balance.get("total").getAsFloat(), 0.01);

        // Paused on the monthly product, Resume first offers the commitments; the year's is chosen and paid (1000 → 244).
        plans.line(PlansTest.EMAIL).has(100, 31, 11, 41).paused = true;
        account.balance.addProperty("total", 1000);
        resume = PlansTest.unpausedFromDataSharing();
        // Under "Your paused plan:", the one-month product's price a month without VAT (70 / 1.05).
        TextView price = resume.findViewById(R.id.label_current_plan_price);
        AppHost.settleFramesUntil(() -> price.getText().length() > 0);
        assertEquals("AED 66.67 a month", price.getText().toString());
        resume.findViewById(R.id.btn_confirm).performClick();
        Activity offer = SignUpTest.chooseTheYearsCommitment();
        PlansTest.returnResult(resume, offer);
        AppHost.settle();
        assertEquals(ResumePlanSuccessActivity.class, AppHost.next().getClass());
        assertFalse(plans.line(PlansTest.EMAIL).paused);
        assertEquals(112, plans.line(PlansTest.EMAIL).productCode);
        assertEquals(244, account.balance.get("total").getAsFloat(), 0.01);
    }
}
