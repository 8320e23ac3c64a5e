package com.dalnevan.uae;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalnevan.uae.activity.uds.UDSDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The design-system showcase, opened by its class as a developer does (no screen of the app links to it). */
@RunWith(RobolectricTestRunner.class)
public class ShowcaseTest {

    @Test
    public void showcaseListsItsSectionsAndOpensOne() {
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UDSDemoActivity.class));

        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("UDS Demo"));
        assertTrue(ComposeUi.shows("Colors"));
        assertTrue(ComposeUi.shows("Wallet Cards"));

        ComposeUi.tap("Wallet Cards");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Recharge wallet"));
    }

    @Test
    public void aPickedMenuOptionTakesThePlaceOfTheHintAndClosesTheList() {
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UDSDemoActivity.class));
        ComposeUi.tap("Drop down menu");

        ComposeUi.tap("Selected Option");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Option 2"));
        ComposeUi.tap("Option 4");

        assertTrue(ComposeUi.texts().toString(), ComposeUi.texts().contains("Option 4"));
        assertFalse(ComposeUi.texts().toString(), ComposeUi.texts().contains("Option 2"));
    }

    @Test
    public void theNotificationStackCountsTheAlertsBehindItsFirstCardUntilOpened() {
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UDSDemoActivity.class));
        ComposeUi.tap("Notification Stack");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("3 more"));

        ComposeUi.tap("ERROR Notification message will be here");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Show less"));
    }

    @Test
    public void theCommunicationCardsSectionDrawsItsBanners() {
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UDSDemoActivity.class));
        ComposeUi.tap("Communication Cards");

        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Info with 1 line / with icon"));
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Here will be informative copy"));
    }
}
