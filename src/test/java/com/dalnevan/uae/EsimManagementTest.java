package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.euicc.EuiccManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.dalnevan.uae.activity.IdUpdateOTPVerificationActivity;
import com.dalnevan.uae.model.enums.EsimAction;
import com.dalnevan.uae.ui.esim.ESimManagementActivity;
import com.dalnevan.uae.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.SimPart;
import backend.StandInBackend;

/** A line on a physical SIM moves to an eSIM: the eSIM management screen, the password, the texted code, the download. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceEuicc.class)
public class EsimManagementTest {

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void anEsimLineMovedToAPhysicalSimIsDeactivatedAndIdentifiedUntilTheNewSimIsActive() throws Exception {
        StandInBackend.Account account = LostSimTest.customer("omar@example.ae");
        account.numbers.get(0).getAsJsonObject().addProperty("SimType", "2");
        account.numbers.get(0).getAsJsonObject().addProperty("BookingCode", "BK971501234567");
        AppHost.signIn(account);
        // The eSIM management screen on managing the eSIM: the line moves to a physical SIM, once the password is right.
        Activity esim = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ESimManagementActivity.class)
                .putExtra("ESIM_MANAGEMENT_FLOW_TYPE", EsimAction.MANAGE_ESIM));
        AppHost.tap(esim.findViewById(R.id.changeToPhysicalSimButton));
        PlansTest.passwordGiven(esim, account.password);
        AppHost.settle();
        ((CheckBox) esim.findViewById(R.id.firstCheckBox)).setChecked(true);
        ((CheckBox) esim.findViewById(R.id.secondCheckBox)).setChecked(true);
        AppHost.tap(esim.findViewById(R.id.continueButton));
        AppHost.settle();

        // Deactivate waits for "I understand my eSIM will stop working"; the operator then deactivates the line.
        assertFalse(esim.findViewById(R.id.deactivateButton).isEnabled());
        ((CheckBox) esim.findViewById(R.id.checkBox1)).setChecked(true);
        AppHost.tap(esim.findViewById(R.id.deactivateButton));
        AppHost.settle();
        assertEquals("[\"971501234567\"]", AppHost.backend().part(SimPart.class).blockedNumbers.get(account.email).toString());

        // Identification: until the line is active on its new SIM, Continue says it is not activated yet.
        AppHost.tap(esim.findViewById(R.id.continueButton));
        AppHost.settle();
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleText(popup.getWindow().getDecorView()).contains(esim.getString(R.string.error_number_not_activated_yet)));
        popup.dismiss();
        // The store activates the line on a physical SIM; Continue then ends the flow.
        account.numbers.get(0).getAsJsonObject().addProperty("SimType", "1");
        account.numbers.get(0).getAsJsonObject().addProperty("Status", "5");
        AppHost.tap(esim.findViewById(R.id.continueButton));
        AppHost.settle();
        assertTrue(esim.isFinishing());
    }

    @Test
    public void aLineMovedToAnEsimGetsTheOperatorsProfileDownloadedAndTheConfirmation() throws Exception {
        // The device has an eSIM.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_EUICC, true);
        shadowOf((EuiccManager) app.getSystemService(Context.EUICC_SERVICE)).setIsEnabled(true);
        StandInBackend.Account account = LostSimTest.customer("omar@example.ae");
        account.numbers.get(0).getAsJsonObject().addProperty("SimType", "1");
        AppHost.signIn(account);
        // The eSIM management screen (no screen of the tree opens it), on its move to eSIM.
        Activity esim = AppHost.start(new Intent(app, ESimManagementActivity.class)
                .putExtra("ESIM_MANAGEMENT_FLOW_TYPE", EsimAction.MIGRATE_TO_ESIM));
        // Continue waits for all three confirmations.
        ((CheckBox) esim.findViewById(R.id.checkBox1)).setChecked(true);
        ((CheckBox) esim.findViewById(R.id.checkBox2)).setChecked(true);
        assertFalse(esim.findViewById(R.id.continueButton).isEnabled());
        ((CheckBox) esim.findViewById(R.id.checkBox3)).setChecked(true);
        AppHost.tap(esim.findViewById(R.id.continueButton));

        PlansTest.passwordGiven(esim, account.password);

        // Once the password is right, the operator texts a code, and the code screen opens.
        Activity code = AppHost.next();
        assertEquals(IdUpdateOTPVerificationActivity.class, code.getClass());
        ((EditText) code.findViewById(R.id.otpView)).setText(AppHost.backend().state.otpCodes.get(account.email));
        for (int i = 0; i < 30 && !code.isFinishing(); i++) {
            AppHost.settle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        shadowOf(esim).receiveResult(code.getIntent(), shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        AppHost.settle();

        // The eSIM is ready: installing it has the operator issue it for the line and the device download it.
        AppHost.tap(esim.findViewById(R.id.installButton));
        for (int i = 0; i < 30 && DeviceEuicc.download == null; i++) {
            AppHost.settle();
        }
        assertEquals("[\"971501234567\"]", AppHost.backend().part(SimPart.class).esimReplacements.get(account.email).toString());
        assertEquals("2", account.numbers.get(0).getAsJsonObject().get("SimType").getAsString());
        assertEquals("LPA:1$smdp.example.com$971501234567", DeviceEuicc.download.getEncodedActivationCode());
        // The device's eSIM service reports the profile installed, as the system does.
        DeviceEuicc.callback.send(app, EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK, null, null, null,
                "com.dalnevan.uae.lpa.permission.BROADCAST");
        AppHost.settle();

        // The confirmation shows; its Continue ends the flow.
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) esim).getSupportFragmentManager()
                .findFragmentById(R.id.esimFlowContainerView);
        assertEquals(R.id.moveToESimConfirmationFragment, host.getNavController().getCurrentDestination().getId());
        assertTrue(AppHost.visibleText(esim).toString(), AppHost.visibleText(esim).contains(esim.getString(R.string.btn_continue)));
        assertFalse(AppHost.visibleText(esim).contains(esim.getString(R.string.btn_install_esim)));
        AppHost.tap(esim.findViewById(R.id.continueButton));
        assertTrue(esim.isFinishing());
    }
}
