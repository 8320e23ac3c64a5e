package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.AddonsActivity;
import com.dalnevan.uae.activity.VASDetailsActivity;
import com.dalnevan.uae.activity.VASSubscriptionConfirmationActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.AddonsPart;
import backend.StandInBackend;

/** The add-ons and value-added services of a signed-in customer. */
@RunWith(RobolectricTestRunner.class)
public class AddonsTest {
    private static final String EMAIL = "noor@example.ae";

    private StandInBackend.Account account;

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void subscribeToAFreeAddonFromTheAddonsLink() throws Exception {
        AddonsPart addons = AppHost.backend().part(AddonsPart.class);
        addons.describe(7, "Cloud storage");
        signedInAtHome();
        JsonObject subscription = AddonsPart.addon(account, 7, 70, "Available", 0);

        AppHost.view("https://www.dalnevan.ae/app/addons");
        Activity list = AppHost.next();
        assertEquals(AddonsActivity.class, list.getClass());
        assertTrue(AppHost.visibleText(list).toString(), AppHost.visibleText(list).contains("Cloud storage"));
        row(list, R.id.availableList).performClick();
        Activity details = AppHost.next();
        assertEquals(VASDetailsActivity.class, details.getClass());
        details.findViewById(R.id.primaryButton).performClick();
        AppHost.settle();

        assertEquals(VASSubscriptionConfirmationActivity.class, AppHost.next().getClass());
        assertEquals("Active", subscription.get("Status").getAsString());
    }

    /** The first row of a list on the screen. */
    private static android.view.View row(Activity screen, int list) {
        RecyclerView recycler = screen.findViewById(list);
        return recycler.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A customer with an active ID, signed in, the home's view model having loaded the lines. */
    private Activity signedInAtHome() throws Exception {
        account = new StandInBackend.Account(EMAIL, "Secret123", "1002");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971502223344");
        JsonObject idStatus = new JsonObject();
        idStatus.addProperty("Status", "Active");
        account.profile.add("id_status", idStatus);
        ComponentActivity app = (ComponentActivity) AppHost.launch();
        AppHost.signIn(account);
        AppHost.loadLines(app);
        AppHost.next();
        return app;
    }
}
