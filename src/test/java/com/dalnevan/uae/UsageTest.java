package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevan.uae.activity.UsageDetailsActivity;

import com.dalnevan.uae.model.enums.UsageCategory;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.SessionManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.StandInBackend;
import backend.UsagePart;

/** What a line used, from the home's Plan tab (a Compose test: its own class, as only one draws a JVM). */
@RunWith(RobolectricTestRunner.class)
public class UsageTest {

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void planUsageShowsWhatTheLineUsedInTheLast7Days() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("layla@example.ae", "Secret123", "2005");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971502225566");
        // The account id its profile gives, which the usage history asks by.
        account.profile.addProperty("account_id", "2005");
        String data = "{\"ID\": 7, \"Type\": \"DATA\", \"Value\": 10240, \"Remaining\": 5120}";
        String none = "{\"Type\": \"DATA\", \"Value\": 0, \"Remaining\": 0}";
        account.currentPlans.add("plans", JsonParser.parseString("[{\"ServiceType\": \"DATA\", \"IsNextRenewalPlanSameToCurrent\": true,"
                + " \"AggregatedPlans\": " + data + ", \"CurrentPlans\": [" + data + "], \"NextRenew\": " + data + ","
                + " \"AggregatedBoosters\": " + none + ", \"AggregatedPromotions\": " + none + "}]"));
        // 700 MB of data an hour ago; 3000 MB ten days ago, outside the last 7 days (in bytes, as the app reads them).
        float mb = 1024 * 1024;
        UsagePart usage = AppHost.backend().part(UsagePart.class);
        long now = System.currentTimeMillis() / 1000;
        usage.uses("971502225566").add(new UsagePart.Use("DATA", now - 3600, 700 * mb));
        usage.uses("971502225566").add(new UsagePart.Use("DATA", now - 10 * 86400, 3000 * mb));
        AppHost.signInFromLauncher(account);
        AppHost.pauseFrames();
        Activity home = AppHost.next();
        assertEquals(UDSHomeActivity.class, home.getClass());
        AppHost.settleFrames();

        AppHost.tap("Plan");
        AppHost.tap(home.getString(R.string.s5_8_PlanDetails_Button_Usage));
        AppHost.settleFrames();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppHost.settle();
        AppHost.settleFrames();

        // The 7 days tab asks for the line's usage since midnight six days back and shows the data used since.
        assertTrue(usage.summariesAsked.toString(), usage.summariesAsked.toString().contains("\"account_number\":\"971502225566\""));
        boolean week = false;
        for (JsonElement asked : usage.summariesAsked) {
            long from = asked.getAsJsonObject().get("from").getAsLong();
            week |= from <= now - 6 * 86400 && from > now - 7 * 86400;
        }
        assertTrue(usage.summariesAsked.toString(), week);
        List<String> texts = AppHost.visibleText(home);
        String used = FormatUtils.formatUsageAmountForType(700 * mb, UsageCategory.DATA, false);
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith(used)));

        // The data row opens the usage history, whose 7 days page lists the use of an hour ago and not the older one.
        View row = view(home.getWindow().getDecorView(), used);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        AppHost.tap(row);
        Activity history = AppHost.nextAfterFrames();
        assertEquals(UsageDetailsActivity.class, history.getClass());
        AppHost.settleFrames();
        AppHost.settleFrames();
        Fragment page = ((FragmentActivity) history).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        List<String> records = AppHost.visibleText(page.requireView());
        assertTrue(records.toString(), records.contains(used + FormatUtils.resolveUsageUnitForType(700 * mb, UsageCategory.DATA, false)));
        assertFalse(records.toString(), records.contains(FormatUtils.formatUsageAmountForType(3000 * mb, UsageCategory.DATA, false)
                + FormatUtils.resolveUsageUnitForType(3000 * mb, UsageCategory.DATA, false)));

        // The usage link (as the app's cards and messages hand it on) opens the home on the Plan tab's usage; Plan shows the plan.
        AppHost.view("https://www.dalnevan.ae/app/usage");
        Activity linked = AppHost.nextAfterFrames();
        assertEquals(UDSHomeActivity.class, linked.getClass());
        AppHost.settleFrames();
        assertTrue(((TabLayout) linked.findViewById(R.id.tab_layout)).isShown());
        assertFalse(AppHost.composeText().toString(), AppHost.composeText().contains("Data"));
        AppHost.tap("Plan");
        assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains("Data"));
    }

    /** The first shown text view whose text starts with this. */
    private static View view(View view, String start) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = view(((ViewGroup) view).getChildAt(i), start);
            if (found != null) return found;
        }
        return null;
    }
}
