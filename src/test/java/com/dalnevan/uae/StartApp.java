package com.dalnevan.uae;

import android.app.Activity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would, with the stand-in backend running: from the launcher, each screen the
 * app opens is saved as target/screens/N-Name.png and its visible text printed.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The welcome content the operator has on its server (cms/intro_screen).
        AppHost.backend().state.introScreen.add("consideration_screen", JsonParser.parseString("{"
                + "usps_card: {main_title: 'Why join us', subtitle: 'A mobile plan you run from the app', usps: ["
                + "{title: 'No contract', description: 'Change or pause your plan any month.'},"
                + "{title: 'Your number, your choice', description: 'Pick a number and sign up in minutes.'}]},"
                + "offer_cards: [{tab_name: 'Offer', introduction: 'New customers', main_title: 'Double data',"
                + " subtitle: 'Twice the data on every plan for your first month.'}],"
                + "new_app_features_card: {main_title: 'New in the app', subtitle: 'Do it all yourself', data: ["
                + "{title: 'Top up', description: 'Add credit with a card or a voucher.'}]}}"));
        AppHost.offerMarketingCard();
        Activity screen = AppHost.launch();
        for (int n = 1; screen != null && n <= 10; n++) {
            String name = n + "-" + screen.getClass().getSimpleName();
            System.out.println("== " + name + " -> " + AppHost.render(screen, name));
            for (String text : AppHost.visibleText(screen)) {
                System.out.println("   " + text);
            }
            screen = AppHost.next();
        }
    }
}
