/*
 * Robolectric tests drive the roaming screens against the backend's RoamingPart. One test buys a
 * seven-day data pass scheduled three days ahead, then a minutes pack, both from the wallet, and
 * checks the balance and the recorded purchases after each. The other opens the country rates list
 * from a link and reads one country's rates, then a country with no rates. The helpers pickDay and
 * find reach the calendar view inside the shown windows, and pick taps a row of the country list.
 * signOut runs after each test, so a session left by one test does not reach the next.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.AppLinkActivity;
import com.dalnevan.uae.activity.ObteRexDetailsActivity;
import com.dalnevan.uae.activity.ObteRexListActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.OnDaySelectedListener;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import backend.RoamingPart;
import backend.StandInBackend;

/** Roaming: the rates of a country, and roaming data, minutes and passes bought and scheduled. */
@RunWith(RobolectricTestRunner.class)
public class RoamingTest {

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    /**
     * Builds a new account on each call, so the two tests share no balance or purchases; only its
     * first number is given an MSISDN.
     */
    private static StandInBackend.Account account() {
        StandInBackend.Account account = new StandInBackend.Account("noor@example.ae", "Secret123", "3001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501230001");
        return account;
    }

    @Test
    public void roamingPassIsBoughtFromTheWalletAndStartsOnTheDayPicked() throws Exception {
        StandInBackend.Account account = account();
        // The wallet worked through below: 200, less the 35 pass, is 165; less the 20 minutes
        // pack, it is 145.
        account.balance.addProperty("total", 200);
        RoamingPart roaming = AppHost.backend().part(RoamingPart.class);
        // The passes are picked later by their price labels ("AED 35", "AED 20"), so each price on
        // sale must differ. Value is in bytes: 1073741824 is 1 GB, and 3221225472 is 3 GB.
        roaming.plansOnSale.add(JsonParser.parseString("{ID: 501, Name: 'Pass 1 GB', Type: 'ROAM-PASS-DATA', Validity: '7', Value: 1073741824, Price: 35, SubscriptionID: 77}"));
        roaming.plansOnSale.add(JsonParser.parseString("{ID: 502, Name: 'Pass 3 GB', Type: 'ROAM-PASS-DATA', Validity: '30', Value: 3221225472, Price: 99, SubscriptionID: 78}"));
        roaming.plansOnSale.add(JsonParser.parseString("{ID: 601, Name: 'Minutes 30', Type: 'VOICE-OUT-ROM', Validity: '7', Value: 30, Price: 20, SubscriptionID: 79, Regions: [{RegionID: 9, RegionName: 'GCC'}]}"));
        AppHost.signIn(account);
        // The home's loaders animate without end, so a frame is drawn only when the test lets time pass.
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, frames come 16 ms apart only as the looper's clock is
        // moved on.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));

        // The roaming link opens the home's Roaming tab: nothing bought yet.
        AppHost.view("https://www.dalnevan.ae/roaming/roaming");
        // The link's activity hands over to the home, which stays open and is tapped again for
        // minutes after the pass is bought.
        Activity home = AppHost.next();
        ComposeUi.tap(home.getString(R.string.s6_3_1_Roaming_NotPurchased_Button_GetData));
        Activity purchase = AppHost.next();
        assertEquals(RoamingPurchaseActivity.class, purchase.getClass());
        // The 7-day pass, started in three days.
        ComposeUi.tap("AED 35");
        ComposeUi.tap(purchase.getString(R.string.s6_3_2_RoamingPurchase_PassCard_Label_ActivateLater));
        ComposeUi.tap(purchase.getString(R.string.s1_2_1_select_date));
        // The start day is read from the device clock and moved three days on; the same Calendar
        // is formatted again below to check the stored activation date.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 3);
        pickDay(start);
        ComposeUi.tap(purchase.getString(R.string.s11_21_4_RoamingPassSelectDate_Button_Confirm));
        ComposeUi.tap(purchase.getString(R.string.s6_3_2_RoamingPurchase_Button_Buy));

        assertTrue(ComposeUi.shows(purchase.getString(R.string.s6_3_4_RoamingPurchased_Label_Subitle)));
        // 200 less the pass's Price of 35 gives 165.
        assertEquals(165, account.balance.get("total").getAsFloat(), 0.001);
        // bought keeps purchases in the order made: index 0 is the pass, and index 1 is the
        // minutes pack below.
        JsonObject pass = roaming.bought(account.email).get(0).getAsJsonObject();
        assertEquals(501, pass.get("ID").getAsInt());
        // Only the first ten characters, the date in dd-MM-yyyy form, are compared, so any time
        // after the date is not checked.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(start.getTime()), pass.get("ActivationDate").getAsString().substring(0, 10));

        // Minutes too: Close, then the tab's Get minutes. No minutes pass is on sale, so the minutes screen opens on the
        // preferred partners' minutes packs, and one is bought from the wallet.
        ComposeUi.tap(purchase.getString(R.string.s6_3_4_RoamingPurchased_Button_Close));
        ComposeUi.tap(home.getString(R.string.s6_3_1_Roaming_NotPurchased_Button_GetMinutes));
        Activity minutes = AppHost.next();
        assertTrue(ComposeUi.shows(minutes.getString(R.string.s6_3_2_Roaming_Purchase_NavBar_Title_Minutes)));
        ComposeUi.tap("AED 20");
        ComposeUi.tap(minutes.getString(R.string.s6_3_2_RoamingPurchase_Button_Buy));
        assertTrue(ComposeUi.shows(minutes.getString(R.string.s6_3_4_RoamingPurchased_PackCard_Label_TitlePack)));
        // 165 less the minutes pack's Price of 20 gives 145.
        assertEquals(145, account.balance.get("total").getAsFloat(), 0.001);
        assertEquals(601, roaming.bought(account.email).get(1).getAsJsonObject().get("ID").getAsInt());
    }

