package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dalnevan.uae.ui.number_management.parental_control.ParentalControlActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.activity.BookedNumberDetailsActivity;
import com.dalnevan.uae.activity.GetYourSimNowActivity;
import com.dalnevan.uae.activity.MyNumbersActivity;
import com.dalnevan.uae.activity.NumbersForIDActivity;
import com.dalnevan.uae.activity.StoreSIMActivationActivity;
import com.dalnevan.uae.fragment.LocationOutsideUaeDialogFragment;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.GenericDialogFragment;
import com.dalnevan.uae.fragment.NumberBookingCongratulationFragment;
import com.dalnevan.uae.fragment.NumberBookingFragment;
import com.dalnevan.uae.ui.number_booking.number_confirmation.NumberBookingConfirmationFragment;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.ConfigStrings;
import com.dalnevan.uae.view.VirginPasswordEditText;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonArray;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdDocumentType;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.results.date.Date;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.nav.AppNavigator;
import backend.AccountPart;
import backend.CarePart;
import backend.IdentityPart;
import backend.PlansPart;
import backend.SignUpPart;
import backend.StandInBackend;

/** A signed-in customer's lines and SIMs: the list, renaming, and what each line's screens offer. */
@RunWith(RobolectricTestRunner.class)
public class NumbersTest {
    private static final String EMAIL = "salem@example.ae";

    private StandInBackend.Account account;

