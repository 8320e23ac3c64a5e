package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevan.uae.activity.ActivityDeactivateSIMConfirmation;
import com.dalnevan.uae.activity.BookedNumberDetailsActivity;
import com.dalnevan.uae.activity.ESIMActivationActivity;
import com.dalnevan.uae.activity.ReplaceSIMActivity;
import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.fragment.ESIMDownloadInfoDialogFragment;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.SimPart;
import backend.StandInBackend;

/** A lost SIM: blocked from the number's details after the password, then the line goes on on an eSIM. */
@RunWith(RobolectricTestRunner.class)
public class LostSimTest {
    private static final String PASSWORD = "Secret123";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    /** An Emirates ID holder with an activated line. */
    static StandInBackend.Account customer(String email) {
        StandInBackend.Account account = new StandInBackend.Account(email, PASSWORD, "1001");
        account.profile.addProperty("is_password_set", true);
        account.profile.addProperty("id_type", "1");
        account.profile.add("id_status", JsonParser.parseString(
                "{Status: 'Active', NextStatus: 'GracePeriod', NextStatusDate: '2099-01-01T00:00:00Z', StatusDuration: 0}"));
        JsonObject line = account.numbers.get(0).getAsJsonObject();
        line.addProperty("MSISDN", "971501234567");
        line.addProperty("Status", "5");
        return account;
    }

    @Test
    public void lostSimIsBlockedAfterThePasswordAndReplacedByAnEsim() throws Exception {
        StandInBackend.Account account = customer("omar@example.ae");
        account.numbers.get(0).getAsJsonObject().addProperty("SimType", "1");
        AppHost.signIn(account);
        Activity details = openLineDetails();
        assertTrue(AppHost.visibleText(details).contains(details.getString(R.string.s2_2_3_a_Number_Detail_Button_LostSIM)));
        // A physical SIM is not offered the eSIM move to a new device.
        assertFalse(AppHost.visibleText(details).contains(details.getString(R.string.btn_move_esim_to_new_device)));
        details.findViewById(R.id.blockMySIMButton).performClick();
        AppHost.settle();

        Activity gate = AppHost.next();
        assertEquals(SensitiveTransactionActivity.class, gate.getClass());
        ((VirginPasswordEditText) gate.findViewById(R.id.et_password)).setText(PASSWORD);
        gate.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle();

        Activity lost = AppHost.next();
        assertEquals(ReplaceSIMActivity.class, lost.getClass());
        ((CheckBox) lost.findViewById(R.id.check_deactivate)).setChecked(true);
        lost.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle();
        // The confirmation asks once more.
        assertTrue(AppHost.visibleText(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right)).contains("Confirm"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppHost.settle();

        assertEquals("[\"971501234567\"]", AppHost.backend().part(SimPart.class).blockedNumbers.get(account.email).toString());
        assertEquals("11", account.numbers.get(0).getAsJsonObject().get("Status").getAsString()); // a lost SIM
        Activity blocked = AppHost.next();
        assertEquals(ActivityDeactivateSIMConfirmation.class, blocked.getClass());
        assertTrue(AppHost.visibleText(blocked).toString(), AppHost.visibleText(blocked).contains(blocked.getString(R.string.s2_2_5_4_LostSIM_SIMBlocked_Label_Title)));

        // OK gets the new SIM as an eSIM: from a place in the UAE, the operator issues it for the blocked line.
        AppHost.locateDevice(25.2, 55.27);
        blocked.findViewById(R.id.doneButton).performClick();
        Activity esim = AppHost.next();
        assertEquals(ESIMActivationActivity.class, esim.getClass());
        esim.findViewById(R.id.activationViaDriverButton).performClick();
        AppHost.settle();
        DialogFragment info = (DialogFragment) ((FragmentActivity) esim).getSupportFragmentManager()
                .findFragmentByTag(ESIMDownloadInfoDialogFragment.Companion.getTAG());
        info.requireView().findViewById(R.id.btn_activate).performClick();
        AppHost.settle();
        assertEquals("[\"971501234567\"]", AppHost.backend().part(SimPart.class).esimReplacements.get(account.email).toString());
        assertEquals(View.VISIBLE, esim.findViewById(R.id.esimReadyContainer).getVisibility());

        // Opened again, the app gets the line served on the eSIM: its details offer moving the eSIM to a new device.
        AppHost.signIn(account);
        details = openLineDetails();
        assertTrue(AppHost.visibleText(details).contains(details.getString(R.string.btn_move_esim_to_new_device)));
    }

    /** Opens the numbers screen as the home tab's Manage numbers does, and taps the line's card: the line's details. */
    private static Activity openLineDetails() throws Exception {
        Activity numbers = NumbersTest.openNumbers(RuntimeEnvironment.getApplication());
        ((ViewGroup) numbers.findViewById(R.id.primaryNumberDetailsViewContainer)).getChildAt(0).performClick();
        Activity details = AppHost.next();
        assertEquals(BookedNumberDetailsActivity.class, details.getClass());
        return details;
    }
}
