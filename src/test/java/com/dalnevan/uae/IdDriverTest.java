package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dalnevan.uae.activity.DeliveryCancelActivity;
import com.dalnevan.uae.activity.DeliveryChooseLocationActivity;
import com.dalnevan.uae.activity.DeliveryRequestConfirmation;
import com.dalnevan.uae.activity.IdUpdateInitiatedActivity;
import com.dalnevan.uae.activity.RequestDriverForIdVerificationActivity;
import com.dalnevan.uae.activity.RequestDriverForIdVerificationConfirmationActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.IdentityPart;
import backend.SimPart;
import backend.StandInBackend;

/** Having a driver come to verify an ID, from the takeover the home opens for an expired ID. */
@RunWith(RobolectricTestRunner.class)
public class IdDriverTest {

    @After
    public void signOut() throws Exception {
        SessionManager.clearUserSession();
        AppHost.backend().part(SimPart.class).fees.clear();
    }

    /** On the delivery map opened at the device's place: a villa, its street and number, and who receives it; Confirm. */
    static void deliverTo(Activity map) throws Exception {
        assertEquals(DeliveryChooseLocationActivity.class, map.getClass());
        AppHost.settleFrames();
        map.findViewById(R.id.btn_continue).performClick();
        Activity type = AppHost.nextAfterFrames();
        type.findViewById(R.id.villaButton).performClick();
        Activity details = AppHost.nextAfterFrames();
        ((TextView) details.findViewById(R.id.edit_area)).setText("Jumeirah 1");
        ((TextView) details.findViewById(R.id.edit_street)).setText("Al Wasl Road");
        ((TextView) details.findViewById(R.id.edit_number)).setText("14");
        ((TextView) details.findViewById(R.id.edit_name)).setText("Layla Haddad");
        ((TextView) details.findViewById(R.id.edit_phone_number)).setText("050 123 4567");
        ((CheckBox) details.findViewById(R.id.check_emirates_id)).setChecked(true);
        details.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void aPassportCustomerAsksForADriverFromTheUpdateOptions() throws Exception {
        // Passports may be updated in a store or by a driver.
        AppHost.backend().state.businessConfig.add("id_update_methods", JsonParser.parseString(
                "{eid: ['store', 'delivery'], gcc: ['store'], passport: ['store', 'delivery']}"));
        StandInBackend.Account account = ProfileTest.customer("layla@example.ae", "Secret123");
        account.profile.addProperty("id_type", 2);
        AppHost.backend().part(SimPart.class).fees.put("DeliveryCancelation", 25.0);
        Activity takeover = IdUpdateTest.takeover(account);
        AppHost.locateDevice(25.2, 55.27);
        takeover.findViewById(R.id.btn_update_to_unfreeze).performClick();
        Activity options = AppHost.nextAfterFrames();
        assertEquals(IdUpdateInitiatedActivity.class, options.getClass());
        // The update's status and the driver's fee come back.
        AppHost.settleFrames();

        options.findViewById(R.id.messageContinueButton).performClick();
        Activity driver = AppHost.nextAfterFrames();
        assertEquals(RequestDriverForIdVerificationActivity.class, driver.getClass());
        assertTrue(AppHost.visibleText(driver).contains(
                driver.getString(R.string.s18_4_4_request_driver_id_update_delivery_without_fees_title)));

        // The map opens where the device is; the place under the pin goes on to the address form.
        driver.findViewById(R.id.btn_request_driver).performClick();
        deliverTo(AppHost.nextAfterFrames());
        Activity confirmation = AppHost.nextAfterFrames();
        assertEquals(RequestDriverForIdVerificationConfirmationActivity.class, confirmation.getClass());

        JsonObject booking = AppHost.backend().part(SimPart.class).bookedDeliveries.get(account.email).get(0).getAsJsonObject();
        assertEquals("25.2", booking.get("lat").getAsString());
        assertEquals("55.27", booking.get("lng").getAsString());
        assertEquals("Al Wasl Road,14", booking.get("instructions").getAsString());
        assertEquals("+971501234567", booking.get("number").getAsString());
        assertEquals("8", booking.get("operation").getAsString());

        // The confirmation finds the booking among the number's pending deliveries: calling it off costs its fee.
        AppHost.settleFrames();
        confirmation.findViewById(R.id.btn_cancel_driver_request).performClick();
        AppHost.settleFrames();
        SignUpTest.tapDialogButton(confirmation, R.id.vPositiveButton);
        Activity cancel = AppHost.nextAfterFrames();
        assertEquals(DeliveryCancelActivity.class, cancel.getClass());
        assertTrue(((TextView) cancel.findViewById(R.id.btn_cancel_delivery)).getText().toString().contains("25"));
    }

    @Test
    public void anEmiratesIdCustomerWhoPaidTheDriversFeeBooksTheDriverFromTheHomeNotice() throws Exception {
        AppHost.backend().state.businessConfig.add("id_update_methods", JsonParser.parseString(
                "{eid: ['store', 'delivery'], gcc: ['store'], passport: ['store', 'delivery']}"));
        StandInBackend.Account account = ProfileTest.customer("khalid@example.ae", "Secret123");
        // The suspended Emirates ID's update has started, its driver's fee not yet paid; the home shows a notice to go on with it.
        AppHost.backend().part(IdentityPart.class).idUpdateStatus.put(account.email, 1);
        AppHost.backend().part(SimPart.class).fees.put("IDUpdateDelivery", 50.0);
        account.homeNotifications.add(JsonParser.parseString("{NotificationID: 7, Text: 'Your ID update is waiting for a driver', Type: 'Warning',"
                + " Buttons: [{Text: 'Go on', Action: 'show', Screen: 'biometry_id_update'}], Priority: 1, Presentation: {Category: 'id', TemplateID: '1'}}"));
        Activity takeover = IdUpdateTest.takeover(account,
                "{Status: 'OneWayBlock', NextStatus: 'TwoWayBlock', NextStatusDate: '2030-01-01T00:00:00Z', StatusDuration: 30}");
        // Not now on the takeover; the notice opens the update, whose Continue a suspended ID keeps (no biometrics on file).
        takeover.findViewById(R.id.btn_not_now).performClick();
        AppHost.tap("Go on");
        Activity initiated = AppHost.nextAfterFrames();
        assertEquals(IdUpdateInitiatedActivity.class, initiated.getClass());
        AppHost.settleFrames();
        assertEquals(View.VISIBLE, initiated.findViewById(R.id.messageContinueButton).getVisibility());

        // Not paid yet, Continue and the scan notice's button open the scanner, which reads the card; its details are shown.
        Activity details = IdUpdateTest.scanId(initiated, R.id.messageContinueButton, "KHALID");

        // The driver's fee is then paid; back on the update, which reads its status again as it comes to the front.
        AppHost.backend().part(IdentityPart.class).idUpdateStatus.put(account.email, 5);
        details.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(initiated);
        AppHost.settleFrames();

        // Paid already, the confirmation asks no fee and offers the driver.
        initiated.findViewById(R.id.messageContinueButton).performClick();
        Activity confirmation = AppHost.nextAfterFrames();
        assertEquals(DeliveryRequestConfirmation.class, confirmation.getClass());
        AppHost.settleFrames();
        assertTrue(AppHost.visibleText(confirmation).toString(), AppHost.visibleText(confirmation).contains(
                confirmation.getString(R.string.s18_4_4_request_driver_id_update_delivery_without_fees_title)));
        assertEquals(View.GONE, confirmation.findViewById(R.id.paymentView).getVisibility());
        AppHost.locateDevice(25.2, 55.27);
        confirmation.findViewById(R.id.btn_request_driver).performClick();
        deliverTo(AppHost.nextAfterFrames());
        assertEquals(RequestDriverForIdVerificationConfirmationActivity.class, AppHost.nextAfterFrames().getClass());
        JsonObject booking = AppHost.backend().part(SimPart.class).bookedDeliveries.get(account.email).get(0).getAsJsonObject();
        assertEquals("Al Wasl Road,14", booking.get("instructions").getAsString());
        assertEquals("8", booking.get("operation").getAsString());
    }
}
