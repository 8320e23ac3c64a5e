package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.euicc.EuiccManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevan.uae.activity.AppLinkActivity;
import com.dalnevan.uae.activity.DeeplinkGatewayActivity;
import com.dalnevan.uae.activity.HelpCenterListActivity;
import com.dalnevan.uae.ui.intro.IntroActivity;
import com.dalnevan.uae.activity.SetPasswordActivity;
import com.dalnevan.uae.activity.UserProfileActivity2;
import com.dalnevan.uae.fragment.ESIMDownloadInfoDialogFragment;
import com.dalnevan.uae.fragment.LocationOutsideUaeDialogFragment;
import com.dalnevan.uae.ui.esim.ESIMDeeplinkActivationActivity;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
    public void myIdLinkOpensTheProfile() throws Exception {
        AppHost.signIn(ProfileTest.customer("mariam@example.ae", "Secret123"));
        // The ID tab's loader animates without end: a frame is drawn only as time passes.
        AppHost.pauseFrames();
        assertEquals(AppLinkActivity.class, AppHost.view("https://www.dalnevan.ae/help/my_id").getClass());
        assertEquals(UserProfileActivity2.class, AppHost.next().getClass());
        SessionManager.clearUserSession();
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

    @Test
    public void passwordLinkWithoutAScreenNameOpensSetPassword() throws Exception {
        AppHost.backend().state.emailCodes.put("517204", "omar@example.com");
        AppHost.links().add("https://link.dalnevan.ae/r/Qw56", "forgot_password", null,
                "email", "omar@example.com", "code", "517204");
        AppHost.links().links.get("https://link.dalnevan.ae/r/Qw56").remove("screen_name");

        assertEquals(DeeplinkGatewayActivity.class, AppHost.view("https://link.dalnevan.ae/r/Qw56").getClass());
        Activity setPassword = AppHost.next();
        assertEquals(SetPasswordActivity.class, setPassword.getClass());
        // Digits but no capital: the number rule turns green, the capital rule stays gray.
        ((VirginPasswordEditText) setPassword.findViewById(R.id.et_password)).setText("abc12345");
        assertEquals(setPassword.getColor(R.color.password_green),
                ((android.widget.TextView) setPassword.findViewById(R.id.numberLabel)).getCurrentTextColor());
        assertEquals(setPassword.getColor(R.color.DARK_GRAY),
                ((android.widget.TextView) setPassword.findViewById(R.id.upperCaseLabel)).getCurrentTextColor());
    }

    @Test
    @Config(shadows = DeviceEuicc.class)
    public void linkInstallsTheEsimItCarries() throws Exception {
        // The device has an eSIM.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_EUICC, true);
        shadowOf((EuiccManager) app.getSystemService(Context.EUICC_SERVICE)).setIsEnabled(true);
        AppHost.links().add("https://link.dalnevan.ae/r/Es34", "esim_replacement", "primary",
                "eSIMProfileLink", "LPA:1$smdp.example.com$K2-7QX");

        assertEquals(DeeplinkGatewayActivity.class, AppHost.view("https://link.dalnevan.ae/r/Es34").getClass());
        Activity install = AppHost.next();
        assertEquals(ESIMDeeplinkActivationActivity.class, install.getClass());
        // With the location allowed in Muscat, the app says why it installs nothing there.
        AppHost.locateDevice(23.59, 58.41);
        AppHost.tap(install.findViewById(R.id.btn_install_esim_here));
        AppHost.settle();
        DialogFragment outside = (DialogFragment) ((FragmentActivity) install).getSupportFragmentManager()
                .findFragmentByTag(LocationOutsideUaeDialogFragment.class.getName());
        assertTrue(AppHost.visibleText(outside.requireView()).contains(install.getString(R.string.Generic_ESIMLocationPopup_Label_Text)));
        AppHost.tap(outside.requireView().findViewById(R.id.btn_okay));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A second later (the button takes one tap a second), the user tries again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppHost.tap(install.findViewById(R.id.btn_install_esim_here));
        // The user keeps the location to themselves; the app explains the download all the same.
        install.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        AppHost.settle();
        DialogFragment info = (DialogFragment) ((FragmentActivity) install).getSupportFragmentManager()
                .findFragmentByTag(ESIMDownloadInfoDialogFragment.Companion.getTAG());
        assertTrue(AppHost.visibleText(info.requireView()).contains(install.getString(R.string.s16_8_ESIM_Label_Info)));
        AppHost.tap(info.requireView().findViewById(R.id.btn_activate));
        AppHost.settle();
        // The device's eSIM service downloads the link's profile and reports it installed; the app starts over.
        assertEquals("LPA:1$smdp.example.com$K2-7QX", DeviceEuicc.download.getEncodedActivationCode());
        // It answers as the system does, holding the permission the app's receiver asks of senders.
        DeviceEuicc.callback.send(app, EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK, null, null, null,
                "com.dalnevan.uae.lpa.permission.BROADCAST");
        AppHost.settle();
        assertEquals(IntroActivity.class, AppHost.next().getClass());
    }
}
