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
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.RoamingPart;
import backend.StandInBackend;

/** Roaming: the rates of a country, and roaming data, minutes and passes bought and scheduled. */
@RunWith(RobolectricTestRunner.class)
public class RoamingTest {

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    private static StandInBackend.Account signIn() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("noor@example.ae", "Secret123", "3001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501230001");
        AppHost.signIn(account);
        return account;
    }

    @Test
    public void countryRatesShowTheCallAndSmsRatesOfTheCountryPicked() throws Exception {
        signIn();
        RoamingPart roaming = AppHost.backend().part(RoamingPart.class);
        roaming.countries.add(JsonParser.parseString("{ISO_2Code: 'FR', ISO_3Code: 'FRA', CountryName: 'France', CountryCode: '+33'}"));
        roaming.countries.add(JsonParser.parseString("{ISO_2Code: 'JP', ISO_3Code: 'JPN', CountryName: 'Japan', CountryCode: '+81'}"));
        roaming.rates.put("FRA", JsonParser.parseString("{country_code: 'FRA', is_included_in_inter_packs: true,"
                + " outgoing_call_rates: {CallsPrice: {Amount: 2.1, Currency: 'AED', Unit: 'min', VATPercentage: 0.05},"
                + " SMSPrice: {Amount: 0.42, Currency: 'AED', Unit: 'SMS', VATPercentage: 0.05}}}").getAsJsonObject());

        assertEquals(AppLinkActivity.class, AppHost.view("https://www.dalnevan.ae/roaming/country_rates").getClass());
        Activity list = AppHost.next();
        assertEquals(ObteRexListActivity.class, list.getClass());
        assertTrue(AppHost.visibleText(list).containsAll(Arrays.asList("France", "Japan")));
        Activity france = pick(list, "France");
        assertEquals(ObteRexDetailsActivity.class, france.getClass());
        // The call price before VAT, as the rates screen shows it (its unit and the SMS row go through
        // SpannableTextUtils, whose placeholder pattern the code hides, so they stay empty).
        assertTrue(AppHost.visibleText(france).containsAll(Arrays.asList("France", "2")));

        // A country the operator has no rates for says so.
        AppHost.view("https://www.dalnevan.ae/roaming/country_rates");
        Activity japan = pick(AppHost.next(), "Japan");
        assertTrue(AppHost.visibleText(japan).contains(japan.getString(R.string.label_not_supported_formatted, "Japan", "Japan")));
    }

    /** Taps the row of the country list that shows this country. */
    private static Activity pick(Activity list, String country) {
        RecyclerView rows = list.findViewById(R.id.list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (country.equals(((TextView) rows.getChildAt(i).findViewById(R.id.row_title)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        Activity details = AppHost.next();
        AppHost.settle();
        return details;
    }
}