    /** Signs in an account with two lines, the second one named by the customer. */
    private Context signIn() throws Exception {
        account = new StandInBackend.Account(EMAIL, "Secret123", "3001");
        account.profile.addProperty("is_password_set", true);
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
    public void signOut() throws Exception {
        SessionManager.clearUserSession();
        VirginApp.clearFlow();
        SessionManager.setNumberDetails(null);
        PlayServicesDevice.country = "AE";
        AppHost.backend().part(SignUpPart.class).simLimit = 5;
    }

    /** Opens the numbers screen as the home tab's Manage numbers does, with the SIMs the app has loaded. */
    static Activity openNumbers(Context app) throws Exception {
        AppNavigator.INSTANCE.openNumbersManagement(Robolectric.setupActivity(Activity.class), ApiClient2.createServiceC(app).getSimDetails().execute().body());
        return AppHost.next();
    }

    @Test
    public void linesAreListedAndOneIsRenamedAtTheOperator() throws Exception {
        Context app = signIn();
        // The second line has a plan of its own, 25 GB of data, which its card shows.
        JsonObject kids = account.currentPlans.deepCopy();
        kids.add("plans", JsonParser.parseString("[{ServiceType: 'DATA', CurrentPlans: [{ID: 8, Type: 'DATA', Value: 26843545600, Remaining: 26843545600, IsChangeBase: true}]}]"));
        account.linePlans.put("971501230002", kids);
        Activity screen = openNumbers(app);
        assertTrue(AppHost.visibleText(screen).toString(), AppHost.visibleText(screen).contains("Kids"));
        assertTrue(((TextView) secondCard(screen).findViewById(R.id.planDetailsLabel)).getText().toString().contains("25"));

        // The second line's menu: Rename, a new name, Save.
        ViewGroup card = secondCard(screen);
        card.findViewById(R.id.menuButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        ((EditText) card.findViewById(R.id.simNameEdit)).setText("School");
        card.findViewById(R.id.saveNameButton).performClick();
        AppHost.settle();

        assertEquals("School", account.numbers.get(1).getAsJsonObject().get("TagName").getAsString());
        assertTrue(AppHost.visibleText(screen).contains("School"));
    }

    @Test
    public void parentalControlsOfAMinorsSimBlockItsData() throws Exception {
        Context app = signIn();
        account.numbers.get(1).getAsJsonObject().addProperty("IsMinor", true);
        Activity numbers = openNumbers(app);

        // The minor's card offers its parental controls.
        secondCard(numbers).findViewById(R.id.parentalControlLabel).performClick();
        Activity controls = AppHost.next();
        assertEquals(ParentalControlActivity.class, controls.getClass());

        // A daily limit: its switch, 1 GB of the options, Confirm; the limit is the line's and shows.
        controls.findViewById(R.id.toggle_daily_limit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppHost.tap((View) controls.findViewById(R.id.limit_layout).findViewWithTag(1073741824L).getParent());
        AppHost.tap(controls.findViewById(R.id.btn_confirm));
        AppHost.settle();
        JsonObject limit = AppHost.backend().part(AccountPart.class).parentalControl(account, "3002").getAsJsonObject("DailyLimit");
        assertTrue(limit.get("IsEnabled").getAsBoolean());
        assertEquals(1073741824L, limit.get("Limit").getAsLong());
        assertEquals("1" + controls.getString(R.string.label_data_unit_gb), ((TextView) controls.findViewById(R.id.lbl_amount_daily)).getText().toString());

        controls.findViewById(R.id.toggle_block_data).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppHost.settle();

        JsonObject saved = AppHost.backend().part(AccountPart.class).parentalControl(account, "3002");
        assertTrue(saved.get("IsBlocked").getAsBoolean());

        // Unblocked: the line's data is free again and the time controls can be switched on.
        controls.findViewById(R.id.toggle_block_data).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppHost.settle();
        assertFalse(saved.get("IsBlocked").getAsBoolean());
        assertTrue(controls.findViewById(R.id.toggle_time_controls).isEnabled());

        // Time controls, Everyday: 7:00 to 21:00 picked, Confirm; every day holds the range, and it shows.
        controls.findViewById(R.id.toggle_time_controls).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppHost.tap(controls.findViewById(R.id.layout_every_day));
        pickTime(controls, 7);
        pickTime(controls, 21);
        AppHost.tap(controls.findViewById(R.id.btn_confirm_time));
        AppHost.settle();
        JsonObject time = saved.getAsJsonObject("TimeControl");
        assertTrue(time.get("IsEnabled").getAsBoolean());
        assertFalse(time.get("IsTimeCustomizedForEveryDay").getAsBoolean());
        assertEquals("21:00:00", time.getAsJsonArray("WeekDays").get(6).getAsJsonObject().getAsJsonObject("Time").get("End").getAsString());
        assertEquals("7:00 AM - 9:00 PM", ((TextView) controls.findViewById(R.id.lbl_set_time_everyday)).getText().toString());

        // Customized: Sunday unticked, Confirm; Sunday has no time, Monday keeps the range.
        AppHost.tap(controls.findViewById(R.id.tabs_time_controls).findViewById(1));
        ViewGroup days = controls.findViewById(R.id.layout_customize_days);
        AppHost.tap(days.getChildAt(6).findViewById(R.id.checbox_day));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AppHost.tap(controls.findViewById(R.id.btn_confirm_time));
        AppHost.settle();
        assertTrue(time.get("IsTimeCustomizedForEveryDay").getAsBoolean());
        assertFalse(time.getAsJsonArray("WeekDays").get(6).getAsJsonObject().get("IsEnabled").getAsBoolean());
        assertEquals(controls.getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Label_SetTime),
                ((TextView) days.getChildAt(6).findViewById(R.id.lbl_set_time)).getText().toString());
        assertEquals("7:00 AM - 9:00 PM", ((TextView) days.getChildAt(0).findViewById(R.id.lbl_set_time)).getText().toString());
    }

    @Test
    public void anEnabledDailyLimitOfZeroStillOpensTheControls() throws Exception {
        Context app = signIn();
        account.numbers.get(1).getAsJsonObject().addProperty("IsMinor", true);
        // The operator holds a daily limit that is on but has no amount.
        JsonObject limit = AppHost.backend().part(AccountPart.class).parentalControl(account, "3002").getAsJsonObject("DailyLimit");
        limit.addProperty("IsEnabled", true);
        secondCard(openNumbers(app)).findViewById(R.id.parentalControlLabel).performClick();
        Activity controls = AppHost.next();
        AppHost.settle();

        assertEquals(ParentalControlActivity.class, controls.getClass());
        // The screen goes on to offer the limit's amounts.
        assertNotNull(controls.findViewById(R.id.limit_layout).findViewWithTag(1073741824L));
    }

    /** Picks a whole hour on the time picker the screen shows, as its OK button hands it back. */
    private static void pickTime(Activity screen, int hour) {
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("TimePickerDialog");
        picker.getOnTimeSetListener().onTimeSet(picker, hour, 0, 0);
        picker.dismiss();
    }

    @Test
    public void aSimBecomesAMinorsSimOnceTheMinorsIdIsScanned() throws Exception {
        Context app = signIn();
        AppHost.backend().state.businessConfig.addProperty("enable_convert_minor", true);
        BusinessConfigManager.getInstance().setConfig(ApiClient2.createBusinessConfigApi(app).getBusinessConfig().execute().body());
        Activity numbers = openNumbers(app);

        // The second line's menu: Minor SIM, the terms agreed, then the account's password.
        ViewGroup card = secondCard(numbers);
        card.findViewById(R.id.menuButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        Activity minorSim = AppHost.next();
        // Confirm shows its word and stays off until the terms are ticked.
        assertFalse(minorSim.findViewById(R.id.btn_confirm).isEnabled());
        assertTrue(AppHost.visibleText(minorSim).contains(minorSim.getString(R.string.btn_confirm)));
        minorSim.findViewById(R.id.cb_agree_to_terms).performClick();
        AppHost.tap(minorSim.findViewById(R.id.btn_confirm));
        Activity gate = AppHost.next();
        ((VirginPasswordEditText) gate.findViewById(R.id.et_password)).setText("Secret123");
        gate.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle();
        Activity verification = returnTo(minorSim, gate);

        // Got it, the scan notice's button, and the scanner reads the card of a child born in 2014: its front, then (a second later) the back's zone.
        verification.findViewById(R.id.btn_got_it).performClick();
        positiveButton(verification);
        RecognizerRunnerView.cardFront = true;
        RecognizerRunnerView.document = new MrzResult(MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD, "ARE", "SALEM", "MARIAM",
                "323456789", "784201412345671", "ARE", "F", new Date(3, 4, 2014), new Date(1, 5, 2040));
        Activity scanner = AppHost.next();
        for (int i = 0; i < 3 && !scanner.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(verification).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Activity result = AppHost.next();
        assertTrue(AppHost.visibleText(result).toString(), AppHost.visibleText(result).containsAll(Arrays.asList("MARIAM", "03.04.2014")));
        // Continue, Scan again and the confirmation show their words; Continue stays off until the details are confirmed.
        assertFalse(result.findViewById(R.id.btn_continue).isEnabled());
        assertTrue(AppHost.visibleText(result).containsAll(Arrays.asList(result.getString(R.string.btn_continue),
                result.getString(R.string.btn_scan_again), result.getString(R.string.words34_details_correct))));
        result.findViewById(R.id.cb_confirm).performClick();
        AppHost.tap(result.findViewById(R.id.btn_continue));
        AppHost.settle();

        assertEquals("784201412345671", AppHost.backend().part(AccountPart.class).minorConversions.get("3002").get("eid_number"));
        assertTrue(account.numbers.get(1).getAsJsonObject().get("IsMinor").getAsBoolean());
        positiveButton(result);
        assertTrue(result.isFinishing());
    }

    @Test
    @Config(shadows = PlayServicesDevice.Geocoding.class)
    public void aBookedNumberShowsItsStatusAndTheWayToItsSim() throws Exception {
        StandInBackend.Account booked = new StandInBackend.Account("noura@example.ae", "Secret123", "3101");
        JsonObject number = booked.numbers.get(0).getAsJsonObject();
        number.addProperty("MSISDN", "971501239999");
        number.addProperty("Status", "2");
        booked.profile.addProperty("id_type", 1);
        AppHost.signIn(booked);
        // Booked on this device, the number is the session's, as the booking step keeps it.
        SessionManager.setNumberDetails(NumberStore.getActiveNumber());

        // The app link to the customer's number details.
        AppHost.view("https://www.dalnevan.ae/help/number_details");
        Activity details = AppHost.next();
        assertEquals(BookedNumberDetailsActivity.class, details.getClass());
        List<String> texts = AppHost.visibleText(details);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(new MobileNumber("971501239999").getNumberForDisplay(),
                details.getString(R.string.s2_2_3_Number_Detail_Status_Label_NoActiveSIM),
                details.getString(R.string.label_booked_number_next_steps))));

        // Getting the SIM starts by asking for the device's location.
        details.findViewById(R.id.getNewSIMCardButton).performClick();
        AppHost.settle();
        assertTrue(dialogShows(details, details.getString(R.string.s18_1_Permission_GPSNotGrantedPopup_Label_Title)));

        // The number opens the numbers held under the customer's ID.
        details.findViewById(R.id.numberLabel).performClick();
        Activity forId = AppHost.next();
        assertEquals(NumbersForIDActivity.class, forId.getClass());
        AppHost.settle();
        assertTrue(AppHost.visibleText(forId).toString(), AppHost.visibleText(forId).contains(new MobileNumber("971501239999").getShortNumberWithSpacing()));

        // Location allowed outside the UAE (the device in Muscat): the app says so and opens nothing.
        PlayServicesDevice.country = "OM";
        AppHost.locateDevice(23.59, 58.41);
        positiveButton(details);
        assertNotNull(((FragmentActivity) details).getSupportFragmentManager().findFragmentByTag(LocationOutsideUaeDialogFragment.class.getName()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // In Dubai with no biometrics on file, the SIM is activated in a store.
        PlayServicesDevice.country = "AE";
        AppHost.backend().part(PlansPart.class).sellProduct(100, 1, 0, "Commitment");
        AppHost.backend().part(PlansPart.class).line(booked.email).has(100);
        AppHost.locateDevice(25.2, 55.27);
        getNewSim(details);
        Activity store = AppHost.next();
        assertEquals(StoreSIMActivationActivity.class, store.getClass());
        assertTrue(AppHost.visibleText(store).contains(store.getString(R.string.words34_store_activation)));

        // With biometrics on file, the SIM's delivery is offered for the plan booked.
        AppHost.backend().part(IdentityPart.class).biometricsOnFile.add(booked.email);
        getNewSim(details);
        Activity getSim = AppHost.next();
        assertEquals(GetYourSimNowActivity.class, getSim.getClass());
        AppHost.settle();
        assertTrue(AppHost.visibleText(getSim).toString(), AppHost.visibleText(getSim).contains(getSim.getString(R.string.s15_1_6_SIM_Delivery_Label_Title)));

        // With an active line beside the booked number, the link opens My numbers; its rows come from the operator
        // once the screen is laid out, and the active line's row opens that line's details.
        booked.numbers.add(JsonParser.parseString("{account_number: '3102', MSISDN: '971501238888', Status: '5'}"));
        AppHost.signIn(booked);
        AppHost.view("https://www.dalnevan.ae/help/number_details");
        Activity myNumbers = AppHost.next();
        assertEquals(MyNumbersActivity.class, myNumbers.getClass());
        ViewGroup rows = myNumbers.findViewById(R.id.list);
        assertEquals(2, rows.getChildCount());
        AppHost.tap(rows.getChildAt(1));
        Activity line = AppHost.next();
        assertEquals(BookedNumberDetailsActivity.class, line.getClass());
        assertTrue(AppHost.visibleText(line).toString(), AppHost.visibleText(line).contains(new MobileNumber("971501238888").getNumberForDisplay()));
    }

    /** Taps Get new SIM again, once its 1.5 s tap window has passed. */
    private static void getNewSim(Activity details) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.tap(details.findViewById(R.id.getNewSIMCardButton));
        AppHost.settle();
    }

    /** Whether a dialog the screen shows has this text. */
    private static boolean dialogShows(Activity screen, String text) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialog && hasText(f.requireView(), text)) return true;
        }
        return false;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Hands the finished screen's result back to the screen that started it, and returns what that one opens next. */
    private static Activity returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return AppHost.next();
    }

