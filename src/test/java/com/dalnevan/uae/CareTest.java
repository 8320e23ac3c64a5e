/*
 * Robolectric tests that drive the care screens end to end, signing customers in, tapping through
 * the real activities and checking both the visible text and what the backend and chat service
 * recorded. Each test seeds StandInBackend.State, the customer's CarePart.Care record or
 * StandInChatService, then starts a screen through an Intent, AppNavigator or an AppHost.view
 * link. Every activity the app starts is taken with AppHost.next, and pending work is run with
 * AppHost.settle or by idling the main looper before asserting. The helpers open, customer,
 * chatWithSupport, swipeLeft and ring wrap the steps that several tests repeat. The session, the
 * chat SDK connection, the call registry and the survey events live in statics, so the per-test
 * setup and teardown keep one test from leaking into the next.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.AccountFrozenActivity;
import com.dalnevan.uae.activity.BoosterPurchaseActivity;
import com.dalnevan.uae.feature_calls.presentation.ErrorState;
import com.dalnevan.uae.feature_calls.presentation.IncomingCallActivity;
import com.dalnevan.uae.feature_calls.presentation.VideoCallActivity;
import com.dalnevan.uae.feature_calls.presentation.VoiceCallActivity;
import com.dalnevan.uae.activity.HelpCenterDetailsActivity;
import com.dalnevan.uae.activity.HelpCenterFeedbackActivity;
import com.dalnevan.uae.activity.LegalStuffWebViewActivity;
import com.dalnevan.uae.activity.LoginActivity;
import com.dalnevan.uae.activity.TermsAndConditionsActivity;
import com.dalnevan.uae.activity.HelpCenterListActivity;
import com.dalnevan.uae.activity.InboxActivity;
import com.dalnevan.uae.activity.InternetCallsActivity;
import com.dalnevan.uae.activity.LoyaltyActivity;
import com.dalnevan.uae.activity.LoyaltyHistoryActivity;
import com.dalnevan.uae.activity.SustainabilityActivity;
import com.dalnevan.uae.ui.chat.ChatActivity;
import com.dalnevan.uae.ui.chat.ChatInboxActivity;
import com.dalnevan.uae.ui.chat.ChatRedirectActivity;
import com.dalnevan.uae.ui.inboxoffers.InboxDetailsActivity;
import com.dalnevan.uae.ui.inboxoffers.InboxOffersActivity;
import com.dalnevan.uae.ui.contactus.ContactUsActivity;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.DirectCallUserRole;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.User;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonParser;
import com.usabilla.sdk.ubform.Usabilla;
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult;
import events.FeedbackEvent;
import org.greenrobot.eventbus.EventBus;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.nav.AppNavigator;
import backend.CarePart;
import backend.StandInBackend;
import chatservice.StandInChatService;

/** Help centre, feedback and coverage reports, the legal pages, contact us, unfreezing a frozen account, support chat, the inbox, loyalty cashback and carbon offsetting. */
@RunWith(RobolectricTestRunner.class)
public class CareTest {

    /** The device's part: the id every call to the gateway carries. */
    @Before
    public void device() throws Exception {
        // Written through the test application's content resolver, so the app reads it with
        // Settings.Secure.getString as it would on a device; @Before runs it ahead of every test,
        // so each test sees the same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
    }

    /**
     * JUnit runs this after every test, passed or failed, so a test that stops halfway still
     * leaves no signed-in session or open chat connection behind.
     */
    @After
    public void signOut() {
        // The session is held statically, so without this the next test would start already signed
        // in as the previous customer.
        SessionManager.clearUserSession();
        // Signing out leaves the chat SDK connected (a static); the next test's customer starts on a fresh device.
        com.sendbird.android.SendbirdChat.disconnect(null);
    }

