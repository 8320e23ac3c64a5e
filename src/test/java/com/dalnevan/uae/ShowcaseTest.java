/*
 * Drives the design-system screen through AppHost and ComposeUi: each test starts UDSDemoActivity
 * on its own, taps Compose nodes by their text and asserts on the texts of the semantics tree.
 * Most asserts pass ComposeUi.texts() as their message, so a failure prints what the screen held
 * instead of a bare false. The last test visits its sections one after another and presses back
 * between them, so each tap is made from the list.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalnevan.uae.activity.uds.UDSDemoActivity;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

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

        // The screen's title must show; the following checks are entries of the section list.
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("UDS Demo"));
        assertTrue(ComposeUi.shows("Colors"));
        assertTrue(ComposeUi.shows("Wallet Cards"));

        // Opening a section replaces the list, so the check after it looks for text of that
        // section only.
        ComposeUi.tap("Wallet Cards");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Recharge wallet"));
    }

    @Test
    public void aPickedMenuOptionTakesThePlaceOfTheHintAndClosesTheList() {
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UDSDemoActivity.class));
        ComposeUi.tap("Drop down menu");

        // Tapping the hint opens the menu; Option 2 showing proves the list of options is open.
        ComposeUi.tap("Selected Option");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Option 2"));
        ComposeUi.tap("Option 4");

        // List contains matches whole entries: Option 4 now stands in the field, and Option 2 gone
        // shows the list has closed.
        assertTrue(ComposeUi.texts().toString(), ComposeUi.texts().contains("Option 4"));
        assertFalse(ComposeUi.texts().toString(), ComposeUi.texts().contains("Option 2"));
    }

    @Test
    public void theNotificationStackCountsTheAlertsBehindItsFirstCardUntilOpened() {
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UDSDemoActivity.class));
        ComposeUi.tap("Notification Stack");
        // The first card shows the count of the cards stacked behind it.
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("3 more"));

        // Tapping the first card's message opens the stack, which then offers Show less.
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

    @Test
    public void theTwelveLaterSectionsOpenFromTheListAndBackReturnsToIt() {
        ComponentActivity showcase = (ComponentActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), UDSDemoActivity.class));
        // Each pair is a section title and a text that section shows; null marks Sliders, which is
        // checked through its semantics instead of a text.
        String[][] sections = {
                {"Typography", "overline11SemiBold"}, {"Buttons", "Red Button Disabled"},
                {"Styles", "Form & control fills"}, {"Controls", "Radio Buttons"},
                {"Input Fields", "Error message"}, {"Sliders", null}, {"Dropdowns", "Placeholder"},
                {"Plan Cards", "Low values warning"}, {"Group Cards", "With number notification"},
                {"Loyalty Cards", "99 points"}, {"Numbers Cards", "3+ numbers/Primary"},
                {"Numbers Compact Cards", "Max 10 characters"}};
        for (String[] section : sections) {
            ComposeUi.tap(section[0]);
            if (section[1] != null) {
                assertTrue(section[0] + ": " + ComposeUi.texts(), ComposeUi.shows(section[1]));
            } else {
                // Five frames are let pass before the slider is looked for among the semantics
                // nodes.
                ComposeUi.frames(5);
                assertTrue(section[0] + ": " + ComposeUi.texts(), sliderShows());
            }
            // Back goes through the activity's OnBackPressedDispatcher; Wallet Cards showing again
            // proves the list is back before the next section is tapped.
            showcase.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(section[0] + ": " + ComposeUi.texts(), ComposeUi.shows("Wallet Cards"));
        }
    }

    /**
     * True once any semantics node carries ProgressBarRangeInfo, the property that range controls
     * such as sliders expose.
     */
    private static boolean sliderShows() {
        for (SemanticsNode node : ComposeUi.nodes()) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getProgressBarRangeInfo())) {
                return true;
            }
        }
        // No node with a range, or no nodes at all, gives false.
        return false;
    }
}
