package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dalnevan.uae.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The pre-login welcome screen: a dealer code entered there is checked with the operator and kept. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * Opens the entry by tapping the header and settles so the entry layout is shown before
     * typing. Settling again after save lets the check finish and any dialog appear.
     */
    private static void submitDealerCode(Activity welcome, String code) {
        welcome.findViewById(R.id.dealerHeader).performClick();
        AppHost.settle();
        View entry = welcome.findViewById(R.id.dealerCodeEntryLayout);
        ((EditText) entry.findViewById(R.id.edit_dealer_code)).setText(code);
        entry.findViewById(R.id.btn_save).performClick();
        AppHost.settle();
    }

    @Test
    public void knownDealerCodeIsKept() throws Exception {
        AppHost.backend().state.dealerCodes.add("DL1234");
        // Padded with spaces yet stored as "DL1234", so the screen trims the code before checking
        // it.
        submitDealerCode(AppHost.welcome(), " DL1234 ");
        assertEquals("DL1234", Prefs.getDefaultPrefs().getString("pref_dealer_code", null));
    }

    @Test
    public void dealerCodeTheOperatorDoesNotKnowIsNotKept() throws Exception {
        submitDealerCode(AppHost.welcome(), "ZZ9999");
        assertNull(Prefs.getDefaultPrefs().getString("pref_dealer_code", null));
        assertTrue(AppHost.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Unknown dealer code"));
    }

    @Test
    public void tooShortDealerCodeIsRefusedBeforeAsking() throws Exception {
        // The backend knows "DL12", yet it is refused with the app's own message rather than
        // "Unknown dealer code", so the length check happens on the device.
        AppHost.backend().state.dealerCodes.add("DL12");
        Activity welcome = AppHost.welcome();
        submitDealerCode(welcome, "DL12");
        assertNull(Prefs.getDefaultPrefs().getString("pref_dealer_code", null));
        assertTrue(AppHost.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(welcome.getString(R.string.message_invalid_dealer_code)));
    }
}