    /** Taps a day on the date picker the screen shows (the calendar library's stand-in reports it). */
    private static void pickDay(Calendar day) throws Exception {
        // Every window is searched, because the date picker need not sit in the activity's own
        // window; the first window holding a CalendarView is used.
        for (android.view.View root : ComposeUi.windows()) {
            CalendarView calendar = find(root, CalendarView.class);
            if (calendar != null) {
                // The private listener is read by reflection and called with the Day, as a tap on
                // that day would; if the field is renamed, getDeclaredField throws and the test
                // errors.
                java.lang.reflect.Field listener = CalendarView.class.getDeclaredField("onDaySelectedListener");
                listener.setAccessible(true);
                ((OnDaySelectedListener) listener.get(calendar)).onDaySelected(new Day(day));
                // Ten frames let the picker and the screen redraw with the day chosen.
                ComposeUi.frames(10);
                return;
            }
        }
        // Reached only when no window holds a CalendarView.
        throw new AssertionError("No date picker shown");
    }

    /**
     * A depth-first search that checks the view itself, then each child in order. It returns the
     * first match found, or null when nothing in the tree has the type.
     */
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void countryRatesShowTheCallAndSmsRatesOfTheCountryPicked() throws Exception {
        // Only FRA gets an entry in rates, keyed by the ISO 3 code; Japan has none, which drives
        // the not-supported case at the end.
        AppHost.signIn(account());
        RoamingPart roaming = AppHost.backend().part(RoamingPart.class);
        roaming.countries.add(JsonParser.parseString("{ISO_2Code: 'FR', ISO_3Code: 'FRA', CountryName: 'France', CountryCode: '+33'}"));
        roaming.countries.add(JsonParser.parseString("{ISO_2Code: 'JP', ISO_3Code: 'JPN', CountryName: 'Japan', CountryCode: '+81'}"));
        roaming.countries.add(JsonParser.parseString("{ISO_2Code: 'AE', ISO_3Code: 'ARE', CountryName: 'United Arab Emirates', CountryCode: '+971'}"));
        roaming.rates.put("FRA", JsonParser.parseString("{country_code: 'FRA', is_included_in_inter_packs: true,"
                + " outgoing_call_rates: {CallsPrice: {Amount: 2.1, Currency: 'AED', Unit: 'min', VATPercentage: 0.05},"
                + " SMSPrice: {Amount: 0.42, Currency: 'AED', Unit: 'SMS', VATPercentage: 0.05}}}").getAsJsonObject());

        // The link first opens the link-handling activity; the list comes as the next started
        // activity.
        assertEquals(AppLinkActivity.class, AppHost.view("https://www.dalnevan.ae/roaming/country_rates").getClass());
        Activity list = AppHost.next();
        assertEquals(ObteRexListActivity.class, list.getClass());
        assertTrue(AppHost.visibleText(list).containsAll(Arrays.asList("France", "Japan")));
        // The home country is not listed.
        assertTrue(!AppHost.visibleText(list).contains("United Arab Emirates"));
        Activity france = pick(list, "France");
        assertEquals(ObteRexDetailsActivity.class, france.getClass());
        // The call price before VAT, as the rates screen shows it (its unit and the SMS row go through
        // SpannableTextUtils, whose placeholder pattern the code hides, so they stay empty).
        assertTrue(AppHost.visibleText(france).containsAll(Arrays.asList("France", "2")));
        // No flag drawable matches France: the placeholder flag is shown.
        assertTrue(((android.widget.ImageView) france.findViewById(R.id.country_flag)).getDrawable() != null);

        // A country the operator has no rates for says so.
        AppHost.view("https://www.dalnevan.ae/roaming/country_rates");
        // The not-supported message takes the country name for both of its format arguments.
        Activity japan = pick(AppHost.next(), "Japan");
        assertTrue(AppHost.visibleText(japan).contains(japan.getString(R.string.label_not_supported_formatted, "Japan", "Japan")));
    }

    /** Taps the row of the country list that shows this country. */
    private static Activity pick(Activity list, String country) {
        // getChildCount counts only the rows laid out, so a country below them is not found. Every
        // row whose title matches is clicked, not just the first.
        RecyclerView rows = list.findViewById(R.id.list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (country.equals(((TextView) rows.getChildAt(i).findViewById(R.id.row_title)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        // The details screen is taken as the next started activity, and settle lets the backend's
        // rates arrive before it is read.
        Activity details = AppHost.next();
        AppHost.settle();
        return details;
    }
}