    /** Taps the positive button of the dialog the screen shows. */
    private static void positiveButton(Activity screen) {
        AppHost.settle();
        SignUpTest.tapDialogButton(screen, R.id.vPositiveButton);
    }

    /** Serves the add-SIM graph of these steps and taps Add SIM on the numbers screen; the graph's first step. */
    static Activity addSim(Context app, String steps) throws Exception {
        JsonObject graph = JsonParser.parseString("{\"root_id\": \"ui_add_merge\", \"ui\": [" + steps + "]}").getAsJsonObject();
        AppHost.backend().state.graphs.put(ConfigStrings.getAddSimFlowId(), graph);
        AppHost.backend().state.graphs.put(ConfigStrings.getDefaultFlowId(), graph);
        AppHost.tap(openNumbers(app).findViewById(R.id.addSIMButton));
        AppHost.settle();
        return AppHost.next();
    }

    @Test
    public void aNamedSimIsAddedToTheAccountFromAddSim() throws Exception {
        Context app = signIn();
        account.profile.addProperty("id_type", 1);
        // A customer under 18 is told so on Add SIM, and the flow does not go on.
        account.profile.addProperty("birth_date", "01-01-" + (java.time.Year.now().getValue() - 10) + " 00:00:00");
        AppHost.signIn(account);
        Activity landing = addSim(app, "{\"id\": \"ui_add_merge\", \"next_id\": \"ui_add_sim\"}, {\"id\": \"ui_add_sim\", \"next_id\": \"ui_numberbooking\"},"
                + "{\"id\": \"ui_numberbooking\"}");
        AppHost.tap(landing.findViewById(R.id.btn_add_sim));
        AppHost.settle();
        GenericDialogFragment underAge = (GenericDialogFragment) SignUpTest.step(landing).getChildFragmentManager().findFragmentByTag(GenericDialogFragment.TAG);
        assertEquals(landing.getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Label_Title),
                ((TextView) underAge.requireView().findViewById(R.id.titleLabel)).getText().toString());
        assertNull(shadowOf(landing.getApplication()).peekNextStartedActivity());
        underAge.dismiss();
        account.profile.addProperty("birth_date", "01-01-1990 00:00:00");
        AppHost.signIn(account);
        AppHost.tap(landing.findViewById(R.id.btn_add_sim));
        Activity name = AppHost.next();
        ((EditText) name.findViewById(R.id.edit_sim_name)).setText("Dad");
        assertFalse(name.findViewById(R.id.btn_continue).isEnabled());
        AppHost.tap(name.findViewById(R.id.rb_range_4));
        AppHost.tap(name.findViewById(R.id.btn_continue));
        AppHost.settle();