    /** Opens the row of the screen's list that shows this title. */
    private static Activity open(Activity screen, String title) {
        // Only rows the RecyclerView has currently laid out are its children, so a title on a row
        // outside the visible area is never found or clicked; the tall-screen qualifiers on some
        // tests exist for this reason.
        RecyclerView list = screen.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is expected to hold an R.id.label_title TextView; a row without one makes
            // findViewById return null and getText throw. Every row whose title matches is
            // clicked, so two rows with the same title give two clicks.
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.label_title)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        // The result is whichever activity the click started, so calls can chain: open(open(faqs,
        // "Roaming"), article title) goes from the topic list to the topic, then to its article.
        return AppHost.next();
    }

    @Test
    public void helpCentreListsTopicsOpensAnArticleAndSendsAVote() throws Exception {
        // The backend's shared state; topics added here are what the help-centre list loads. The
        // JSON uses unquoted keys and single quotes, which JsonParser.parseString accepts because
        // it parses leniently.
        StandInBackend.State state = AppHost.backend().state;
        state.faqTopics.add(JsonParser.parseString("{id: 7, name: 'Roaming', slug: 'roaming', articles: [{id: 71, name: 'Using my SIM abroad', content_url: 'https://help.example/71'}]}"));
        // A topic with no articles, checked only for its name showing in the list.
        state.faqTopics.add(JsonParser.parseString("{id: 8, name: 'Billing', slug: 'billing', articles: []}"));
        // A bare Activity set up by Robolectric acts as the caller, so the help centre starts from
        // a real startActivity Intent as it would from another screen.
        Activity caller = Robolectric.setupActivity(Activity.class);
        caller.startActivity(new Intent(caller, HelpCenterListActivity.class));
        Activity faqs = AppHost.next();
        assertEquals(HelpCenterListActivity.class, faqs.getClass());
        assertTrue(AppHost.visibleText(faqs).containsAll(Arrays.asList("Roaming", "Billing")));
        Activity article = open(open(faqs, "Roaming"), "Using my SIM abroad");
        assertEquals(HelpCenterDetailsActivity.class, article.getClass());
        // The up button of article 71; the vote goes to the backend once the request settles.
        article.findViewById(R.id.btn_vote_up).performClick();
        AppHost.settle();
        // Votes are kept per article id; a singleton list means exactly one "up" vote was sent, so
        // a repeated request would fail the check.
        assertEquals(Collections.singletonList("up"), state.faqVotes.get(71));
    }

    @Test
    public void contactUsShowsTheChannelsAndItsChatAsksACustomerNotYetActiveForANameAndEmail() throws Exception {
        // A customer whose line is not active yet (a number picked, the plan not paid).
        StandInBackend.Account account = new StandInBackend.Account("sara@example.ae", "Secret123", "5007");
        // Only is_number_selected is set, while chatWithSupport sets every onboarding flag; this
        // difference is why the chat here opens a name and e-mail form before the conversation.
        account.flowStatusFlags.addProperty("is_number_selected", true);
        CarePart.Care care = customer(account);
        // The second argument is expected to show as the text "2" on the screen, which the
        // assertion below checks alongside the three card titles.
        AppNavigator.INSTANCE.openContactUs(Robolectric.setupActivity(Activity.class), 2);
        Activity contactUs = AppHost.next();
        assertEquals(ContactUsActivity.class, contactUs.getClass());
        assertTrue(AppHost.visibleText(contactUs).containsAll(Arrays.asList(
                contactUs.getString(R.string.s6_12_Contact_Us_Chat_With_Us_Card_Title), "2",
                contactUs.getString(R.string.s6_12_Contact_Us_Email_Us_Card_Title),
                contactUs.getString(R.string.s6_12_Contact_Us_Call_Us_Card_Title))));

        // Call us offers its choices by name.
        contactUs.findViewById(R.id.cvCallUs).performClick();
        // Lets the call-us dialog show; ShadowDialog.getLatestDialog then returns it.
        AppHost.settle();
        assertTrue(AppHost.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("Call us", "WhatsApp", "Cancel", "Call")));

        // Chat with us: leaving a message first asks for a name and a valid e-mail, which the operator keeps; then the chat opens.
        ShadowDialog.getLatestDialog().dismiss();
        // The call dialog is dismissed first, so the next getLatestDialog returns the chat form
        // and not the call-us choices.
        contactUs.findViewById(R.id.cvChatWithUs).performClick();
        // Taps the chat intro screen's button; the next AppHost.next returns the chat inbox it
        // starts.
        AppHost.next().findViewById(R.id.btn_lets_chat).performClick();
        Activity inbox = AppHost.next();
        AppHost.next(); // the support articles the inbox shows first
        ((View) inbox.findViewById(R.id.tv_leave_msg).getParent()).performClick();
        // For this customer the leave-message row shows a dialog form rather than starting
        // ChatActivity at once.
        AppHost.settle();
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        View start = form.findViewById(R.id.btn_start_chat);
        ((com.dalnevan.uae.view.VirginEditView) form.findViewById(R.id.edit_name)).getEditText().setText("Sara Khalid");
        ((com.dalnevan.uae.view.VirginEditView) form.findViewById(R.id.edit_email)).getEditText().setText("sara.k@");
        // With "sara.k@" the e-mail is incomplete, so the start button stays disabled; setting a
        // full address enables it, which shows the check runs on each text change.
        assertFalse(start.isEnabled());
        ((com.dalnevan.uae.view.VirginEditView) form.findViewById(R.id.edit_email)).getEditText().setText("sara.k@example.ae");
        assertTrue(start.isEnabled());
        start.performClick();
        Activity chat = AppHost.next();
        assertEquals(ChatActivity.class, chat.getClass());
        // care.inquirer is what the operator's side received from the form, keyed by field name.
        assertEquals("Sara Khalid", care.inquirer.get("name"));
        assertEquals("sara.k@example.ae", care.inquirer.get("email"));
        // Starting the chat also closes the form.
        assertFalse(form.isShowing());
    }

    @Test
    public void unfreezeAsksForTheAccountsNumberAndCloses() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("omar@example.ae", "Secret123", "2002");
        // The JsonObject is held inside the account, so the status the backend writes when
        // unfreezing is visible here later through the same reference.
        JsonObject number = account.numbers.get(0).getAsJsonObject();
        number.addProperty("MSISDN", "971501112233");
        number.addProperty("Status", "6");
        // The profile carries an id_status block alongside the frozen number status.
        account.profile.add("id_status", JsonParser.parseString("{Status: 'Active', NextStatusDate: '2030-01-01T00:00:00Z'}"));
        // Signed in from the launcher, the home opens the frozen-account screen over itself.
        AppHost.signInFromLauncher(account);
        // Frames are paused before the home screen runs its start-up work, so the home can be
        // asserted first and the frozen-account screen it opens over itself comes second, after
        // settleFrames.
        AppHost.pauseFrames();
        assertEquals(UDSHomeActivity.class, AppHost.next().getClass());
        AppHost.settleFrames();
        // The frozen flag is derived from the number's status loaded at sign-in.
        assertTrue(NumberStore.isFrozen());
        Activity frozen = AppHost.next();
        assertEquals(AccountFrozenActivity.class, frozen.getClass());
        frozen.findViewById(R.id.btn_unfreeze_account).performClick();
        // Runs frames until the frozen screen finishes, which happens only after the unfreeze
        // request completes; the status check that follows relies on this.
        AppHost.settleFramesUntil(frozen::isFinishing);
        // The number's status moves from "6" to "5" as the backend handles the unfreeze request.
        assertEquals("5", number.get("Status").getAsString());
        assertFalse(NumberStore.isFrozen());
        assertTrue(frozen.isFinishing());
    }

    /** A signed-in customer with a line; the care data the stand-in holds for it. */
    private static CarePart.Care customer(StandInBackend.Account account) throws Exception {
        // Gives the first line a number before signing in, so the session starts with it. The
        // returned Care record is the backend's own, keyed by e-mail; tests change it after
        // sign-in and screens opened later load the changed data.
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501112233");
        AppHost.signIn(account);
        return AppHost.backend().part(CarePart.class).care(account.email);
    }

    @Test
    @Config(qualifiers = "h1600dp") // the three messages' rows all show
    public void inboxListsTheMessagesAndOffersReadingOneMarksItReadAndAnOffersButtonOpensItsScreen() throws Exception {
        CarePart.Care care = customer(new StandInBackend.Account("huda@example.ae", "Secret123", "3003"));
        // Messages are added in the order 5, 4, 3; two are UnSeen and one Read, so the inbox count
        // shows "2".
        care.inbox.add(JsonParser.parseString("{MessageID: 5, Title: 'Double data weekend', Description: 'Twice the data', body: 'Twice the data until Sunday', Date: '01-08-2026 10:00:00', StatusName: 'UnSeen', IsPopup: false, Category: 'Rewards'}"));
        care.inbox.add(JsonParser.parseString("{MessageID: 4, Title: 'Your bill is paid', Description: 'Paid', body: 'Paid', Date: '01-07-2026 10:00:00', StatusName: 'Read', IsPopup: false, Category: 'Rewards'}"));
        care.inbox.add(JsonParser.parseString("{MessageID: 3, Title: 'Welcome aboard', Description: 'Welcome', body: 'Welcome', Date: '01-06-2026 10:00:00', StatusName: 'UnSeen', IsPopup: false, Category: 'Rewards'}"));

        // One offer with a single primary button; its link is expected to open the loyalty screen.
        care.offers.add(JsonParser.parseString("{Title: 'Cashback doubled', Content: 'Twice the cashback this week', TabName: 'Rewards',"
                + " Buttons: [{Title: 'See my cashback', URL: 'https://offers-link.example/loyalty', Type: 'primary'}]}"));
        AppNavigator.INSTANCE.openInboxOffers(Robolectric.setupActivity(Activity.class));
        Activity inbox = AppHost.next();
        assertEquals(InboxOffersActivity.class, inbox.getClass());
        // The visible text is passed as the failure message so a failing run shows what was on
        // screen.
        assertTrue(AppHost.visibleText(inbox).toString(), AppHost.visibleText(inbox).containsAll(Arrays.asList("2", "Double data weekend", "Your bill is paid", "Welcome aboard")));
        ((RecyclerView) inbox.findViewById(R.id.inboxRecycler)).getChildAt(0).performClick();
        Activity message = AppHost.next();
        assertEquals(InboxDetailsActivity.class, message.getClass());
        AppHost.settle();
        // Index 0 is message 5, now held as Read after the details screen settled.
        assertEquals("Read", care.inbox.get(0).getAsJsonObject().get("StatusName").getAsString());

        // The operator's offer shows beside the messages; its button opens the screen it links to.
        message.finish();
        // Idling the main looper for a second lets the inbox refresh after the details screen
        // closes, before its texts are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.visibleText(inbox).containsAll(Arrays.asList("Cashback doubled", "Twice the cashback this week")));
        ((android.view.ViewGroup) inbox.findViewById(R.id.offersViewPager)).getChildAt(0).findViewById(R.id.primaryButton).performClick();
        // getNextStartedActivity reads the Intent the button started without launching it, so the
        // loyalty screen is checked by class name only.
        assertEquals(LoyaltyActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Mark all read: the stand-in holds every message read, and no row or count shows one as new.
        assertTrue(AppHost.visibleText(inbox).contains(inbox.getString(R.string.words34_new)));
        // Marks every message read through one request; settle and the idle below let the request
        // and the list refresh finish.
        inbox.findViewById(R.id.markAsReadButton).performClick();
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Every stored message is checked, not only the ones shown.
        for (com.google.gson.JsonElement stored : care.inbox) {
            assertEquals("Read", stored.getAsJsonObject().get("StatusName").getAsString());
        }
        assertFalse(AppHost.visibleText(inbox).contains(inbox.getString(R.string.words34_new)));
        // The unread-count view hides once no message is unread.
        assertFalse(inbox.findViewById(R.id.inboxMessagesCounts).isShown());

        // The inbox the offers link opens lists the messages, and one that came since; swiping one to the left deletes it.
        care.inbox.add(JsonParser.parseString("{MessageID: 2, Title: 'Roaming in Oman', Description: 'Your pass is ready', body: 'Use it from Muscat', Date: '01-05-2026 10:00:00', StatusName: 'UnSeen', IsPopup: false, Category: 'Rewards'}"));
        // The link opens InboxActivity, the plain message list, which loads message 2 added just
        // above.
        AppHost.view("https://www.dalnevan.ae/app/offers");
        Activity messages = AppHost.next();
        assertEquals(InboxActivity.class, messages.getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.visibleText(messages).containsAll(Arrays.asList("Double data weekend", "Your bill is paid", "Welcome aboard")));
        RecyclerView list = messages.findViewById(R.id.list);
        // The first row is message 5. Before the swipe the stored list is 5, 4, 3, 2; deleting 5
        // leaves 4, 3, 2, so the size is 3 and index 0 is message 4.
        swipeLeft(list, list.getChildAt(0));
        AppHost.settle();
        assertEquals(3, care.inbox.size());
        assertEquals(4, care.inbox.get(0).getAsJsonObject().get("MessageID").getAsInt());
        assertFalse(AppHost.visibleText(messages).contains("Double data weekend"));

        // The unread one tapped opens over the list with its text, and the operator holds it read.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Finds the row by its text, since after the delete the rows' positions no longer
            // match the stored order.
            if (AppHost.visibleText(list.getChildAt(i)).contains("Roaming in Oman")) list.getChildAt(i).performClick();
        }
        AppHost.settle();
        // The message opens as a fragment over the list; the last fragment the manager holds is
        // taken as the details.
        List<androidx.fragment.app.Fragment> shown = ((androidx.fragment.app.FragmentActivity) messages).getSupportFragmentManager().getFragments();
        View details = shown.get(shown.size() - 1).requireView();
        assertTrue(AppHost.visibleText(details).containsAll(Arrays.asList("Roaming in Oman", "Your pass is ready")));
        // The body is loaded into a WebView with loadDataWithBaseURL, so the shadow's last loaded
        // data is searched for the text.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.label_body)).getLastLoadDataWithBaseURL().data.contains("Use it from Muscat"));
        // After the delete, message 2 sits at index 2 of the stored list.
        assertEquals("Read", care.inbox.get(2).getAsJsonObject().get("StatusName").getAsString());
    }

    /** Swipes a row of the list to the left, as a finger does: down near its right edge, across, up. */
    private static void swipeLeft(RecyclerView list, View row) {
        // The touch starts at 90% of the list's width, level with the middle of the row.
        float x = list.getWidth() * 0.9f;
        float y = row.getTop() + row.getHeight() / 2f;
        // All events share this down time, and their event times are counted from it.
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 8% of the width each, 20 ms apart; on a list 1000 pixels wide the finger
        // goes 820, 740 and so on down to 100.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 20, android.view.MotionEvent.ACTION_MOVE, x - i * list.getWidth() * 0.08f, y, 0));
        }
        // The finger lifts 220 ms after going down, at 10% of the width, the same point the last
        // move reached (0.9 minus 0.8).
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 220, android.view.MotionEvent.ACTION_UP, x - list.getWidth() * 0.8f, y, 0));
        // Two seconds of idling let the swipe animation end and the delete callback run before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    @Config(qualifiers = "h1600dp") // the rewards screen's booster list comes below its other parts
    public void loyaltyShowsTheTierProgressAndCashbackItsHistoryAndTheBoostersItPaysFor() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("salem@example.ae", "Secret123", "4004");
        CarePart.Care care = customer(account);
        // A cashback counter of 30 in the balance, alongside the loyalty record's own cashback
        // figures set below.
        account.balance.add("balance_details", JsonParser.parseString("[{Category: 'Cashback', Total: 30, Counters: [{Value: 30, SubCategory: 'AC.LoyaltyBonus_Ctr'}]}]"));
        // A 1 GB data booster priced 10; the rewards list is expected to show that price in its
        // subtitle and hand the value 1 to the purchase screen.
        AppHost.backend().part(CarePart.class).boosters.add(JsonParser.parseString("{ID: 61, Name: 'Data 1', Type: 'DATA', Value: 1, Price: 10, Unit: 'GB', Validity: '30'}"));
        AppHost.backend().part(CarePart.class).entertainments.add(JsonParser.parseString("{ID: 71, Name: 'Internet calling', Type: 'VOIP', Status: 'Available',"
                + " PriceDetails: {OriginalPrice: 5, OriginalPriceVATExc: 5, Price: 5, PriceVATExc: 5, VATPercentage: 0}, Validity: '30', Value: 1}"));
        // With 250 points and Silver spanning 0 to 1000, the next tier, Gold, starts at 1000, so
        // 1000 minus 250 gives the 750 points to go; Gold's 10% is the cashback named with it.
        care.points = 250;
        care.loyalty.addProperty("estimatedCashback", 12.5);
        care.loyalty.addProperty("accumulatedCashback", 30);
        care.tiers.add(JsonParser.parseString("{id: 1, name: 'Silver', minPoints: 0, maxPoints: 1000, cashbackPercentage: 5, order: 1, isHighestTier: false}"));
        care.tiers.add(JsonParser.parseString("{id: 2, name: 'Gold', minPoints: 1000, maxPoints: 5000, cashbackPercentage: 10, order: 2, isHighestTier: true}"));

        AppHost.view("https://www.dalnevan.ae/help/loyalty");
        // The link opens LoyaltyActivity; estimatedCashback 12.5 is expected shown with two
        // decimals, as "12.50".
        Activity loyalty = AppHost.next();
        assertEquals(LoyaltyActivity.class, loyalty.getClass());
        // 750 points to go to the next tier, which pays 10% cashback.
        assertTrue(AppHost.visibleText(loyalty).containsAll(Arrays.asList(
                loyalty.getString(R.string.label_loyalty_eta_cashback, "12.50"),
                loyalty.getString(R.string.label_loyalty_info_no_tier, 750, 10))));
        // The history screen shows the accumulated cashback of 30 as a price under the saved
        // label.
        loyalty.findViewById(R.id.historyButton).performClick();
        Activity history = AppHost.next();
        assertEquals(LoyaltyHistoryActivity.class, history.getClass());
        assertTrue(AppHost.visibleText(history).containsAll(Arrays.asList(
                history.getString(R.string.label_you_saved), history.getString(R.string.label_price, "30"))));

        // Spend rewards lists the boosters the cashback pays for; one is picked to buy from the wallet.
        history.finish();
        // Spending rewards loads the booster and entertainment lists; the settle and idle let both
        // requests and the lists' layout finish.
        loyalty.findViewById(R.id.spendRewardsButton).performClick();
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.visibleText(loyalty).toString(),
                AppHost.visibleText(loyalty).contains(loyalty.getString(R.string.s2_17_loyalty_RewardsList_Item_Label_Subtitle, "10")));
        ((RecyclerView) loyalty.findViewById(R.id.dataBoosterList)).getChildAt(0).performClick();
        Intent purchase = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BoosterPurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        // The default passed to getFloatExtra is 0, so a missing extra fails the check instead of
        // passing.
        assertEquals(1f, purchase.getFloatExtra("EXTRA_DEFAULT_VALUE_DATA_BOOSTER", 0), 0.001f);
        // The entertainment add-ons the cashback pays for are listed too; internet calling opens its screen.
        assertTrue(AppHost.visibleText(loyalty).contains("Internet calling"));
        ((RecyclerView) loyalty.findViewById(R.id.entertainmentList)).getChildAt(0).performClick();
        // Internet calling is the only entertainment add-on, so row 0 is it.
        assertEquals(InternetCallsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loyaltyHistoryShowsTheCurrentCyclesPointsAndCashbackPercentage() throws Exception {
        CarePart.Care care = customer(new StandInBackend.Account("maha@example.ae", "Secret123", "4005"));
        care.points = 250;
        care.loyalty.addProperty("accumulatedCashback", 30);
        care.tiers.add(JsonParser.parseString("{id: 1, name: 'Silver', minPoints: 0, maxPoints: 1000, cashbackPercentage: 5, order: 1, isHighestTier: false}"));
        care.tiers.add(JsonParser.parseString("{id: 2, name: 'Gold', minPoints: 1000, maxPoints: 5000, cashbackPercentage: 10, order: 2, isHighestTier: true}"));
        // The current cycle's 120 collected points and its tier's 5% are what the history row is
        // expected to show, apart from the account's 250 points.
        care.cashbackCycles.add(JsonParser.parseString("{cashbackTrxId: 1, collectedPoints: 120, currentCycle: true, earnedCashback: 6,"
                + " fromDate: 1780000000, items: [], tierCashbackPercentage: 5, tierName: 'Silver', locked: false}"));

        AppHost.view("https://www.dalnevan.ae/help/loyalty");
        Activity loyalty = AppHost.next();
        loyalty.findViewById(R.id.historyButton).performClick();
        Activity history = AppHost.next();
        assertEquals(LoyaltyHistoryActivity.class, history.getClass());
        // The cycle's row keeps its texts once it is on screen.
        assertTrue(AppHost.visibleText(history).toString(), AppHost.visibleText(history).containsAll(Arrays.asList(
                history.getString(R.string.label_cashback_percentage_value, 5), history.getString(R.string.label_pts_value, "120"))));
    }

    /** Signs the customer in, opens the support chat as the app does and writes the first message, which opens a ticket. */
    private static Activity chatWithSupport(StandInBackend.Account account, String message) throws Exception {
        // Every onboarding flag is set and is_mnp is false, so the customer counts as active and
        // the leave-message row opens ChatActivity directly, without the name and e-mail form the
        // contact-us test meets.
        for (String step : new String[] {"is_sim_activated", "is_number_selected", "is_plan_selected", "is_plan_paid"}) {
            account.flowStatusFlags.addProperty(step, true);
        }
        account.flowStatusFlags.addProperty("is_mnp", false);
        customer(account);

        // Opens the chat the way the app does, through AppNavigator, so the redirect screen comes
        // first.
        AppNavigator.INSTANCE.openChat(Robolectric.setupActivity(Activity.class));
        Activity intro = AppHost.next();
        assertEquals(ChatRedirectActivity.class, intro.getClass());
        intro.findViewById(R.id.btn_lets_chat).performClick();
        Activity inbox = AppHost.next();
        assertEquals(ChatInboxActivity.class, inbox.getClass());
        AppHost.next(); // the support articles the inbox shows first
        ((View) inbox.findViewById(R.id.tv_leave_msg).getParent()).performClick();
        Activity chat = AppHost.next();
        assertEquals(ChatActivity.class, chat.getClass());
        ((EditText) chat.findViewById(R.id.edit_chat_message)).setText(message);
        // Sending the first message opens the ticket; settle lets the chat SDK's calls finish
        // before the caller reads the chat service.
        chat.findViewById(R.id.btn_chat_send).performClick();
        AppHost.settle();
        return chat;
    }

    @Test
    @Config(qualifiers = "h1600dp") // the closed conversations come below the open ones
    public void chatWithSupportOpensATicketWhereTheAgentAnswersAndTheTicketIsListed() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("nadia@example.ae", "Secret123", "5005");
        // The chat user's id, under which the tickets are looked up below, carries this
        // account_id.
        account.profile.addProperty("account_id", "5005");
        account.profile.addProperty("first_name", "Nadia");
        Activity chat = chatWithSupport(account, "My data stopped working");
        // The chat signed in with the gateway's token and opened a ticket under the customer's first name.
        StandInChatService.Ticket ticket = StandInChatService.get().tickets("5005@telecom.example", false).get(0);
        assertEquals("Nadia", ticket.title);
        assertEquals("My data stopped working", StandInChatService.get().messages(ticket.channelUrl).get(0).text);

        // The agent's message is posted on the ticket's channel, as the chat service delivers it
        // to the open screen.
        StandInChatService.get().agentSays(ticket.channelUrl, "Rami", "Let me check your line");
        AppHost.settle();
        // The list shows the new message at its next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.visibleText(chat).containsAll(Arrays.asList("Rami", "Let me check your line")));

        // The operator also holds a help ticket in progress for the account.
        AppHost.backend().part(CarePart.class).care(account.email).helpTickets.add(JsonParser.parseString("{TicketKey: 'HLP-2041', Status: 'InProgress'}"));
        chat.finish();
        // The link opens ChatInboxActivity, where the open conversation is listed with the agent's
        // last message.
        AppHost.view("https://www.dalnevan.ae/help/support_tickets");
        Activity tickets = AppHost.next();
        assertEquals(ChatInboxActivity.class, tickets.getClass());
        assertTrue(AppHost.visibleText(tickets).containsAll(Arrays.asList("Rami", "Let me check your line")));
        // The Tickets switch counts it and, turned on, lists it.
        tickets.findViewById(R.id.ticketsSwitch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.visibleText(tickets.findViewById(R.id.ticketsSwitch)).contains("1"));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) tickets.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(AppHost.visibleText(tickets.findViewById(R.id.inProgressRecycler))
                .containsAll(Arrays.asList("HLP-2041", tickets.getString(R.string.s6_12_HLP_TicketCard_Status_Label_InProgress))));

        // The ticket opened from the list shows its conversation; the customer's reply joins the same ticket.
        android.widget.ListView list = tickets.findViewById(R.id.list_view);
        // performItemClick is given the adapter's view for position 0, so the click works whether
        // or not the ListView has laid out its rows.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity reply = AppHost.next();
        assertEquals(ChatActivity.class, reply.getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.visibleText(reply).containsAll(Arrays.asList("My data stopped working", "Let me check your line")));
        ((EditText) reply.findViewById(R.id.edit_chat_message)).setText("It works again, thanks");
        reply.findViewById(R.id.btn_chat_send).performClick();
        AppHost.settle();
        // The reply is the last message of the same channel, and the customer still has one
        // ticket, so replying opened no new one.
        List<StandInChatService.Message> history = StandInChatService.get().messages(ticket.channelUrl);
        assertEquals("It works again, thanks", history.get(history.size() - 1).text);
        assertEquals(1, StandInChatService.get().tickets("5005@telecom.example", false).size());

        // The agent closes the ticket: the list opened again shows it among the closed conversations, and opened
        // from there it shows the conversation and takes no more messages.
        reply.finish();
        // Closing the ticket on the chat service's side moves it from the open to the closed
        // conversations when the list loads again.
        StandInChatService.get().close(ticket);
        AppHost.view("https://www.dalnevan.ae/help/support_tickets");
        Activity again = AppHost.next();
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The agent's name shows in the closed container and no longer in the open one.
        assertTrue(AppHost.visibleText(again.findViewById(R.id.closedContainer)).contains("Rami"));
        assertFalse(AppHost.visibleText(again.findViewById(R.id.openContainer)).contains("Rami"));
        android.widget.ListView closed = again.findViewById(R.id.closeTicketFragmentView).findViewById(R.id.list_view);
        closed.performItemClick(closed.getAdapter().getView(0, null, closed), 0, 0);
        Activity read = AppHost.next();
        assertEquals(ChatActivity.class, read.getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.visibleText(read).contains("It works again, thanks"));
        // The composer is disabled, so a closed ticket takes no more messages.
        assertFalse(read.findViewById(R.id.edit_chat_message).isEnabled());
    }

    @Test
    public void aMessageThatFailedToSendIsRetriedFromItsText() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("yara@example.ae", "Secret123", "5009");
        account.profile.addProperty("account_id", "5009");
        account.profile.addProperty("first_name", "Yara");
        Activity chat = chatWithSupport(account, "Hello");
        StandInChatService.Ticket ticket = StandInChatService.get().tickets("5009@telecom.example", false).get(0);
        // The connection drops: the next message fails and its row says so.
        com.sendbird.android.SendbirdChat.disconnect(null);
        ((EditText) chat.findViewById(R.id.edit_chat_message)).setText("Are you there?");
        // With the connection down, the send fails and the row is expected to show the
        // failed-message label.
        chat.findViewById(R.id.btn_chat_send).performClick();
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.visibleText(chat).contains(chat.getString(R.string.label_message_failed)));

        // Back online, the customer taps the failed message's text and retries it.
        com.sendbird.android.SendbirdChat.connect("5009@telecom.example", StandInChatService.get().issueToken("5009@telecom.example"), null);
        // Reconnects with a fresh token from the chat service for the same user, so the retry can
        // go out.
        AppHost.settle();
        RecyclerView list = chat.findViewById(R.id.recycler_chat);
        // Rows without a label_message, such as non-text rows, give null and are skipped; only the
        // failed message's text is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.label_message);
            if (text != null && "Are you there?".contentEquals(text.getText())) text.performClick();
        }
        AppHost.settle();
        // The tap opens a dialog whose retry button is found by its text.
        SignUpTest.tapDialogButton(chat, chat.getString(R.string.btn_retry));
        List<StandInChatService.Message> history = StandInChatService.get().messages(ticket.channelUrl);
        // The retried text is the last message on the ticket's channel, so the retry reached the
        // same conversation.
        assertEquals("Are you there?", history.get(history.size() - 1).text);
    }

    @Test
    public void closingTheChatAsksTheNpsQuestionAndSendsTheAnswer() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("laila@example.ae", "Secret123", "5006");
        account.profile.addProperty("account_id", "5006");
        account.profile.addProperty("first_name", "Laila");
        SessionManager.setLatestLoggedEmail(account.email); // as the sign-in screen keeps it
        Activity chat = chatWithSupport(account, "Thanks, all sorted");

        // Closes the chat from the options menu; the confirm dialog shows after settling.
        shadowOf(chat).clickMenuItem(R.id.action_close_chat);
        AppHost.settle();
        // Confirms through the dialog's positive button, found by id.
        SignUpTest.tapDialogButton(chat, R.id.hPositiveButton);
        // Closing and asking for the survey take several rounds of work, so settle repeats until
        // the event is recorded, at most 30 times, so the test fails instead of hanging.
        for (int i = 0; i < 30 && !Usabilla.INSTANCE.getEvents().contains("EndChatFeedback"); i++) {
            AppHost.settle();
        }
        // The ticket closed and the survey SDK was asked for the end-of-chat survey.
        assertTrue(StandInChatService.get().tickets("5006@telecom.example", false).isEmpty());
        assertEquals("EndChatFeedback", Usabilla.INSTANCE.getEvents().get(Usabilla.INSTANCE.getEvents().size() - 1));

        // The survey SDK's part: the customer rates 9 and sends the survey, which closes on its last page.
        EventBus.getDefault().post(new FeedbackEvent(new FeedbackResult(9, -1, true)));
        // The answers the backend received, one map per submitted survey.
        List<Map<String, String>> answers = AppHost.backend().part(CarePart.class).surveyAnswers;
        // Same bounded wait as above, here until the first answer arrives.
        for (int i = 0; i < 30 && answers.isEmpty(); i++) {
            AppHost.settle();
        }
        // The e-mail comes from the latest logged e-mail set at the start, and the answer "9" is
        // the rating passed in the FeedbackResult.
        assertEquals("laila@example.ae", answers.get(0).get("email"));
        assertEquals("4", answers.get(0).get("survey_type"));
        assertEquals("9", answers.get(0).get("answer"));
    }

    @Test
    public void carbonOffsetDonationIsPaidFromTheWalletAndShowsTheOffsetDate() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("karim@example.ae", "Secret123", "6006");
        // A wallet balance of 120 and a sustainability add-on with no subscriptions yet, so the
        // screen first shows its menu.
        account.balance.addProperty("total", 120);
        account.addons.add(JsonParser.parseString("{ID: 31, Type: 'Sustainability', Subscriptions: []}"));
        CarePart.Care care = customer(account);

        AppHost.view("https://www.dalnevan.ae/help/sustainability");
        Activity eco = AppHost.next();
        assertEquals(SustainabilityActivity.class, eco.getClass());
        // Joining opens the donation entry, after settling.
        eco.findViewById(R.id.countMeInButton).performClick();
        AppHost.settle();
        ((EditText) eco.findViewById(R.id.donationValueEditText)).setText("25");
        eco.findViewById(R.id.btn_pay).performClick();
        AppHost.settle();
        // No method chosen yet: the wallet is picked from the methods offered, then the donation confirmed.
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getChildAt(0).performClick();
        AppHost.settle();
        eco.findViewById(R.id.btn_pay).performClick();
        // The confirmation dialog's right button confirms the donation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppHost.settle();

        // One donation of 25 was recorded.
        assertEquals(Collections.singletonList(25f), care.donations);
        // The wallet pays it: 120 minus 25 leaves 95.
        assertEquals(95f, account.balance.get("total").getAsFloat(), 0.001f);
        // The date the screen shows is built from the renewal date the backend wrote on the new
        // subscription: its first ten characters with dashes turned to dots, so a value in the
        // form YYYY-MM-DD becomes YYYY.MM.DD.
        String until = account.addons.get(0).getAsJsonObject().getAsJsonArray("Subscriptions").get(0).getAsJsonObject()
                .get("RenewalDate").getAsString().substring(0, 10).replace('-', '.');
        assertTrue(AppHost.visibleText(eco).contains(eco.getString(R.string.s28_1_EcoHome_Active_Label_CarbonNegativeUntil, until)));

        // Opened again, the screen skips the menu for a donor and shows the date the carbon is offset to.
        eco.finish();
        AppHost.view("https://www.dalnevan.ae/help/sustainability");
        Activity again = AppHost.next();
        // For a customer with a subscription the screen opens on its active state, with the share
        // button showing.
        assertTrue(again.findViewById(R.id.shareButton).isShown());
        assertTrue(AppHost.visibleText(again).contains(eco.getString(R.string.s28_1_EcoHome_Active_Label_CarbonNegativeUntil, until)));
    }

    @Test
    public void helpCentreOpensTheFeedbackFormAndSendsACoverageReport() throws Exception {
        // The coverage form sends the report for a signed-in customer, so one is signed in first.
        customer(new StandInBackend.Account("leila@example.ae", "Secret123", "7007"));
        StandInBackend.State state = AppHost.backend().state;
        state.faqTopics.add(JsonParser.parseString("{id: 3, name: 'Feedback', slug: 'feedback', articles: []}"));
        // The report-coverage slug is what opens the coverage form; the feedback slug opens the
        // feedback screen.
        state.faqTopics.add(JsonParser.parseString("{id: 9, name: 'Bad coverage', slug: 'report-coverage', articles: []}"));
        Activity caller = Robolectric.setupActivity(Activity.class);
        caller.startActivity(new Intent(caller, HelpCenterListActivity.class));
        Activity faqs = AppHost.next();
        // The feedback screen is only checked for its class; open on the same list then continues
        // with the coverage topic.
        assertEquals(HelpCenterFeedbackActivity.class, open(faqs, "Feedback").getClass());

        Activity coverage = open(faqs, "Bad coverage");
        ((Spinner) coverage.findViewById(R.id.spinner_problem_type)).setSelection(1);
        ((Spinner) coverage.findViewById(R.id.spinner_problem_description)).setSelection(2);
        // Changing the location starts the map screen for a result, which is answered below
        // without running it.
        coverage.findViewById(R.id.btn_change_location).performClick();
        // The map screen hands back the place the customer chose.
        shadowOf(coverage).receiveResult(shadowOf(coverage).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_location_lat_lng", new LatLng(25.204849, 55.270782)));
        // With the place set and both spinners chosen, the submit button enables.
        AppHost.settle();
        assertTrue(coverage.findViewById(R.id.btn_submit).isEnabled());
        coverage.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();

        assertEquals(1, AppHost.backend().part(CarePart.class).coverageReports.size());
        java.util.Map<String, String> report = AppHost.backend().part(CarePart.class).coverageReports.get(0);
        // Spinner positions are zero-based while the string names count from one: position 1 gives
        // title_coverage_type_2 and position 2 gives title_coverage_desc_3.
        assertEquals(coverage.getString(R.string.title_coverage_type_2), report.get("location_type"));
        assertEquals(coverage.getString(R.string.title_coverage_desc_3), report.get("problem_description"));
        // The latitude is sent as text with the same six decimals it was chosen with.
        assertEquals("25.204849", report.get("lat"));
        // Sending the report closes the form.
        assertTrue(coverage.isFinishing());
    }

    @Test
    public void termsFromTheSignInScreenOpenTheLegalDocumentAsked() throws Exception {
        // Starts from the welcome screen, signed out, as a new customer would.
        AppHost.welcome().findViewById(R.id.loginButton).performClick();
        Activity login = AppHost.next();
        assertEquals(LoginActivity.class, login.getClass());
        login.findViewById(R.id.label_terms).performClick();
        Activity terms = AppHost.next();
        assertEquals(TermsAndConditionsActivity.class, terms.getClass());
        // The fourth link of the terms screen opens its document in a web view.
        terms.findViewById(R.id.legalStuffLink4Button).performClick();
        Activity document = AppHost.next();
        assertEquals(LegalStuffWebViewActivity.class, document.getClass());
        assertTrue(AppHost.visibleText(document).contains(document.getString(R.string.s6_13_Terms_And_Conditions_Button_Link_4)));
        // The web view loads the document's address, which the shadow records.
        assertEquals("https://www.telco.example/privacy-policy",
                shadowOf((WebView) document.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aVoiceCallFromSupportIsAnsweredShowsConnectedAndHangsUp() throws Exception {
        customer(new StandInBackend.Account("omar@example.ae", "Secret123", "8008"));
        // Answering needs camera and microphone access; the decline test shows none is needed to
        // refuse.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The support agent rings this customer.
        DirectCall ringing = new DirectCall("call-7", new User("agent-7", "Support agent", null), DirectCallUserRole.CALLEE, false);
        // Registers the call with the SDK, so ring can find it by id; ring must come after this
        // line.
        SendBirdCall.incoming(ringing);
        Activity incoming = ring("call-7");
        assertTrue(AppHost.visibleText(incoming).contains("Support agent"));

        // Accepting a voice call starts VoiceCallActivity.
        incoming.findViewById(R.id.btn_accept).performClick();
        Activity call = AppHost.next();
        assertEquals(VoiceCallActivity.class, call.getClass());
        AppHost.settle();
        assertTrue(ringing.isOngoing());
        assertTrue(AppHost.visibleText(call).contains(call.getString(R.string.label_call_connected)));
        assertFalse(AppHost.visibleText(call).contains(call.getString(R.string.words34_muted)));

        // Ending from the call screen ends the call in the SDK and closes the screen.
        call.findViewById(R.id.image_view_end).performClick();
        AppHost.settle();
        assertTrue(ringing.isEnded());
        assertTrue(call.isFinishing());

        // Support rings again, on video: the call shows connected, and with no one muted it does not read "Muted".
        DirectCall video = new DirectCall("call-9", new User("agent-7", "Support agent", null), DirectCallUserRole.CALLEE, true);
        // A video call under a new id, registered before ring reads whether it is a video call.
        SendBirdCall.incoming(video);
        ring("call-9").findViewById(R.id.btn_accept).performClick();
        Activity videoCall = AppHost.next();
        // Accepting a video call starts VideoCallActivity instead of the voice screen.
        assertEquals(VideoCallActivity.class, videoCall.getClass());
        AppHost.settle();
        assertTrue(video.isOngoing());
        List<String> shown = AppHost.visibleText(videoCall);
        assertTrue(shown.toString(), shown.contains(videoCall.getString(R.string.label_call_connected)));
        assertFalse(shown.toString(), shown.contains(videoCall.getString(R.string.words34_muted)));
    }

    /** The push hands the incoming-call screen the ringing call's data. */
    private static Activity ring(String callId) {
        // The call's details in the form the push hands the incoming-call screen.
        ErrorState.ChannelBuilderParams data = new ErrorState.ChannelBuilderParams();
        data.callId = callId;
        data.calleeIdToDial = "agent-7";
        // Read from the call the SDK holds, which is why the call is registered first; an id the
        // SDK has not seen gives no call to read.
        data.isVideoCall = SendBirdCall.getCall(callId).isVideoCall();
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The data goes in under the screen's own extra key, as the push would send it.
        caller.startActivity(new Intent(caller, IncomingCallActivity.class).putExtra(IncomingCallActivity.serviceDataExtraKey, data));
        return AppHost.next();
    }

    @Test
    public void decliningACallFromSupportEndsItUnanswered() throws Exception {
        customer(new StandInBackend.Account("omar@example.ae", "Secret123", "8008"));
        DirectCall ringing = new DirectCall("call-8", new User("agent-7", "Support agent", null), DirectCallUserRole.CALLEE, false);
        // A voice call, rung the same way as in the answer test.
        SendBirdCall.incoming(ringing);
        Activity incoming = ring("call-8");
        // No camera or microphone access is needed to say no.
        incoming.findViewById(R.id.btn_decline).performClick();
        // Declining starts one more activity, which is taken so the settle and checks that follow
        // run after it.
        AppHost.next();
        AppHost.settle();
        assertTrue(ringing.isEnded());
        // The call ended without ever being accepted.
        assertFalse(ringing.isAccepted());
        assertTrue(incoming.isFinishing());
    }
}
