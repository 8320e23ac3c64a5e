package com.dalnevan.uae;

import static com.dalnevan.uae.BroadbandTest.EMAIL;
import static com.dalnevan.uae.BroadbandTest.broadbandOnSale;
import static com.dalnevan.uae.BroadbandTest.customer;
import static com.dalnevan.uae.BroadbandTest.fromPlanSelectionToTheOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalnevan.uae.fragment.MBCoverageFragment;
import com.dalnevan.uae.fragment.MBCoveragePrimingFragment;
import com.dalnevan.uae.fragment.MBPrimingFragment;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.ConfigStrings;
import com.dalnevan.uae.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonParser;

import backend.SignUpPart;

/**
 * A broadband line signed up for from the home internet link, through the coverage check, the plans and the checkout, to
 * the order. In a JVM of its own, as AutoRenewalTest: after BroadbandTest's other tests the order is not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadbandSignUpTest {
    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void theHomeInternetLinkSignsUpABroadbandLineWhereCoverageIsFoundAndPaysForIt() throws Exception {
        // The server's sign-up graph leads from the broadband priming step on to the coverage check, the plans and the checkout.
        AppHost.backend().state.graphs.put(ConfigStrings.getDefaultFlowId(), JsonParser.parseString("{\"root_id\": \"ui_mb_priming\", \"ui\": ["
                + "{\"id\": \"ui_mb_priming\", \"next_id\": \"ui_mb_coverage_priming\"}, {\"id\": \"ui_mb_coverage_priming\", \"next_id\": \"ui_mb_coverage\"},"
                + "{\"id\": \"ui_mb_coverage\", \"next_id\": \"ui_mb_plan_selection\"}, {\"id\": \"ui_mb_plan_selection\", \"next_id\": \"get_product\"}, {\"id\": \"ui_confirmation\"}],"
                + "\"get_product\": {\"id\": \"get_product\", \"ids\": [{\"product_id\": 212, \"next_id\": \"ui_confirmation\"}]}}").getAsJsonObject());
        broadbandOnSale();
        // Broadband reaches Dubai on 5G; one number is free for a new line.
        SignUpPart signUp = AppHost.backend().part(SignUpPart.class);
        signUp.cover(24.9, 55.0, 25.4, 55.5, "5G");
        AppHost.backend().state.availableNumbers.clear();
        AppHost.backend().state.availableNumbers.put("971502225555", 1);
        AppHost.signInFromLauncher(customer());
        AppHost.pauseFrames();
        assertEquals(UDSHomeActivity.class, AppHost.next().getClass());
        AppHost.settleFrames();

        // The link reopens the home screen, which starts the sign-up on the graph's first step.
        AppHost.view("https://www.dalnevan.ae/app/home_internet");
        assertEquals(UDSHomeActivity.class, AppHost.nextAfterFrames().getClass());
        FragmentActivity step = (FragmentActivity) AppHost.nextAfterFrames();
        assertTrue(step.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof MBPrimingFragment);
        AppHost.tap(step.findViewById(R.id.getStartedButton));
        step = (FragmentActivity) AppHost.nextAfterFrames();
        assertTrue(step.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof MBCoveragePrimingFragment);

        // The customer is in Liwa, outside the covered area: the coverage step's map finds the device there.
        AppHost.locateDevice(23.1, 53.8);
        AppHost.tap(step.findViewById(R.id.checkCoveragedButton));
        FragmentActivity coverage = (FragmentActivity) AppHost.nextAfterFrames();
        assertTrue(coverage.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof MBCoverageFragment);
        AppHost.settleFrames();
        AppHost.tap(coverage.findViewById(R.id.checkCoverageButton));
        AppHost.settleFramesUntil(() -> coverage.findViewById(R.id.noServiceAvailableLayout).getVisibility() == View.VISIBLE);
        assertTrue(AppHost.visibleText(coverage).toString(), AppHost.visibleText(coverage).contains(coverage.getString(R.string.words34_check_again)));

        // In Dubai, the customer checks again from the device's place: covered; the check books the number and the plans follow.
        AppHost.tap(coverage.findViewById(R.id.checkCoverageAgain2Button));
        AppHost.locateDevice(25.2, 55.27);
        AppHost.tap(coverage.findViewById(R.id.btn_my_location));
        AppHost.settleFrames();
        AppHost.tap(coverage.findViewById(R.id.checkCoverageButton));
        AppHost.settleFramesUntil(() -> coverage.findViewById(R.id.serviceAvailableLayout).getVisibility() == View.VISIBLE);
        AppHost.tap(coverage.findViewById(R.id.continueButton));
        step = (FragmentActivity) AppHost.nextAfterFrames();
        assertEquals(EMAIL, AppHost.backend().state.reservedNumbers.get("971502225555"));
        fromPlanSelectionToTheOrder(step, "971502225555");
    }
}
