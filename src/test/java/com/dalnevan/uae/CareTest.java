package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.AccountFrozenActivity;
import com.dalnevan.uae.activity.HelpCenterDetailsActivity;
import com.dalnevan.uae.activity.HelpCenterListActivity;
import com.dalnevan.uae.ui.contactus.ContactUsActivity;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.nav.AppNavigator;
import backend.StandInBackend;

/** Help centre, contact us and unfreezing a frozen account. */
@RunWith(RobolectricTestRunner.class)
public class CareTest {

    /** The device's part: the id every call to the gateway carries. */
    @Before
    public void device() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
    }

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    /** Opens the row of the screen's list that shows this title. */
    private static Activity open(Activity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.label_title)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        return AppHost.next();
    }

    @Test
    public void helpCentreListsTopicsOpensAnArticleAndSendsAVote() throws Exception {
        StandInBackend.State state = AppHost.backend().state;
        state.faqTopics.add(JsonParser.parseString("{id: 7, name: 'Roaming', slug: 'roaming', articles: [{id: 71, name: 'Using my SIM abroad', content_url: 'https://help.example/71'}]}"));
        state.faqTopics.add(JsonParser.parseString("{id: 8, name: 'Billing', slug: 'billing', articles: []}"));
        Activity caller = Robolectric.setupActivity(Activity.class);
        caller.startActivity(new Intent(caller, HelpCenterListActivity.class));
        Activity faqs = AppHost.next();
        assertEquals(HelpCenterListActivity.class, faqs.getClass());
        assertTrue(AppHost.visibleText(faqs).containsAll(Arrays.asList("Roaming", "Billing")));
        Activity article = open(open(faqs, "Roaming"), "Using my SIM abroad");
        assertEquals(HelpCenterDetailsActivity.class, article.getClass());
        article.findViewById(R.id.btn_vote_up).performClick();
        AppHost.settle();
        assertEquals(Collections.singletonList("up"), state.faqVotes.get(71));
    }

    @Test
    public void contactUsShowsTheChannels() throws Exception {
        AppNavigator.INSTANCE.openContactUs(Robolectric.setupActivity(Activity.class), 2);
        Activity contactUs = AppHost.next();
        assertEquals(ContactUsActivity.class, contactUs.getClass());
        assertTrue(AppHost.visibleText(contactUs).containsAll(Arrays.asList(
                contactUs.getString(R.string.s6_12_Contact_Us_Chat_With_Us_Card_Title), "2",
                contactUs.getString(R.string.s6_12_Contact_Us_Email_Us_Card_Title),
                contactUs.getString(R.string.s6_12_Contact_Us_Call_Us_Card_Title))));
    }

    @Test
    public void unfreezeAsksForTheAccountsNumberAndCloses() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("omar@example.ae", "Secret123", "2002");
        JsonObject number = account.numbers.get(0).getAsJsonObject();
        number.addProperty("MSISDN", "971501112233");
        number.addProperty("Status", "6");
        AppHost.signIn(account);
        assertTrue(NumberStore.isFrozen());

        AppNavigator.INSTANCE.openAccountFrozen(Robolectric.setupActivity(Activity.class), 5);
        Activity frozen = AppHost.next();
        assertEquals(AccountFrozenActivity.class, frozen.getClass());
        frozen.findViewById(R.id.btn_unfreeze_account).performClick();
        AppHost.settle();
        assertEquals("5", number.get("Status").getAsString());
        assertFalse(NumberStore.isFrozen());
        assertTrue(frozen.isFinishing());
    }
}
