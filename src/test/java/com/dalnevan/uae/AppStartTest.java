/*
 * Launches the app from its launcher screen and checks which screen the splash opens next: the
 * welcome screen, a maintenance screen, or an update screen. Each gate test writes one property
 * into the backend's business config before launching, and the after-test method puts both
 * properties back.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.dalnevan.uae.activity.AppUpdateActivity;
import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.activity.OngoingMaintenanceActivity;
import com.dalnevan.uae.ui.intro.IntroActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start from the launcher: the splash routes a signed-out user, and the maintenance and update gates stop it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void endGates() throws Exception {
        // Puts both gates back to values that let the launch through, so a gate one test sets does
        // not stop the next test's launch.
        AppHost.backend().state.businessConfig.addProperty("maintenance_mode", "off");
        AppHost.backend().state.businessConfig.addProperty("min_app_version_android", "0.0.0");
    }

    @Test
    public void signedOutUserLandsOnWelcome() throws Exception {
        assertEquals(IntroActivity.class, AppHost.launch().getClass());
        Activity next = AppHost.next();
        assertNotNull("the splash opened no screen", next);
        assertEquals(ConsiderationWelcomeActivity.class, next.getClass());
    }

    @Test
    public void blockingMaintenanceShowsMaintenanceScreen() throws Exception {
        AppHost.backend().state.businessConfig.addProperty("maintenance_mode", "maintenance_blocking");
        AppHost.launch();
        Activity next = AppHost.next();
        assertNotNull("the splash opened no screen", next);
        assertEquals(OngoingMaintenanceActivity.class, next.getClass());
        // The visible text is the failure message, so a failing run shows what the screen drew.
        assertTrue(AppHost.visibleText(next).toString(), AppHost.visibleText(next)
                .contains(next.getString(R.string.maintenance_ongoing_body)));
    }

    @Test
    public void versionBelowTheMinimumOpensUpdateScreen() throws Exception {
        // The test relies on the app's own version comparing below 1.0.1, which makes the splash
        // open the update screen.
        AppHost.backend().state.businessConfig.addProperty("min_app_version_android", "1.0.1");
        AppHost.launch();
        Activity next = AppHost.next();
        assertNotNull("the splash opened no screen", next);
        assertEquals(AppUpdateActivity.class, next.getClass());
        assertEquals("Update", ((TextView) next.findViewById(R.id.btn_update_app)).getText().toString());
    }
}