        // The new line is the account's, under its name, and the flow goes on to book its number.
        JsonObject line = account.numbers.get(2).getAsJsonObject();
        assertEquals("Dad", line.get("TagName").getAsString());
        assertEquals(name.getString(R.string.label_new_sim_age_range_4), line.get("age_category").getAsString());
        assertEquals(NumberBookingFragment.class, ((FragmentActivity) AppHost.next()).getSupportFragmentManager()
                .findFragmentById(R.id.container_fragment).getClass());
    }

    /** The customer's other account, under another e-mail, waiting to be merged into this one. */
    private static final String OTHER_ACCOUNT = "{\"account_number\": \"4001\", \"email\": \"salem.work@example.ae\", \"msisdn\": \"971501230009\"}";

    @Test
    @Config(qualifiers = "h1600dp")
    public void anotherAccountOfTheCustomerIsMergedFromAddSim() throws Exception {
        Context app = signIn();
        account.profile.addProperty("id_type", 1);
        account.profile.addProperty("birth_date", "01-01-1990 00:00:00");
        AppHost.signIn(account);
        JsonArray others = new JsonArray();
        others.add(JsonParser.parseString(OTHER_ACCOUNT));
        others.add(JsonParser.parseString("{\"account_number\": \"4002\", \"email\": \"salem.home@example.ae\", \"msisdn\": \"971501230010\"}"));
        AppHost.backend().part(AccountPart.class).unmergedAccounts.put(EMAIL, others);
        AppHost.backend().part(SignUpPart.class).simLimit = 3;
        Activity landing = addSim(app, "{\"id\": \"ui_add_merge\", \"next_id\": \"ui_merge\"}, {\"id\": \"ui_merge\", \"next_id\": \"ui_merge_success\"},"
                + "{\"id\": \"ui_merge_success\"}");
        // The landing's three option boxes carry their titles.
        int[] boxes = {R.id.btn_add_sim, R.id.btn_add_mb, R.id.btn_merge_accounts};
        String[] titles = {"Add a SIM", "Mobile broadband", "Merge accounts"};
        for (int i = 0; i < boxes.length; i++) {
            assertEquals(titles[i], ((TextView) landing.findViewById(boxes[i]).findViewById(R.id.label_title)).getText().toString());
        }
        landing.findViewById(R.id.btn_merge_accounts).performClick();
        Activity gate = AppHost.next();
        ((VirginPasswordEditText) gate.findViewById(R.id.et_password)).setText("Secret123");
        gate.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 10 && !gate.isFinishing(); i++) AppHost.settle();
        Activity merge = returnTo(landing, gate);
        assertTrue(AppHost.visibleText(merge).toString(), AppHost.visibleText(merge).contains("salem.work@example.ae"));
        ViewGroup list = merge.findViewById(R.id.list);
        for (int i = 0; i < 2; i++) {
            CheckBox row = list.getChildAt(i).findViewById(R.id.cb_account);
            row.setPressed(true);
            row.performClick();
        }
        for (int box : new int[] {R.id.cb_merge_accounts_1, R.id.cb_merge_accounts_2, R.id.cb_merge_accounts_3, R.id.cb_merge_accounts_4}) {
            ((CheckBox) merge.findViewById(box)).setChecked(true);
        }
        // Both accounts with the two lines held are over the customer's limit of three: the limit is told, nothing merged.
        AppHost.tap(merge.findViewById(R.id.btn_merge));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        AppHost.settle();
        assertTrue(SignUpTest.dialogTitles(merge).contains(merge.getString(R.string.s2_12_1_SIMMergeLimit_Popup_Label_Title)));
        assertEquals(2, others.size());
        positiveButton(merge);
        CheckBox home = list.getChildAt(1).findViewById(R.id.cb_account);
        home.setPressed(true);
        home.performClick();
        AppHost.tap(merge.findViewById(R.id.btn_merge));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        for (int i = 0; i < 10 && others.size() > 1; i++) AppHost.settle();
        assertEquals(1, others.size());

        Activity merged = AppHost.next();
        assertTrue(AppHost.visibleText(merged).toString(), AppHost.visibleText(merged).contains("salem.work@example.ae"));
        assertEquals("971501230009", account.numbers.get(2).getAsJsonObject().get("MSISDN").getAsString());
    }

    private static ViewGroup secondCard(Activity numbers) {
        return (ViewGroup) ((ViewGroup) numbers.findViewById(R.id.secondaryNumbersDetailsViewContainer)).getChildAt(0);
    }

    @Test
    public void aNewLinesNumberAndPlanArePaidFromTheWallet() throws Exception {
        Context app = signIn();
        account.profile.addProperty("id_type", 1);
        account.profile.addProperty("birth_date", "01-01-1990 00:00:00");
        // The customer's first line is active; the new line is paid from the wallet's AED 200.
        account.numbers.get(0).getAsJsonObject().addProperty("Status", "5");
        account.flowStatusFlags.addProperty("isAddLineFlow", true);
        account.balance.addProperty("total", 200);
        AppHost.backend().part(CarePart.class).care(EMAIL).points = 1250;
        AppHost.signIn(account);
        BusinessConfigManager.getInstance().setConfig(ApiClient2.createBusinessConfigApi(app).getBusinessConfig().execute().body());
        AppHost.backend().state.availableNumbers.clear();
        AppHost.backend().state.availableNumbers.put("971503334444", 1);
        SignUpTest.sellPlans();
        AppHost.tap(addSim(app, "{\"id\": \"ui_add_merge\", \"next_id\": \"ui_add_sim\"}, {\"id\": \"ui_add_sim\", \"next_id\": \"ui_numberbooking\"},"
                + "{\"id\": \"ui_numberbooking\", \"next_id\": \"ui_customize_plan\"}, {\"id\": \"ui_customize_plan\", \"next_id\": \"ui_confirmation\"},"
                + "{\"id\": \"ui_confirmation\", \"next_id\": \"ui_thanks\"}, {\"id\": \"ui_thanks\"}").findViewById(R.id.btn_add_sim));
        Activity name = AppHost.next();
        ((EditText) name.findViewById(R.id.edit_sim_name)).setText("Dad");
        AppHost.tap(name.findViewById(R.id.rb_range_4));
        AppHost.tap(name.findViewById(R.id.btn_continue));
        AppHost.settle();
        SignUpTest.book(AppHost.next(), 0);
        AppHost.next().findViewById(R.id.chooseCustomPlanButton).performClick();
        AppHost.settle();
        Activity checkout = AppHost.next();
        assertEquals(NumberBookingConfirmationFragment.class, ((FragmentActivity) checkout).getSupportFragmentManager()
                .findFragmentById(R.id.container_fragment).getClass());
        // The checkout tells the customer the loyalty points they hold.
        assertTrue(AppHost.visibleText(checkout).contains("1250 points"));
        // Spent down to AED 50 elsewhere since the checkout showed it, the wallet no longer covers the plans' AED 80:
        // the payment is refused (-7011), an error popup says so, and nothing is ordered.
        account.balance.addProperty("total", 50);
        SignUpTest.order(checkout);
        AppDialog refused = null;
        for (Fragment f : ((FragmentActivity) checkout).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialog) refused = (AppDialog) f;
        }
        assertTrue(AppHost.visibleText(refused.requireView()).toString(), AppHost.visibleText(refused.requireView()).contains("Your balance is too low"));
        refused.dismiss();
        assertEquals(50, account.balance.get("total").getAsDouble(), 0.001);
        assertNull(AppHost.backend().part(SignUpPart.class).orders.get("971503334444"));
        // Topped up to AED 200 again, the customer confirms once more (a second later: quicker taps are ignored).
        account.balance.addProperty("total", 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SignUpTest.order(checkout);
        // The plans' AED 80 is paid from the wallet and the line's number ordered; the end screen shows it.
        assertEquals(120, account.balance.get("total").getAsDouble(), 0.001);
        assertEquals("{\"MSISDN\":\"971503334444\",\"PaymentMethod\":5}",
                AppHost.backend().part(SignUpPart.class).orders.get("971503334444").toString());
        assertEquals("971503334444", account.numbers.get(2).getAsJsonObject().get("MSISDN").getAsString());
        Activity end = AppHost.next();
        assertEquals(NumberBookingCongratulationFragment.class, ((FragmentActivity) end).getSupportFragmentManager()
                .findFragmentById(R.id.container_fragment).getClass());
        assertTrue(AppHost.visibleText(end).contains("050 333 4444"));
    }
}
