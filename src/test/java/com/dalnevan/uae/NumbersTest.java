package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import app.nav.AppNavigator;
import backend.StandInBackend;

/** A signed-in customer's lines and SIMs: the list, renaming, and what each line's screens offer. */
@RunWith(RobolectricTestRunner.class)
public class NumbersTest {
    private static final String EMAIL = "salem@example.ae";

    private StandInBackend.Account account;

    /** Signs in an account with two lines, the second one named by the customer. */
    private Context signIn() throws Exception {
        account = new StandInBackend.Account(EMAIL, "Secret123", "3001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501230001");
        JsonObject second = new JsonObject();
        second.addProperty("account_number", "3002");
        second.addProperty("MSISDN", "971501230002");
        second.addProperty("TagName", "Kids");
        account.numbers.add(second);
        AppHost.signIn(account);
        return RuntimeEnvironment.getApplication();
    }

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    /** Opens the numbers screen as the home tab's Manage numbers does, with the SIMs the app has loaded. */
    private Activity openNumbers(Context app) throws Exception {
        AppNavigator.INSTANCE.openNumbersManagement(Robolectric.setupActivity(Activity.class), ApiClient2.createServiceC(app).getSimDetails().execute().body());
        return AppHost.next();
    }

    @Test
    public void linesAreListedAndOneIsRenamedAtTheOperator() throws Exception {
        Activity screen = openNumbers(signIn());
        assertTrue(AppHost.visibleText(screen).toString(), AppHost.visibleText(screen).contains("Kids"));

        // The second line's menu: Rename, a new name, Save.
        ViewGroup card = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.secondaryNumbersDetailsViewContainer)).getChildAt(0);
        card.findViewById(R.id.menuButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        ((EditText) card.findViewById(R.id.simNameEdit)).setText("School");
        card.findViewById(R.id.saveNameButton).performClick();
        AppHost.settle();

        assertEquals("School", account.numbers.get(1).getAsJsonObject().get("TagName").getAsString());
        assertTrue(AppHost.visibleText(screen).contains("School"));
    }
}
