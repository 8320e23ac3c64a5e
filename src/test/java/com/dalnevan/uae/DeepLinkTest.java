package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dalnevan.uae.activity.AppLinkActivity;
import com.dalnevan.uae.activity.DeeplinkGatewayActivity;
import com.dalnevan.uae.activity.HelpCenterListActivity;
import com.dalnevan.uae.activity.SetPasswordActivity;
import com.dalnevan.uae.view.VirginPasswordEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;

/** Links from outside the app: an app link opens the screen its key names; an e-mailed link sets a password. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void appLinkOpensTheScreenOfItsKey() throws Exception {
        assertEquals(AppLinkActivity.class, AppHost.view("https://www.dalnevan.ae/help/help_center").getClass());
        assertEquals(HelpCenterListActivity.class, AppHost.next().getClass());
    }

    @Test
    public void emailedLinkWithACodeSetsTheNewPassword() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("sara@example.com", "OldPass11", "1001");
        AppHost.backend().state.accounts.put(account.email, account);
        AppHost.backend().state.emailCodes.put("482913", account.email);
        AppHost.links().add("https://link.dalnevan.ae/r/Xy12", "forgot_password", "primary",
                "email", account.email, "code", "482913");

        assertEquals(DeeplinkGatewayActivity.class, AppHost.view("https://link.dalnevan.ae/r/Xy12").getClass());
        Activity setPassword = AppHost.next();
        assertEquals(SetPasswordActivity.class, setPassword.getClass());
        ((VirginPasswordEditText) setPassword.findViewById(R.id.et_password)).setText("NewPass22");
        setPassword.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle();
        // The operator now holds the new password, the one its sign-in checks.
        assertEquals("NewPass22", account.password);
    }
}
